/*
 * Binds a list of countries to one-line rows, each showing the country name and then its dial code
 * in parentheses. setResult swaps the list and getResult reads it back. A null list shows no rows.
 */
package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renvetra.core.payment.entity.CountryCommon;

import java.util.List;

/**
 * Lists the countries of the dial-code picker as "name (dial code)".
 */
public class AdapterFlagCountry extends RecyclerView.Adapter<TextHolder> {
    private Context context;
    private List<CountryCommon> listCountry;

    public AdapterFlagCountry(Context context, List<CountryCommon> listCountry) {
        this.context = context;
        this.listCountry = listCountry;
    }

    /**
     * Only the reference changes, and this method does not notify the RecyclerView, so the caller
     * must call notifyDataSetChanged for the rows to refresh.
     */
    public void setResult(List<CountryCommon> listCountry) {
        this.listCountry = listCountry;
    }

    public List<CountryCommon> getResult() {
        return listCountry;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        CountryCommon country = listCountry.get(position);
        // Example: name "Vietnam" and dial code "+84" give the row text "Vietnam (+84)".
        holder.txtRow.setText(country.getName() + " (" + country.getDial_code() + ")");
    }

    @Override
    public int getItemCount() {
        return listCountry == null ? 0 : listCountry.size();
    }
}
