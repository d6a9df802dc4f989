package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.renvetra.core.payment.entity.AltOperator;

import java.util.List;

/**
 * Spinner adapter of the operators to choose from, shown by name.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, List<AltOperator> listOperator) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        // Names are added in list order, so spinner position i is listOperator.get(i). A null list
        // throws.
        for (AltOperator operator : listOperator) {
            add(operator.getName());
        }
    }
}
