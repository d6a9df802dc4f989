/*
 * Shows a mixed list of GetCoinCommon items in a RecyclerView, where each item chooses its own row
 * kind through getTypeShow. getItemViewType passes that number to onCreateViewHolder, which
 * inflates an app row for 1 and a loading row for 2. onBindViewHolder then lets the holder fill
 * itself. App rows show the app's icon, title, description and either its coin reward or a waiting
 * label.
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
import com.renvetra.core.getcoin.entity.GetCoinCommon;
import com.renvetra.utilities.ShowImageCommon;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AppInstallAdapter extends RecyclerView.Adapter<AppInstallAdapter.AppInstallHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up once the
     * adapter is notified.
     */
    private ArrayList<GetCoinCommon> listApp;
    private Context context;

    public AppInstallAdapter(Context context, ArrayList<GetCoinCommon> list) {
        this.context = context;
        this.listApp = list;
    }

    @Override
    public AppInstallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 leaves this null and returns it.
        AppInstallHolder itemViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_app_get_coin, parent, false);
                itemViewHolder = new ItemAppInstallHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_loading, parent, false);
                itemViewHolder = new ItemLoading(view);
                break;
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(AppInstallHolder holder, int position) {
        holder.bindData(listApp.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code selects the row kind; it must be 1 or 2 to get a holder.
        return listApp.get(position).getTypeShow();
    }


    @Override
    public int getItemCount() {
        return listApp.size();
    }


    abstract class AppInstallHolder extends RecyclerView.ViewHolder {
        public AppInstallHolder(View itemView) {
            super(itemView);
        }

        abstract void bindData(GetCoinCommon item, int position);
    }

    class ItemAppInstallHolder extends AppInstallHolder {
        @BindView(R.id.iconApp)
        ImageView iconApp;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.btn_install)
        TextView btnInstall;

        ItemAppInstallHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(GetCoinCommon item, int position) {
            AppCoin appCoin;
            // Reads the item again by position and casts it to AppCoin, so every type-1 item must
            // be an AppCoin or this throws ClassCastException.
            appCoin = (AppCoin) listApp.get(position);
            ShowImageCommon.showImage(context, appCoin.getApp_icon_url(), R.drawable.coming_soon, R.drawable.coming_soon, iconApp);
            txtDescription.setText(appCoin.getApp_description());
            txtTitle.setText(appCoin.getApp_title());
            // The value "coin" shows the reward with a coin icon at the end; any other value shows
            // the waiting text.
            if (appCoin.getCoinWaiting().equals("coin")) {
                btnInstall.setText("+" + appCoin.getCoin());
                btnInstall.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin_get, 0);
            } else {
                btnInstall.setText(context.getString(R.string.txt_wait));
                // Clears the icon explicitly because holders are reused; a holder that showed a
                // reward would otherwise keep its coin icon.
                btnInstall.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    class ItemLoading extends AppInstallHolder {
        @BindView(R.id.avi_loading)
        AVLoadingIndicatorView aviLoading;

        public ItemLoading(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Loading rows take nothing from the item.
         */
        void bindData(GetCoinCommon item, int position) {
        }
    }
}
