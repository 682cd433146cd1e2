/*
 * Lists the prize pool of a completed challenge, one row per rank with its prize text. The prize
 * string is chosen from the reward type and money flag given at construction. The divider is shown
 * on every row whenever there is more than one entry.
 */
package com.mitano.challengecompleted.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.completedchallenges.CompletedChallengesWinningPoolData;

import java.util.ArrayList;
import java.util.List;

public class RewardCompChallengesAdapter extends RecyclerView.Adapter<RewardCompChallengesAdapter.MyViewHolder> {

    List<CompletedChallengesWinningPoolData> actualWinningpool = new ArrayList<>();
    boolean money = false;
    int challengeReward = 0;
    Context mContext;

    public RewardCompChallengesAdapter(Context mContext, List<CompletedChallengesWinningPoolData> actualWinningpool, boolean money, int challengeReward) {
        this.actualWinningpool = actualWinningpool;
        this.mContext = mContext;
        this.money = money;
        this.challengeReward = challengeReward;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rank, price;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            price = view.findViewById(R.id.price);
            view_line = view.findViewById(R.id.view_line);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_rank_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        CompletedChallengesWinningPoolData data = actualWinningpool.get(position);
        holder.rank.setText(String.format("Rank: %s", data.getRank()));

        // This tests the list size rather than the row position, so with two or more entries every
        // row, including the last, keeps its divider; a single entry hides it.
        if (actualWinningpool.size() > 1) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }
        // Reward type 1 shows the price text as given. Otherwise money uses the Rs string resource
        // formatted with the price, and the remaining case gets a "Coins : " prefix, so a price of
        // 500 reads "Coins : 500".
        if (challengeReward==1){
            holder.price.setText(data.getPrice());
        }else{
            if (money) {
                holder.price.setText(mContext.getResources().getString(R.string.Rs, data.getPrice()));
            } else {
                holder.price.setText("Coins : " + data.getPrice());
            }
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

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
