/*
 * Inflates the platform's one-line list row for the parent without attaching it. It keeps the
 * row's text view so that each adapter here can set the row text directly.
 */
package com.renvetra.core.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A one-line row (android.R.layout.simple_list_item_1) of the payment lists.
 */
class TextHolder extends RecyclerView.ViewHolder {
    TextView txtRow;

    TextHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        txtRow = (TextView) itemView.findViewById(android.R.id.text1);
    }
}
