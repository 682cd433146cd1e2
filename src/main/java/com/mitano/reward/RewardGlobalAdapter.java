/*
 * Shows global rewards as image tiles in a RecyclerView, mirroring the organisation adapter but
 * with GlobalRewardList items and the rewardUrlGlobal callback. The context and list are set in
 * the constructor and the callback through setCallbackGlobal. Each bind loads the row's image with
 * Glide and wires the tile so a tap passes that row's item back to the callback.
 */
package com.mitano.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackReward;
import com.mitano.model.reward.GlobalRewardList;

import java.util.List;

public class RewardGlobalAdapter extends RecyclerView.Adapter<RewardGlobalAdapter.MyViewHolder> {
    Context mContext;
    List<GlobalRewardList> globalrewardboard;
    CallbackReward callbackGlobal;

    public RewardGlobalAdapter(Context context, List<GlobalRewardList> myFatchItemDetail) {
        this.globalrewardboard = myFatchItemDetail;
        this.mContext = context;
    }
    public void setCallbackGlobal(CallbackReward callbackGlobal) {
        this.callbackGlobal = callbackGlobal;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Reads the row from the list held by reference; getItemCount uses the same list, so the
        // index is valid as long as list changes are followed by a notify call.
        final GlobalRewardList globalrewrdboard = globalrewardboard.get(position);

        // A placeholder colour shows while loading, and fitCenter keeps the whole image visible
        // inside the view.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.placeholder);
        requestOptions.fitCenter();
        Glide.with(mContext)
                .load(globalrewrdboard.getImage())
                .apply(requestOptions)
                .into(holder.userimage);

        // The tap calls callbackGlobal directly, so setCallbackGlobal must be called before any
        // tile can be tapped; the row item is captured in the final local above.
        holder.userimage
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callbackGlobal.rewardUrlGlobal(globalrewrdboard);
                    }
                });

    }
    @Override
    public int getItemCount() {
        return globalrewardboard.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView userimage;

        public MyViewHolder(View itemView) {
            super(itemView);
            userimage = itemView.findViewById(R.id.userimage);

        }
    }

    /**
     * Each position becomes a separate view type, so a holder is never reused across positions;
     * every type still gets the same reward_item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
