/*
 * Shows each package of an operator as its value in the given currency, with its coin price on a
 * second line, and keeps the tapped package for getaPackage. A tap clears the choose flag of every
 * package and sets it on the tapped one. It then writes the confirm text into the supplied
 * checkbox from the value, currency, number and operator name, and redraws every row so that only
 * one stays grey. The choice is stored in the Package objects themselves, so it survives rebinding
 * and recycling.
 */
package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvetra.R;
import com.renvetra.core.payment.entity.Package;
import com.renvetra.utilities.Constant;

import java.util.List;

/**
 * Lists the operator's packages with their value and price in coins. Tapping one chooses it
 * (getaPackage) and words the confirm box for that package, number and operator.
 */
public class AdapterPackage extends RecyclerView.Adapter<TextHolder> {
    private Context context;
    private List<Package> listPackage;
    private String currency;
    private CheckBox confirmPurchase;
    private String number;
    private String operatorName;
    private Package aPackage;

    public AdapterPackage(Context context, List<Package> listPackage, String currency,
                          CheckBox confirmPurchase, String number, String operatorName) {
        this.context = context;
        this.listPackage = listPackage;
        this.currency = currency;
        this.confirmPurchase = confirmPurchase;
        this.number = number;
        this.operatorName = operatorName;
    }

    /**
     * The chosen package, or null before the user taps one.
     */
    public Package getaPackage() {
        return aPackage;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        final Package pack = listPackage.get(position);
        // Same coin price as RewardPresenter.payment sends as the amount.
        int coin = (int) (pack.getSatoshiPrice() * Constant.btcPerCoin / 1E08);
        holder.txtRow.setText(pack.getValue() + " " + currency + "\n" + coin + " coins");
        // The background follows the choose flag on every bind, so a recycled row never keeps the
        // previous package's highlight.
        holder.itemView.setBackgroundColor(pack.isChoose() ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one package chosen across the whole
                // list, including rows that are off screen.
                for (Package p : listPackage) {
                    p.setChoose(false);
                }
                pack.setChoose(true);
                aPackage = pack;
                confirmPurchase.setText(String.format(context.getString(R.string.confirm_purchase),
                        pack.getValue(), currency, number, operatorName));
                // A full refresh is needed because the previously chosen row, wherever it sits,
                // must lose its grey background.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPackage == null ? 0 : listPackage.size();
    }
}
