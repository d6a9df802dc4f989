/*
 * Displays the apps that OpenAppFragment found due for an open reward. Each app gets the same row
 * layout with its icon, title, description and reward.
 */
package com.renvetra.core.getcoin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetra.R;
import com.renvetra.core.getcoin.entity.AppCoin;
import com.renvetra.utilities.Constant;
import com.renvetra.utilities.ShowImageCommon;
import com.renvetra.widget.TextViewCustom;

import java.util.ArrayList;

public class OpenAppAdapter extends RecyclerView.Adapter<OpenAppAdapter.OpenAppHolder> {
    private ArrayList<AppCoin> openApps;
    private Context context;

    public OpenAppAdapter(Context context, ArrayList<AppCoin> openApps) {
        this.context = context;
        // Kept by reference, not copied.
        this.openApps = openApps;
    }

    @Override
    public OpenAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_open_app, parent, false);
        return new OpenAppHolder(view);
    }

    @Override
    public void onBindViewHolder(OpenAppHolder holder, int position) {
        AppCoin appCoin = openApps.get(position);
        ShowImageCommon.showImage(context, appCoin.getApp_icon_url(), R.drawable.coming_soon, R.drawable.coming_soon, holder.imgAppOpen);
        holder.txtDescription.setText(appCoin.getApp_description());
        holder.txtTitle.setText(appCoin.getApp_title());
        // The reward shown is rateCoinOpenAppNext times coin divided by 100, truncated to int,
        // with the same rate for every ads network. For example, a coin of 55 at rate 30 gives
        // 16.5, shown as "+16".
        holder.btnInstall.setText("+" + String.valueOf((int) (Constant.rateCoinOpenAppNext * appCoin.getCoin() / 100.0)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return openApps == null ? 0 : openApps.size();
    }


    class OpenAppHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_app_open)
        ImageView imgAppOpen;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.btn_install)
        TextViewCustom btnInstall;

        public OpenAppHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields here through
            // OpenAppAdapter$OpenAppHolder_ViewBinding before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
