/*
 * Shows an array of amount labels, one per row and exactly as given. It keeps no selection and
 * handles no clicks. A null array shows no rows.
 */
package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Lists the PayPal amounts ("5 USD"); PaypalFragment handles the clicks.
 */
public class ChoseAmountAdapter extends RecyclerView.Adapter<TextHolder> {
    private Context context;
    private String[] listAmount;

    public ChoseAmountAdapter(Context context, String[] listAmount) {
        this.context = context;
        this.listAmount = listAmount;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        // The array index equals the row position, so the array order is the on-screen order.
        holder.txtRow.setText(listAmount[position]);
    }

    @Override
    public int getItemCount() {
        return listAmount == null ? 0 : listAmount.length;
    }
}
