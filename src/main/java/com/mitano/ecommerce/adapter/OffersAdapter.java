/*
 * Shows a list of offers as cards, each with an image, a name, a description and a claimed marker.
 * The offers and the claimed ids come in through the constructor and are read on every bind. The
 * marker is visible when an offer's id appears in the claimed list. A tap on a card hands that
 * card's offer to the callback set through setCallbackOpenChallenges, and does nothing while no
 * callback is set.
 */
package com.mitano.ecommerce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackClickOffers;
import com.mitano.ecommerce.model.OffersData;

import java.util.ArrayList;
import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.HomeMenuBindHolder> {

    List<OffersData> upcomingChallengeDataList = new ArrayList<>();
    List<Integer> ids = new ArrayList<>();
    Activity mActivity;
    /**
     * Stays null until setCallbackOpenChallenges is called, and the click handler checks for that.
     */
    CallbackClickOffers callbackOpenChallenges;

    public OffersAdapter(Activity mActivity, List<OffersData> upcomingChallengeDataList, List<Integer> ids) {
        this.mActivity = mActivity;
        this.upcomingChallengeDataList = upcomingChallengeDataList;
        this.ids = ids;
    }

    public void setCallbackOpenChallenges(CallbackClickOffers callbackOpenChallenges) {
        this.callbackOpenChallenges = callbackOpenChallenges;
    }

    @Override
    public HomeMenuBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_item_new, parent, false);
        return new HomeMenuBindHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMenuBindHolder holder, int position) {

        OffersData challengesModel = upcomingChallengeDataList.get(position);

        // A null or empty image URL falls to the else branch, which loads the placeholder
        // directly, so the image view always gets a new Glide request and never keeps the picture
        // from an earlier bind.
        if (challengesModel.getImg() != null && !challengesModel.getImg().equalsIgnoreCase("")) {
            Glide.with(mActivity)
                    .load(challengesModel.getImg())
                    .apply(new RequestOptions().placeholder(R.drawable.reward_placeholder))
                    .into(holder.challenge_image);
        } else {
            Glide.with(mActivity)
                    .load(R.drawable.reward_placeholder)
                    .into(holder.challenge_image);
        }

        // A null or empty claimed list hides the marker on every card. Every branch sets the
        // visibility, so a reused holder does not keep an old state. Example: with ids [4, 9], an
        // offer with id 9 shows the marker and one with id 5 hides it.
        if (ids !=null && ids.size() > 0) {

            if (ids.contains(challengesModel.getId())) {
                holder.claimed_icon.setVisibility(View.VISIBLE);
            } else {
                holder.claimed_icon.setVisibility(View.GONE);
            }
        } else {
            holder.claimed_icon.setVisibility(View.GONE);
        }

        holder.item_name.setText(challengesModel.getName());
        holder.item_desription.setText(challengesModel.getDescription());

        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback field is read when the tap happens, not at bind time, so a callback
                // set after binding still receives clicks.
                if (callbackOpenChallenges != null) {
                    callbackOpenChallenges.openOffers(challengesModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return upcomingChallengeDataList.size();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the type and inflates the same layout for all.
        return position;
    }

    public class HomeMenuBindHolder extends RecyclerView.ViewHolder {

        AppCompatImageView challenge_image, claimed_icon;
        AppCompatTextView item_name, item_desription;
        CardView card_item;

        public HomeMenuBindHolder(View itemView) {
            super(itemView);

            challenge_image = itemView.findViewById(R.id.challenge_image);
            card_item = itemView.findViewById(R.id.card_item);
            item_name = itemView.findViewById(R.id.item_name);
            item_desription = itemView.findViewById(R.id.item_desription);
            claimed_icon = itemView.findViewById(R.id.claimed_icon);
        }
    }
}
