/*
 * Binds a list of News items to rows of the news_blueprint layout, setting title, date and image.
 * Tapping a row opens NewsContent_Activity with the row's title text as the "id" extra, which that
 * screen uses as its lookup key.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Holds only the item most recently bound; it is reassigned on every bind.
     */
    News news;
    /**
     * The list passed in is kept as-is, so its size drives getItemCount.
     */
    ArrayList<News> newss;

    Context context;

    public NewsAdapter(Context context, ArrayList<News> news) {
        this.context = context;
        newss = news;
    }

    @Override
    public int getItemCount() {
        return newss.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.NewsViewHolder holder, int position) {

        news = newss.get(position);

        holder.ntitle.setText(news.getTitle());
        holder.ndate.setText(news.getDate());
        holder.nimg.setImageResource(news.getImg());

    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View userView = LayoutInflater.from(context).inflate(R.layout.news_blueprint, parent, false);
        return new NewsViewHolder(userView);
    }

    /**
     * An inner class so it can use the adapter's context to start the detail activity.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView ntitle;
        TextView ndate;
        ImageView nimg;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            ntitle = itemView.findViewById(R.id.ntitle);
            ndate = itemView.findViewById(R.id.ndate);
            nimg = itemView.findViewById(R.id.nimg);

            // The row's click goes through ActivityClickListener with code 4.
            itemView.setOnClickListener(new ActivityClickListener(this, 4));
        }

        public static void onItemClick(NewsViewHolder holder, View view) {
            holder.onItemClick(view);
        }

        private void onItemClick(View view) {
            Intent intent = new Intent(context, NewsContent_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The displayed title is the only key passed on, so titles must be unique for lookups
            // to match.
            intent.putExtra("id", ntitle.getText());
            context.startActivity(intent);
        }
    }

}
