/*
 * Lists prize pool entries, showing each ActiveOrgWinningPool as a rank line and a price line. The
 * boolean given to the constructor picks the price format once for every row: money uses the
 * R.string.Rs resource with the price as its format argument, otherwise a plain "Diamonds:" label
 * is used. The list is held by reference, so the item count always follows its current size.
 */
package com.mitano.orghallengesactive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.orghallengesactive.model.ActiveOrgWinningPool;

import java.util.ArrayList;
import java.util.List;

public class OrgActiveChallengesAdapter extends RecyclerView.Adapter<OrgActiveChallengesAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The constructor overwrites the initial empty list with the caller's list, so a null argument
     * makes getItemCount throw.
     */
    List<ActiveOrgWinningPool> actualWinningpool = new ArrayList<>();
    /**
     * When true, prices are shown through the currency string resource; when false, they are shown
     * as a diamonds count.
     */
    boolean money = false;

    public OrgActiveChallengesAdapter(Context mContext, List<ActiveOrgWinningPool> actualWinningpool, boolean moneyornot) {
        this.actualWinningpool = actualWinningpool;
        this.mContext = mContext;
        this.money = moneyornot;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rank, price;

        public MyViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            price = view.findViewById(R.id.price);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reward_rank_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ActiveOrgWinningPool winningPool = actualWinningpool.get(position);
        // For example, rank 2 is shown as "Rank: 2".
        holder.rank.setText(String.format("Rank: %s", winningPool.getRank()));
        // For a price of 500, money true formats 500 into R.string.Rs, and money false shows
        // "Diamonds: 500".
        if (money)
            holder.price.setText(mContext.getResources().getString(R.string.Rs, (winningPool.getPrice())));
        else
            holder.price.setText("Diamonds: " + winningPool.getPrice());
    }

    @Override
    public int getItemCount() {
        return actualWinningpool.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move with the rows when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only reused at the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }
}
