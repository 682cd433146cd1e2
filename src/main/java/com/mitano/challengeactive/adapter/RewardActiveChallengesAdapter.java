/*
 * Lists prize-pool rows, each showing a rank and a prize text. How the prize is written is decided
 * by two constructor values: challengeReward equal to 1 shows the raw price, and otherwise the
 * money flag picks a currency string resource or a coins prefix.
 */
package com.mitano.challengeactive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.activechallenges.ActiveChallengeWinningPoolData;

import java.util.ArrayList;
import java.util.List;

public class RewardActiveChallengesAdapter extends RecyclerView.Adapter<RewardActiveChallengesAdapter.MyViewHolder> {


    Context mContext;
    List<ActiveChallengeWinningPoolData> actualWinningpool = new ArrayList<>();
    /**
     * Chooses between the currency resource and the coins prefix, but only when challengeReward is
     * not 1.
     */
    boolean money = false;
    /**
     * When this is 1, the price text is shown unchanged and money is ignored.
     */
    int challengeReward = 0;

    public RewardActiveChallengesAdapter(Context context, List<ActiveChallengeWinningPoolData> actualWinningpool, boolean money, int challengeReward) {
        this.actualWinningpool = actualWinningpool;
        this.mContext = context;
        this.money = money;
        this.challengeReward = challengeReward;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView rank,price;
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            rank =  view.findViewById(R.id.rank);
            price =  view.findViewById(R.id.price);
            view_line =  view.findViewById(R.id.view_line);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_rank_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ActiveChallengeWinningPoolData data = actualWinningpool.get(position);
        // For example, rank 2 becomes "Rank: 2".
        holder.rank.setText(String.format("Rank: %s", data.getRank()));
        // Unlike the leaderboard adapter, this depends on list size, not position. With two or
        // more rows every row shows its separator, including the last; a single row shows none.
        if (actualWinningpool.size() > 1) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }


        if (challengeReward == 1) {
            holder.price.setText(data.getPrice());
        } else {
            // With money true, the price is the argument of the R.string.Rs format; otherwise a
            // price of "500" shows as "Coins : 500".
            if (money)
                holder.price.setText(mContext.getResources().getString(R.string.Rs,data.getPrice()));
            else
                holder.price.setText("Coins : " + data.getPrice());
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
