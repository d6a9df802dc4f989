/*
 * Shows coin-earning entries in a RecyclerView, one row per GetCoinEntity from the list passed in.
 * Each holder's row layout is inflated once and its views are bound by Butter Knife.
 * onBindViewHolder then fills those views with the title, icon, date and amount of the entity at
 * that position. The adapter keeps the caller's list rather than its own, so later changes to that
 * list appear only as rows are rebound.
 */
package com.renvetra.core.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetra.R;
import com.renvetra.core.history.entity.GetCoinEntity;
import com.renvetra.utilities.ShowImageCommon;

import java.util.ArrayList;

public class GetCoinHistoryAdapter extends RecyclerView.Adapter<GetCoinHistoryAdapter.GetCoinHolder> {

    private Context context;
    private ArrayList<GetCoinEntity> listCoins;

    public GetCoinHistoryAdapter(Context context, ArrayList<GetCoinEntity> listCoins) {
        this.context = context;
        this.listCoins = listCoins;
    }

    @Override
    public GetCoinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_coin_history, parent, false);
        return new GetCoinHolder(view);
    }

    @Override
    public void onBindViewHolder(GetCoinHolder holder, int position) {

        GetCoinEntity entity = listCoins.get(position);

        // TextUtils.isEmpty is true for both null and "", so an entry without data takes its title
        // and remote icon from the app fields. Both branches set the title and the image, which
        // stops a recycled row from keeping an earlier entry's icon.
        if(TextUtils.isEmpty(entity.getData())){
            holder.txtTitleHistory.setText(entity.getApp_name());
            ShowImageCommon.showImage(context, entity.getApp_icon_url(),  R.drawable.coming_soon, R.mipmap.ic_launcher,holder.imgAppHistory);
        }else {
            holder.txtTitleHistory.setText(entity.getData());
            holder.imgAppHistory.setImageResource(R.mipmap.ic_launcher);
        }
        holder.txtDateHistory.setText(entity.getDate());
        holder.txtCoinHistory.setText("+" + entity.getAdded_coin());

    }

    @Override
    public int getItemCount() {
        return listCoins.size();
    }

    class GetCoinHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_app_history)
        ImageView imgAppHistory;
        @BindView(R.id.txt_title_history)
        TextView txtTitleHistory;
        @BindView(R.id.txt_date_history)
        TextView txtDateHistory;
        @BindView(R.id.txt_coin_history)
        TextView txtCoinHistory;

        GetCoinHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
