/*
 * Binds a list of UpcomingChallengeData items to active_challenge_item cards in a RecyclerView.
 * Each bind fills the title, an optional participant count, start and end dates, a prize line, an
 * entry-fee line, a preview image and a joined message, choosing text by integer flags compared
 * against 1. Amounts become SpannableStrings whose number part is enlarged using offsets tied to
 * the label text. Tapping a card passes its item and the isJoin value given at construction to the
 * callback, if one is set.
 */
package com.mitano.challenges.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.callbacks.CallbackOpenChallenges;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ActiveChallengesAdapter extends RecyclerView.Adapter<ActiveChallengesAdapter.HomeMenuBindHolder> {
    /**
     * The constructor replaces this with the caller's own list and keeps that same reference.
     * Later changes to the list show only once the adapter is notified, and a null list makes
     * getItemCount throw.
     */
    List<UpcomingChallengeData> upcomingChallengeDataList = new ArrayList<>();
    /**
     * Not read while binding; handed back unchanged in every openChallenge call.
     */
    boolean isJoin = false;
    Activity mActivity;
    /**
     * Null until setCallbackOpenChallenges is called, so taps made before then do nothing.
     */
    CallbackOpenChallenges callbackOpenChallenges;

    public ActiveChallengesAdapter(Activity mActivity, List<UpcomingChallengeData> upcomingChallengeDataList, boolean isJoin) {
        this.mActivity = mActivity;
        this.upcomingChallengeDataList = upcomingChallengeDataList;
        this.isJoin = isJoin;
    }

    public void setCallbackOpenChallenges(CallbackOpenChallenges callbackOpenChallenges) {
        this.callbackOpenChallenges = callbackOpenChallenges;
    }

    @Override
    public HomeMenuBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the card take its layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_challenge_item, parent, false);
        return new HomeMenuBindHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMenuBindHolder holder, int position) {
        final UpcomingChallengeData challengesModel = upcomingChallengeDataList.get(position);
        holder.challenge_title.setText(challengesModel.getChallengeName());
        // A flag of 1 shows "Participants : joined/total"; for example 12 and 50 give
        // "Participants : 12/50". Any other value hides the line and the space it takes.
        if (challengesModel.getVisible() == 1) {
            holder.challenge_subtitle.setText(new SpannableString("Participants : " + challengesModel.getJoinMembers() + "/" + challengesModel.getTotalParticipants()));
            holder.challenge_subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.challenge_subtitle.setVisibility(View.GONE);
        }
        holder.challenge_description.setText(challengesModel.getChallengeDesc());
        // The start value goes through two Constant helpers to give three lines: the label, the
        // date and the time. The end line below works the same way.
        holder.challenge_date.setText(String.format("Starts On :\n%s\n%s", Constant.convertChallengeDateNew(challengesModel.getStartDate()), Constant.convertChallengeTimeNew(challengesModel.getStartDate())));
        holder.challenge_enddate.setText(String.format("Ends On :\n%s\n%s", Constant.convertChallengeDateNew(challengesModel.getEndDate()), Constant.convertChallengeTimeNew(challengesModel.getEndDate())));
        // Values are shown enlarged after their label
        if (challengesModel.getReward() == 1) {
            // winning_points is filled only in this branch and hidden in the other, so a rebound
            // card never shows a stale value.
            holder.winning_points.setText(challengesModel.getWinningPoints());
            holder.winning_points.setVisibility(View.VISIBLE);
            SpannableString winners = new SpannableString("No. of Winners : " + challengesModel.getWinners());
            // The label "No. of Winners : " is 17 characters, so the span covers only the number:
            // 25 winners gives a span from 17 to 19.
            winners.setSpan(new RelativeSizeSpan(1.5f), 17, 17 + String.valueOf(challengesModel.getWinners()).length(), 0);
            holder.pool_prize.setText(winners);
        } else {
            holder.winning_points.setVisibility(View.GONE);
            // Without a reward, the line shows the pool in rupees when getMoney() is 1 and in
            // coins otherwise.
            if (challengesModel.getMoney() == 1) {
                SpannableString pool = new SpannableString("Max Pool : ₹" + challengesModel.getActualPoolprice());
                // "Max Pool : ₹" is 12 characters with ₹ at index 11, so the span covers the
                // symbol and the digits: a pool of 500 spans 11 to 15.
                pool.setSpan(new RelativeSizeSpan(1.5f), 11, 12 + String.valueOf(challengesModel.getActualPoolprice()).length(), 0);
                holder.pool_prize.setText(pool);
            } else {
                SpannableString pool = new SpannableString("Max Pool : Coins " + challengesModel.getActualPoolprice());
                // "Coins " starts at index 11 and the digits start at 17, so a pool of 500 spans
                // 11 to 20. If the label text changes, these offsets must change too, or setSpan
                // may throw.
                pool.setSpan(new RelativeSizeSpan(1.5f), 11, 17 + String.valueOf(challengesModel.getActualPoolprice()).length(), 0);
                holder.pool_prize.setText(pool);
            }
        }
        // The entry fee uses the same currency flag as the pool, whatever the reward flag is.
        if (challengesModel.getMoney() == 1) {
            SpannableString entry = new SpannableString("Entry Amount : ₹" + challengesModel.getEntryFees());
            // "Entry Amount : ₹" is 16 characters with ₹ at index 15; a fee of 50 spans 15 to 18.
            entry.setSpan(new RelativeSizeSpan(1.5f), 15, 16 + String.valueOf(challengesModel.getEntryFees()).length(), 0);
            holder.participants.setText(entry);
        } else {
            SpannableString entry = new SpannableString("Entry Amount : Coins " + challengesModel.getEntryFees());
            // The digits start at 21, after "Coins " at 15, so a fee of 50 spans 15 to 23.
            entry.setSpan(new RelativeSizeSpan(1.5f), 15, 21 + String.valueOf(challengesModel.getEntryFees()).length(), 0);
            holder.participants.setText(entry);
        }
        Glide.with(mActivity).load(challengesModel.getChallengeImagePreview()).into(holder.challenge_image);
        // mutate() gives this card its own copy of the drawable, so the tint does not spread to
        // other views that share the same background resource.
        holder.challenge_join_icon.getBackground().mutate().setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        // Resets the message before the flag check so no text from an earlier bind remains.
        holder.challenge_joinied.setText("");
        holder.challenge_joinied.setTextColor(ContextCompat.getColor(mActivity, R.color.transparent));

        // A joined user sees no message; anyone else sees a notice that they are not taking part.
        if (challengesModel.getIamJoin() == 1) {
            holder.challenge_joinied.setText("");
            holder.challenge_joinied.setTextColor(ContextCompat.getColor(mActivity, R.color.green));
        } else {
            holder.challenge_joinied.setText("You are not the participant of this challenge!");
            holder.challenge_joinied.setTextColor(ContextCompat.getColor(mActivity, R.color.green));
        }
        // challengesModel is captured as final, so each card reports its own item. The callback
        // field is read at tap time, so a callback set after binding still receives taps.
        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackOpenChallenges != null) {
                    callbackOpenChallenges.openChallenge(isJoin, challengesModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return upcomingChallengeDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids follow list order rather than the identity of each
        // item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position.
        // onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    /**
     * Finds each card view once, when the holder is created, so that binds avoid repeated
     * findViewById lookups.
     */
    public class HomeMenuBindHolder extends RecyclerView.ViewHolder {
        AppCompatImageView challenge_image, challenge_join_icon;
        AppCompatTextView challenge_title, challenge_joinied, challenge_subtitle, pool_prize, winning_points, participants;
        AutofitTextView challenge_join, challenge_participant, challenge_date, challenge_enddate;
        AppCompatTextView challenge_description;
        RelativeLayout join_challenge_view;
        CardView card_item;

        public HomeMenuBindHolder(View itemView) {
            super(itemView);
            challenge_image = itemView.findViewById(R.id.challenge_image);
            challenge_join_icon = itemView.findViewById(R.id.challenge_join_icon);
            challenge_title = itemView.findViewById(R.id.challenge_title);
            challenge_join = itemView.findViewById(R.id.challenge_join);
            challenge_participant = itemView.findViewById(R.id.challenge_participant);
            challenge_date = itemView.findViewById(R.id.challenge_date);
            challenge_description = itemView.findViewById(R.id.challenge_description);
            join_challenge_view = itemView.findViewById(R.id.join_challenge_view);
            card_item = itemView.findViewById(R.id.card_item);
            challenge_subtitle = itemView.findViewById(R.id.challenge_subtitle);
            challenge_joinied = itemView.findViewById(R.id.challenge_joinied);
            challenge_enddate = itemView.findViewById(R.id.challenge_enddate);
            pool_prize = itemView.findViewById(R.id.pool_prize);
            participants = itemView.findViewById(R.id.participants);
            winning_points = itemView.findViewById(R.id.winning_points);
        }
    }
}
