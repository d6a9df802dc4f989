/*
 * Lists payment entries in a RecyclerView, one row per PaymentEntity, and lets the user report a
 * problem with any of them. Each bind sets the row's icon, type, signed coin amount, date and
 * receiving account. It also hooks the report text to the registered OnClickReportError, passing
 * that row's entity. A null list counts as empty.
 */
package com.renvetra.core.history.adapter;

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
import com.renvetra.core.history.entity.PaymentEntity;
import com.renvetra.utilities.CommonUtilities;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHolder> {

    private Context context;
    private ArrayList<PaymentEntity> listPayment;
    /**
     * Must be set through setOnClickReportError before any report tap, because the click handler
     * calls it without checking for null.
     */
    private OnClickReportError onClickReportError;

    public void setOnClickReportError(OnClickReportError onClickReportError) {
        this.onClickReportError = onClickReportError;
    }

    public PaymentHistoryAdapter(Context context, ArrayList<PaymentEntity> listPayment) {
        this.context = context;
        this.listPayment = listPayment;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {

        final PaymentEntity payment = listPayment.get(position);

        // The presenter sets payment_type only when the key is present. Only an exact
        // "PAYPAL_PAYMENT" gets the PayPal icon; every other type, or none, gets the launcher icon.
        if("PAYPAL_PAYMENT".equals(payment.getPayment_type())){
            holder.imgAppHistory.setImageResource(R.drawable.ic_paypal);
        }else {
            holder.imgAppHistory.setImageResource(R.mipmap.ic_launcher);
        }
        // The title is payment_type exactly as received, while the icon choice above matches only
        // its exact upper-case form.
        holder.txtTitleHistory.setText(payment.getPayment_type());
        // A decimal int string such as "1500" shows as "-" plus formatPoint(1500). A missing,
        // empty or other minus_coin is shown as it came.
        try {
            holder.txtCoinHistory.setText("-"+ CommonUtilities.formatPoint(Integer.parseInt(payment.getMinus_coin())));
        } catch (NumberFormatException e) {
            holder.txtCoinHistory.setText(payment.getMinus_coin());
        }
        holder.txtDateHistory.setText(payment.getDate());
        holder.txtAccountReceive.setText(payment.getReceived_acc());
        // A new listener is set on every bind, so a recycled holder reports the entity now at its
        // position, not the one it first showed. payment is final so that the anonymous class can
        // capture it.
        holder.txtReportError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReportError.clickPaymentError(payment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPayment == null ? 0 : listPayment.size();
    }

    class PaymentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_app_history)
        ImageView imgAppHistory;
        @BindView(R.id.txt_title_history)
        TextView txtTitleHistory;
        @BindView(R.id.txt_date_history)
        TextView txtDateHistory;
        @BindView(R.id.txt_account_receive)
        TextView txtAccountReceive;
        @BindView(R.id.txt_report_error)
        TextView txtReportError;
        @BindView(R.id.txt_coin_history)
        TextView txtCoinHistory;

        /**
         * Butter Knife fills the six annotated fields from the item view here, before
         * onBindViewHolder uses them.
         */
        PaymentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
