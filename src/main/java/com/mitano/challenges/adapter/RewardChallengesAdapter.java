/*
 * Shows a list of reward tiers in a RecyclerView, one reward_rank_item row per ActualWinningpool
 * entry. The constructor keeps the caller's list and a reward flag. onBindViewHolder reads the
 * entry at each position and fills the holder's rank and price views, so the list must not change
 * size without the adapter being told.
 */
package com.mitano.challenges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.upcomingchallenges.ActualWinningpool;

import java.util.ArrayList;
import java.util.List;

public class RewardChallengesAdapter extends RecyclerView.Adapter<RewardChallengesAdapter.MyViewHolder> {

    List<ActualWinningpool> actualWinningpool = new ArrayList<>();
    Context mContext;
    /**
     * Price display mode: 1 shows the price text as given, and any other value wraps it in the
     * R.string.Rs resource.
     */
    int reward =0;

    public RewardChallengesAdapter(
        Context mContext,
        List<ActualWinningpool> actualWinningpool,int reward) {
        this.actualWinningpool = actualWinningpool;
        this.mContext = mContext;
        this.reward = reward;
    }


    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so a holder made for one
        // position is only ever reused for that same position.
        return position;
    }
    @Override
    public RewardChallengesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_rank_item, parent, false);
        return new RewardChallengesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardChallengesAdapter.MyViewHolder holder, final int position) {
        final ActualWinningpool winningpool = actualWinningpool.get(position);
        // The divider line shows on every row when the list has two or more entries, and is hidden
        // when there is only one.
        if (actualWinningpool.size()>1) {
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }

        holder.rank.setText(String.format("Rank: %s", winningpool.getRank()));
        if(reward==1) {
            holder.price.setText(winningpool.getPrice());
        }else {
            holder.price.setText(mContext.getResources().getString(R.string.Rs,winningpool.getPrice()));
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView rank,price;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            price = view.findViewById(R.id.price);
            view_line = view.findViewById(R.id.view_line);
        }
    }
}
