/*
 * Holds the three text views of one list row, looked up once in the constructor so that binding
 * can set them without repeated findViewById calls. Each field is null if the inflated layout
 * lacks that id.
 */
package com.rentanex.network;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public RowViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_username);
        subtitleView = itemView.findViewById(R.id.txt_mail);
        detailView = itemView.findViewById(R.id.txt_points);
    }
}
