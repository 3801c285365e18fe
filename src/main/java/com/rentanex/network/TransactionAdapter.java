/*
 * Turns a list of Transaction objects into passbook rows. setTransactions swaps the backing list
 * and getItemCount reports its size. Each bind copies one entry's remark, date and amount into a
 * RowViewHolder's three text views.
 */
package com.rentanex.network;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the passbook entries: remark, date and amount in each passbook_row.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RowViewHolder> {

    /**
     * Starts empty, so the list draws zero rows before setTransactions is called; a null passed
     * there would make getItemCount throw.
     */
    private List<Transaction> transactions = new ArrayList<>();

    /**
     * Keeps the caller's list itself and raises no change notification.
     */
    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_row, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);
        holder.titleView.setText(transaction.getRemark());
        holder.subtitleView.setText(transaction.getDate_time());
        // The amount goes through String.valueOf because setText with a bare int is read as a
        // string resource id; an amount of 25 shows as "25".
        holder.detailView.setText(String.valueOf(transaction.getAmount()));
    }
}
