/*
 * Shows a list of ad-network entries as rows in a RecyclerView. Each row is inflated from
 * item_get_more and its views are bound through ButterKnife in the holder. onBindViewHolder then
 * chooses the row's label, icon and button from the entry's key.
 */
package com.renvetra.core.getmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetra.R;
import com.renvetra.core.getmore.entity.AdsNetwork;
import com.renvetra.utilities.Constant;
import com.renvetra.widget.TextViewCustom;
import com.facebook.share.widget.LikeView;

import java.util.ArrayList;

public class GetMoreAdapter extends RecyclerView.Adapter<GetMoreAdapter.GetMoreHolder> {
	/**
	 * Used only to get a LayoutInflater for new rows.
	 */
	private Context context;
	private ArrayList<AdsNetwork> listAds;

	public GetMoreAdapter(Context con, ArrayList<AdsNetwork> listAdPartner) {
		this.context = con;
		this.listAds = listAdPartner;
	}

	@Override
	public GetMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the row layout params from the RecyclerView
		// but leaves attaching it to the RecyclerView.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_get_more, parent, false);
		return new GetMoreHolder(itemView);
	}

	@Override
	public void onBindViewHolder(GetMoreHolder holder, int position) {
		AdsNetwork model = listAds.get(position);
		// Rows are recycled, so both branches set the text and the drawable. Without the else, a
		// reused row would keep an earlier daily_login row's "+N" text and coin icon. The coin
		// icon goes in the right-hand drawable slot.
		if (model.getKey().equals("daily_login")) {
			holder.txtEarnCoins.setText("+" + Constant.coinDailyLogin);
			holder.txtEarnCoins.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin_get, 0);
		} else {
			holder.txtEarnCoins.setText("EARN COINS");
			holder.txtEarnCoins.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		// Both Facebook keys swap the coin label for the like button. For example, key "facebook"
		// still gets "EARN COINS" from the branch above, but the label stays hidden. Every other
		// key resets both visibilities, for the same recycling reason.
		if (model.getKey().equals("facebook")) {
			holder.txtEarnCoins.setVisibility(View.GONE);
			holder.btnLikeFacebook.setVisibility(View.VISIBLE);
		} else if (model.getKey().equals("fanpageFacebook")) {
			holder.txtEarnCoins.setVisibility(View.GONE);
			holder.btnLikeFacebook.setVisibility(View.VISIBLE);
		} else {
			holder.txtEarnCoins.setVisibility(View.VISIBLE);
			holder.btnLikeFacebook.setVisibility(View.GONE);
		}
		holder.txtTitle.setText(model.getTitle());
		holder.description.setText(model.getDescription());
		holder.iconApp.setImageResource(model.getImage());

	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be created before data arrives.
		return listAds == null ? 0 : listAds.size();
	}


	/**
	 * The fields are package-visible because the binding class writes them directly.
	 */
	class GetMoreHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iconApp)
		ImageView iconApp;
		@BindView(R.id.description)
		TextViewCustom description;
		@BindView(R.id.txt_title)
		TextViewCustom txtTitle;
		@BindView(R.id.txtEarnCoins)
		TextViewCustom txtEarnCoins;
		@BindView(R.id.btnLikeFacebook)
		LikeView btnLikeFacebook;

		public GetMoreHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


}
