/*
 * Fills a RecyclerView with one row per ClaimedRewardsWinnerData entry: a circular profile image
 * loaded by Glide, the winner's name and the name of the product they claimed. It follows the same
 * row rules as ClaimedMoneyAdapter but has no amount or currency. The list is used as given, so
 * the row order is whatever order the caller left it in. ClaimedRewardsWinnersFragment shuffles
 * that list before building the adapter.
 */
package com.mitano.claimedwinners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.claimedwinners.model.ClaimedRewardsWinnerData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ClaimedRewardsWinnerAdapter extends RecyclerView.Adapter<ClaimedRewardsWinnerAdapter.MyViewHolder> {
    Context context;
    /**
     * Holds reward winners. The constructor replaces the empty starting list with the caller's
     * list.
     */
    List<ClaimedRewardsWinnerData> claimedMoneyDataList = new ArrayList<>();

    public ClaimedRewardsWinnerAdapter(List<ClaimedRewardsWinnerData> claimedMoneyDataList, Context context) {
        this.claimedMoneyDataList = claimedMoneyDataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.claimed_rewards_winner_row_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ClaimedRewardsWinnerAdapter.MyViewHolder holder, final int position) {
        final ClaimedRewardsWinnerData modelList = claimedMoneyDataList.get(position);


        // Hides the divider under the last row only. With 3 items, position 2 has no line. Both
        // branches set the visibility because a holder can be reused at another position.
        if (position == claimedMoneyDataList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // Only "m" or "M" picks the male placeholder. Null or any other gender falls through to
        // the female one.
        if (modelList.getGender() != null && modelList.getGender().equalsIgnoreCase("m")) {
            Glide.with(context).load(modelList.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.male_art)).into(holder.userimage);
        } else {
            Glide.with(context).load(modelList.getProfileImg()).apply(new RequestOptions().placeholder(R.drawable.female_art)).into(holder.userimage);
        }

        holder.orgnisationName.setText(modelList.getName());

        // The product name is shown exactly as the model returns it, with no formatting.
        holder.productName.setText(modelList.getProductName());
    }

    @Override
    public int getItemCount() {
        return claimedMoneyDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView userimage;

        private AppCompatTextView productName;
        private AppCompatTextView orgnisationName;
        View view_line;

        /**
         * Caches the four row views once per inflated row, so binding reads fields instead of
         * searching the view tree.
         */
        public MyViewHolder(final View view) {
            super(view);

            userimage = (CircleImageView) view.findViewById(R.id.userimage);
            productName = (AppCompatTextView) view.findViewById(R.id.productName);
            orgnisationName = (AppCompatTextView) view.findViewById(R.id.orgnisationName);
            view_line = (View) view.findViewById(R.id.view_line);
        }
    }
}
