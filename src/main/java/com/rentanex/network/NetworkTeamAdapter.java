/*
 * Binds referral team members to RecyclerView rows, showing each member's name, a default profile
 * image, and a tick or warning icon for their status, with the list capped at 50 rows. setData
 * must run before the first layout, because onCreateViewHolder inflates rows with the context
 * stored there; setData does not itself notify the RecyclerView of the change.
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
import java.util.List;

public class NetworkTeamAdapter extends RecyclerView.Adapter<NetworkTeamAdapter.NetworkTeamAdapterHolder>
{
    private List<Ruser> rusers = new ArrayList<>();
    Context context;

    @Override
    public int getItemCount()
    {
        // A list of 120 shows 50 rows and an empty list shows none, so onBindViewHolder only sees
        // positions 0 to 49.
        return Math.min(rusers.size(), 50);
    }

    public void setData(List<Ruser> rusers, Context context)
    {
        this.context = context;
        // Keeps the caller's list reference, not a copy.
        this.rusers = rusers;
    }

    @NonNull
    @Override
    public NetworkTeamAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.rusers_rv_layout, parent, false);
        return new NetworkTeamAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkTeamAdapterHolder holder, int position)
    {
        Ruser ruser = rusers.get(position);

        holder.name.setText(ruser.getName());
        // Status 1 gets the tick, and any other value gets the warning.
        if (ruser.getStatus() == 1)
        {
            holder.img.setImageResource(R.drawable.default_user_profile);
            holder.status.setImageResource(R.drawable.right_tick);
        }else {
            holder.img.setImageResource(R.drawable.default_user_profile);
            holder.status.setImageResource(R.drawable.deactive_warning);
        }

    }

    /**
     * Looks up the three child views once for each row view so binding can reuse them.
     */
    public static class NetworkTeamAdapterHolder extends RecyclerView.ViewHolder
    {
        TextView name;
        ImageView img,status;

        public NetworkTeamAdapterHolder(@NonNull View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.RUName);
            img = itemView.findViewById(R.id.RUImage);
            status = itemView.findViewById(R.id.RUStatus);
        }
    }
}
