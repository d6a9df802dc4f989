/*
 * Shows the user's coin history in a vertical list with pull-to-refresh and a back button.
 * initLayout wires a HistoryPresenter over a new HistoryModel, attaches this screen as its view
 * and shows the loading dialog before initListCoin asks for the first page. Replies come back
 * through the HistoryView callbacks, which close the dialog and fill listCoin. The isRefresh flag
 * ties a pull to its reply, so a refresh replaces the list instead of adding to it.
 */
package com.renvetra.core.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.core.history.adapter.GetCoinHistoryAdapter;
import com.renvetra.core.history.entity.GetCoinEntity;
import com.renvetra.core.history.entity.PaymentEntity;
import com.renvetra.core.history.model.HistoryModel;
import com.renvetra.core.history.presenter.HistoryPresenter;
import com.renvetra.core.history.view.HistoryView;
import com.renvetra.utilities.MixUtils;
import com.renvetra.widget.TextViewCustom;

import java.util.ArrayList;

public class GetCoinHistoryActivity extends BaseActivity implements HistoryView {
	@BindView(R.id.rc_history) RecyclerView rcHistory;
	@BindView(R.id.txt_notify_history) TextViewCustom txtNotifyHistory;
	@BindView(R.id.sw_history) SwipeRefreshLayout swHistory;
	@BindView(R.id.tool_bar_history) Toolbar toolBarHistory;

	private HistoryModel model;
	private HistoryPresenter presenter;
	private GetCoinHistoryAdapter adapter;
	private ArrayList<GetCoinEntity> listCoin;
	/**
	 * Set by a pull and cleared by the next success; an error leaves it set, so the next
	 * successful reply still clears the old rows.
	 */
	private boolean isRefresh;

	@Override
	public int getLayoutActivity() {
		return R.layout.activity_history;
	}

	@Override
	public void initLayout() {
		toolBarHistory.setNavigationIcon(R.drawable.ic_back);
		setSupportActionBar(toolBarHistory);
		model = new HistoryModel();
		presenter = new HistoryPresenter(model);
		presenter.attachView(this);
		dialogLoading.show();
		// Must come after the presenter is attached, since it requests the history straight away.
		initListCoin();
	}

	private void initListCoin() {
		LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		rcHistory.setLayoutManager(manager);
		listCoin = new ArrayList<>();
		adapter = new GetCoinHistoryAdapter(context, listCoin);
		rcHistory.setAdapter(adapter);
		presenter.getCoinHistory(shared);
		swHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				dialogLoading.show();
				isRefresh = true;
				presenter.getCoinHistory(shared);
				// The swipe spinner stops at once; the loading dialog marks progress until a
				// callback dismisses it.
				swHistory.setRefreshing(false);
			}
		});

		toolBarHistory.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void errorLoading(String message) {
		dialogLoading.dismiss();
	}

	@Override
	public void errorByUser(String message) {
		dialogLoading.dismiss();
	}

	/**
	 * This screen only requests coin history, so it leaves this callback empty.
	 */
	@Override
	public void onGetPaymentHistorySuccess(ArrayList<PaymentEntity> list) {

	}

	@Override
	public void getCoinHistorySuccess(ArrayList<GetCoinEntity> list) {
		dialogLoading.dismiss();
		MixUtils.sendAnalytic(this, "getCoinHistory", "action", "getCoinHistory");
		// Example: with 3 rows shown, a refresh returning 3 gives 3 rows, not 6; the first load
		// adds to an empty list.
		if (isRefresh) {
			listCoin.clear();
		}
		isRefresh = false;
		listCoin.addAll(list);
		// With no items, the list is hidden and the empty notice is shown; with items, the list is
		// shown again and the notice hidden.
		if (listCoin.size() == 0) {
			txtNotifyHistory.setText(getString(R.string.error_list_empty));
			txtNotifyHistory.setVisibility(View.VISIBLE);
			rcHistory.setVisibility(View.GONE);
		} else {
			txtNotifyHistory.setVisibility(View.GONE);
			rcHistory.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void reportErrorSuccess() {

	}
}
