/*
 * Feeds a spinner from a list of strings. The closed spinner shows the selected string in a
 * centered black TextView built in code. Each drop-down row is inflated from a layout, and a tap
 * on its text is passed to the OnClickCoin listener as that row's position. setOnClickCoin must be
 * called before the drop-down opens, because the tap handler calls the listener without a null
 * check.
 */
package com.renvetra.core.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renvetra.R;

import java.util.ArrayList;

public class ClickCoinAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private ArrayList<String> list;
    private OnClickCoin onClickCoin;

    public void setOnClickCoin(OnClickCoin onClickCoin) {
        this.onClickCoin = onClickCoin;
    }

    public ClickCoinAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids are only stable while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row gets its own
        // text view and click handler.
        View view = View.inflate(context, R.layout.item_click_coin, null);
        TextView content = (TextView) view.findViewById(R.id.tvContent);
        content.setText(list.get(position));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so each row reports its own index, for example 2
                // for the third string.
                onClickCoin.clickCoinHistory(position);
            }
        });
        return view;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setPadding(16, 16, 16, 16);
        item.setTextSize(16);
        item.setText(list.get(position));
        item.setTextColor(Color.parseColor("#000000"));
        return item;
    }
}
