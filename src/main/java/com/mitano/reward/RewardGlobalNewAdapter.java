/*
 * Lists rank rewards as text rows, each showing a rank label and an amount formatted through a
 * string resource. The context is kept for resource lookup and the list is read by reference. A
 * callback can be set through setCallbackGlobal, but binding only fills the two text views.
 */
package com.mitano.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackReward;
import com.mitano.model.reward.RankRewards;

import java.util.List;

public class RewardGlobalNewAdapter extends RecyclerView.Adapter<RewardGlobalNewAdapter.MyViewHolder> {

    Context mContext;
    List<RankRewards> globalrewardboard;
    CallbackReward callbackGlobal;

    public RewardGlobalNewAdapter(Context context, List<RankRewards> myFatchItemDetail) {
        this.globalrewardboard = myFatchItemDetail;
        this.mContext = context;
    }

    public void setCallbackGlobal(CallbackReward callbackGlobal) {
        this.callbackGlobal = callbackGlobal;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_rank_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final RankRewards globalrewrdboard = globalrewardboard.get(position);
        // With a rank of 3, the label reads "Rank: 3"; %s accepts whatever type getRank returns.
        holder.rank.setText(String.format("Rank: %s", globalrewrdboard.getRank()));
        // The amount is passed as the format argument of the R.string.Rs resource, so that
        // resource's own format string decides how the price is shown.
        holder.price.setText(mContext.getResources().getString(R.string.Rs, globalrewrdboard.getAmount()));
    }


    @Override
    public int getItemCount() {
        return globalrewardboard.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rank, price;

        public MyViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            price = itemView.findViewById(R.id.price);
        }
    }

    /**
     * Using the position as the view type makes each row its own type, so holders are only
     * recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
