package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the PayPal amounts ("5 USD"); PaypalFragment handles the clicks.
 */
public class ChoseAmountAdapter extends RecyclerView.Adapter<ChoseAmountAdapter.AmountHolder> {
    private Context context;
    private String[] listAmount;

    public ChoseAmountAdapter(Context context, String[] listAmount) {
        this.context = context;
        this.listAmount = listAmount;
    }

    @Override
    public AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new AmountHolder(view);
    }

    @Override
    public void onBindViewHolder(AmountHolder holder, int position) {
        holder.txtAmount.setText(listAmount[position]);
    }

    @Override
    public int getItemCount() {
        return listAmount == null ? 0 : listAmount.length;
    }

    class AmountHolder extends RecyclerView.ViewHolder {
        TextView txtAmount;

        public AmountHolder(View itemView) {
            super(itemView);
            txtAmount = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
