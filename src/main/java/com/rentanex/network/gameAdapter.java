/*
 * Shows a list of games in a RecyclerView. setData supplies the context and list,
 * onCreateViewHolder inflates one row per item, and onBindViewHolder fills the row and loads its
 * image with Glide. Each row's button gets a ViewClickDispatcher built from this adapter, the
 * row's model and action 3. onDownloadClick takes that same pair and opens the game's link.
 * setData must run before rows are created, because inflation, image loading and link opening all
 * use the stored context.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class gameAdapter extends RecyclerView.Adapter<gameAdapter.gameAdapterHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData later swaps in the caller's
     * list without copying it.
     */
    private List<games> games = new ArrayList<>();

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static void onDownloadClick(gameAdapter adapter, games games, View v) {
        adapter.openGameLink(games, v);
    }

    private void openGameLink(games game, View v) {
        // An ACTION_VIEW intent for the parsed link. If no app on the device handles that URI,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(game.getApp_link()));
        context.startActivity(intent);
    }

    /**
     * Replaces both the list and the context but does not notify the adapter, so rows already on
     * screen don't refresh on their own.
     */
    public void setData(Context context, List<games> games){
        this.context = context;
        this.games = games;
    }

    @Override
    public void onBindViewHolder(@NonNull gameAdapterHolder holder, int position) {
        final games model = games.get(position);

        // A new listener is made on every bind, so a recycled row always points at the model now
        // in its position.
        holder.download_btn.setOnClickListener(new ViewClickDispatcher(this, model, 3));
        holder.name.setText(model.getName());
        Glide.with(context).load(model.getImg_link()).into(holder.img);

    }

    @NonNull
    @Override
    public gameAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's, so LayoutInflater fails if setData
        // was never called.
        View view = LayoutInflater.from(context).inflate(R.layout.game_layout, parent, false);

        return new gameAdapterHolder(view);
    }

    /**
     * Non-static, so each holder keeps a reference to its enclosing adapter.
     */
    public class gameAdapterHolder extends RecyclerView.ViewHolder {
        LinearLayout download_btn;
        ImageView img;
        TextView name;
        public gameAdapterHolder(@NonNull View itemView) {
            super(itemView);

            download_btn = itemView.findViewById(R.id.b_btn);
            img = itemView.findViewById(R.id.game_img);
            name = itemView.findViewById(R.id.game_title);
        }
    }
}
