/*
 * Shows a completed challenge's prize table, one row per winning-pool entry with its rank and
 * price. The money flag chosen at construction picks between the R.string.Rs format resource and a
 * "Diamonds:" label for every row. The caller's list is held without a copy, and each position
 * gets its own view type.
 */
package com.mitano.orgchallengecompleted.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.orgchallengecompleted.model.OrgCompletedWinningPool;

import java.util.ArrayList;
import java.util.List;

public class RewardCompOrgChallengesAdapter extends RecyclerView.Adapter<RewardCompOrgChallengesAdapter.MyViewHolder> {
    /**
     * The constructor always replaces this empty list; a null list makes getItemCount throw.
     */
    List<OrgCompletedWinningPool> actualWinningpool = new ArrayList<>();
    Context mContext;
    boolean money = false;

    public RewardCompOrgChallengesAdapter(Context context, List<OrgCompletedWinningPool> actualWinningpool, boolean money) {
        this.actualWinningpool = actualWinningpool;
        this.mContext = context;
        this.money = money;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reward_rank_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        OrgCompletedWinningPool orgCompletedWinningPool = actualWinningpool.get(i);
        // With %s, a null rank shows as "Rank: null" rather than throwing.
        myViewHolder.rank.setText(String.format("Rank: %s", orgCompletedWinningPool.getRank()));
        if (money) {
            // The price is passed as the format argument of the Rs string resource, so that
            // resource's text decides how the amount is written.
            myViewHolder.price.setText(mContext.getResources().getString(R.string.Rs, orgCompletedWinningPool.getPrice()));
        } else {
            myViewHolder.price.setText(String.format("Diamonds: %s", orgCompletedWinningPool.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        return actualWinningpool.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type puts each row in its own recycling pool, so a holder is
     * only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rank;
        AppCompatTextView price;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rank =itemView.findViewById(R.id.rank);
            price =itemView.findViewById(R.id.price);
        }
    }
}
