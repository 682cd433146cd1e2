/*
 * Shows a list of organisation rewards as image tiles in a RecyclerView, loading each tile with
 * Glide from the item's image URL. The context and list come in through the constructor and the
 * click callback through setCallbackorganization. Tapping a tile hands that row's
 * OrgnisationRewardList to the callback's rewardUrlOrganization. The adapter keeps the list
 * reference it was given, so later changes to that list show once the adapter is notified.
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
import com.mitano.model.reward.OrgnisationRewardList;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.MyViewHolder> {
    Context mcontext;
    List<OrgnisationRewardList> organisationLeaderboard;
    CallbackReward callbackreward;

    public RewardAdapter(Context context, List<OrgnisationRewardList> myFatchItemDetail) {
        this.organisationLeaderboard = myFatchItemDetail;
        this.mcontext = context;
    }
    public void setCallbackorganization(CallbackReward callbackreward) {
        this.callbackreward = callbackreward;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_item, parent, false);
        return new MyViewHolder(view);

    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes straight into the list; getItemCount reports the same list's size,
        // so it stays in range while the list only changes together with a notify call.
        final OrgnisationRewardList leaderboard = organisationLeaderboard.get(position);

        // The placeholder colour fills the tile until the image arrives, and fitCenter scales the
        // image to fit inside the view without cropping.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.placeholder);
        requestOptions.fitCenter();
        Glide.with(mcontext)
                .load(leaderboard.getImage())
                .apply(requestOptions)
                .into(holder.userimage);

        // callbackreward is read at tap time, so setCallbackorganization must have been called
        // before the first tap; the listener captures this row's item, which is why it is final.
        holder.userimage
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callbackreward.rewardUrlOrganization(leaderboard);
                    }
                });

    }
    @Override
    public int getItemCount() {
        return organisationLeaderboard.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView userimage;

        public MyViewHolder(View itemView) {
            super(itemView);
            userimage = itemView.findViewById(R.id.userimage);
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position; onCreateViewHolder ignores the type and inflates the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
