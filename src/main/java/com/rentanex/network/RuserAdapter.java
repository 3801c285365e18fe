/*
 * Feeds a list of Ruser entries to a RecyclerView, one ruser_item row each. It shows the name as
 * text and the image and status values as drawable resources.
 */
package com.rentanex.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RuserAdapter extends RecyclerView.Adapter<RuserAdapter.RuserViewHolder> {

    Context context;
    ArrayList<Ruser> rusers;

    public RuserAdapter(Context context, ArrayList<Ruser> rusers) {
        this.context = context;
        // The list is held by reference, so later changes to it show only after the adapter is
        // notified.
        this.rusers = rusers;
    }

    @Override
    public int getItemCount() {
        return rusers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RuserViewHolder holder, int position) {
        Ruser ruser = rusers.get(position);
        holder.name.setText(ruser.getName());
        // getImg and getStatus must return drawable resource ids, since both values go to
        // setImageResource.
        holder.img.setImageResource(ruser.getImg());
        holder.status.setImageResource(ruser.getStatus());
    }

    @NonNull
    @Override
    public RuserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ruser_item, parent, false);
        return new RuserViewHolder(view);
    }

    public static class RuserViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView img;
        ImageView status;

        /**
         * Looks up the three views once per row, so each later bind only sets values.
         */
        public RuserViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ruser_text);
            img = itemView.findViewById(R.id.ruser_img);
            status = itemView.findViewById(R.id.ruser_status);
        }

    }

}
