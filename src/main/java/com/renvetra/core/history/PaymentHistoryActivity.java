/*
 * Lists the user's payments with pull-to-refresh and lets a payment be reported as faulty. Loading
 * works as in the coin history screen: initLayout builds and attaches a HistoryPresenter,
 * initListPayment requests the first page, and isRefresh makes a pulled reply replace listPayment
 * rather than extend it. A report starts when the adapter calls clickPaymentError. It goes through
 * a confirmation dialog and then a message dialog, and is sent with presenter.reportError.
 * reportErrorSuccess, errorLoading or errorByUser then close the progress dialog it opened.
 */
package com.renvetra.core.history;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvetra.R;
import com.renvetra.base.BaseActivity;
import com.renvetra.base.EMManager;
import com.renvetra.core.history.adapter.OnClickReportError;
import com.renvetra.core.history.adapter.PaymentHistoryAdapter;
import com.renvetra.core.history.entity.GetCoinEntity;
import com.renvetra.core.history.entity.PaymentEntity;
import com.renvetra.core.history.model.HistoryModel;
import com.renvetra.core.history.presenter.HistoryPresenter;
import com.renvetra.core.history.view.HistoryView;
import com.renvetra.utilities.InternetConnect;
import com.renvetra.utilities.MixUtils;
import com.renvetra.widget.TextViewCustom;

import java.util.ArrayList;

public class PaymentHistoryActivity extends BaseActivity implements OnClickReportError, HistoryView {
	@BindView(R.id.rc_history) RecyclerView rcHistory;
	@BindView(R.id.txt_notify_history) TextViewCustom txtNotifyHistory;
	@BindView(R.id.sw_history) SwipeRefreshLayout swHistory;
	@BindView(R.id.tool_bar_history) Toolbar toolBarHistory;

	private HistoryModel model;
	private HistoryPresenter presenter;
	private PaymentHistoryAdapter adapter;
	private ArrayList<PaymentEntity> listPayment;
	/**
	 * Null until the first report is sent; each later report replaces it with a new dialog.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Set by a pull and cleared by the next successful load; an error leaves it set, so the next
	 * success still clears the old rows.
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
		// Runs after the presenter is attached, since it requests the history straight away.
		initListPayment();
	}

	private void initListPayment() {
		LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		rcHistory.setLayoutManager(manager);
		listPayment = new ArrayList<>();
		adapter = new PaymentHistoryAdapter(context, listPayment);
		// Routes row report clicks to clickPaymentError.
		adapter.setOnClickReportError(this);
		rcHistory.setAdapter(adapter);
		presenter.getPaymentHistory(shared);
		swHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				dialogLoading.show();
				isRefresh = true;
				presenter.getPaymentHistory(shared);
				// The swipe spinner stops at once; the loading dialog shows progress until a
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
		// Covers both a failed load and a failed report, so the progress dialog is closed only if
		// one is showing; the message is shown as an error toast.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		dialogLoading.dismiss();
		EMManager.getInstance().showToastError(context, message);
	}

	@Override
	public void errorByUser(String message) {
		// A refused report closes its progress dialog too.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		dialogLoading.dismiss();
	}

	@Override
	public void onGetPaymentHistorySuccess(ArrayList<PaymentEntity> list) {
		dialogLoading.dismiss();
		MixUtils.sendAnalytic(this, "getPaymentHistory", "action", "getPaymentHistory");
		// Example: with 4 rows shown, a refresh returning 4 gives 4 rows, not 8.
		if (isRefresh) {
			listPayment.clear();
		}
		isRefresh = false;
		listPayment.addAll(list);
		// With no items, the list is hidden and the payment empty notice is shown; with items, the
		// list is shown again and the notice hidden.
		if (listPayment.size() == 0) {
			txtNotifyHistory.setText(getString(R.string.error_payment_list_empty));
			txtNotifyHistory.setVisibility(View.VISIBLE);
			rcHistory.setVisibility(View.GONE);
		} else {
			txtNotifyHistory.setVisibility(View.GONE);
			rcHistory.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * This screen only requests payment history, so it leaves this callback empty.
	 */
	@Override
	public void getCoinHistorySuccess(ArrayList<GetCoinEntity> list) {

	}

	@Override
	public void reportErrorSuccess() {
		// Closes the progress dialog opened when the report was sent, then confirms with a toast.
		progressDialog.dismiss();
		EMManager.getInstance().showToastSuccess(context, getString(R.string.report_success));
	}

	@Override
	public void clickPaymentError(final PaymentEntity payment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Report Error");
		String paymentType = payment.getPayment_type();
		// Compared case-insensitively with "recharge"; every other type, or none, gets the PayPal
		// text.
		builder.setMessage("recharge".equalsIgnoreCase(paymentType)
				? context.getString(R.string.report_error_payment)
				: context.getString(R.string.report_error_paypal));
		// Back presses and outside taps don't close it; only the buttons do.
		builder.setCancelable(false);
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ok moves on to the message dialog; Cancel ends the report there.
				openDialogReport(payment);
			}
		});
		builder.create().show();
	}

	private void openDialogReport(final PaymentEntity payment) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_payment, null);
		final EditText messageInput = (EditText) view.findViewById(R.id.etMessageReport);
		builder.setTitle("Report");
		builder.setView(view);
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With no network the OK tap sends nothing and the dialog just closes.
				if (InternetConnect.isNetwork(context)) {
					// The text is trimmed first, so a message of only spaces counts as empty and
					// gets an error toast instead of a request.
					String message = messageInput.getText().toString().trim();
					if (TextUtils.isEmpty(message)) {
						EMManager.getInstance().showToastError(context, getString(R.string.error_message_report));
					} else {
						// Stays open until reportErrorSuccess, errorLoading or errorByUser dismisses it.
						progressDialog = ProgressDialog.show(context, "", "Please wait ...");
						presenter.reportError(payment, shared, message);
					}
				}
			}
		});
		builder.create().show();
	}
}
