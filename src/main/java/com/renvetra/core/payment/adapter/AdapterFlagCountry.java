package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetra.core.payment.entity.CountryCommon;

import java.util.List;

/**
 * Lists the countries of the dial-code picker as "name (dial code)".
 */
public class AdapterFlagCountry extends RecyclerView.Adapter<AdapterFlagCountry.CountryHolder> {
    private Context context;
    private List<CountryCommon> listCountry;

    public AdapterFlagCountry(Context context, List<CountryCommon> listCountry) {
        this.context = context;
        this.listCountry = listCountry;
    }

    public void setResult(List<CountryCommon> listCountry) {
        this.listCountry = listCountry;
    }

    public List<CountryCommon> getResult() {
        return listCountry;
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        CountryCommon country = listCountry.get(position);
        holder.txtCountry.setText(country.getName() + " (" + country.getDial_code() + ")");
    }

    @Override
    public int getItemCount() {
        return listCountry == null ? 0 : listCountry.size();
    }

    class CountryHolder extends RecyclerView.ViewHolder {
        TextView txtCountry;

        public CountryHolder(View itemView) {
            super(itemView);
            txtCountry = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
