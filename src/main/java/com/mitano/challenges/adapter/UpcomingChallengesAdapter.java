/*
 * Renders upcoming-challenge cards in a RecyclerView and passes card taps to an optional
 * CallbackOpenChallenges. For each position, onBindViewHolder fills the card from one
 * UpcomingChallengeData: title, entry fee, dates, participant count, prize line, image and a
 * joined/full badge. Several labels get their numeric part enlarged with RelativeSizeSpan. The
 * isJoin flag from the constructor is not read while binding; it is handed unchanged to the
 * callback with the tapped item.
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

public class UpcomingChallengesAdapter extends RecyclerView.Adapter<UpcomingChallengesAdapter.HomeMenuBindHolder> {

    List<UpcomingChallengeData> upcomingChallengeDataList = new ArrayList<>();
    Activity mActivity;
    CallbackOpenChallenges callbackOpenChallenges;
    /**
     * Handed to openChallenge on every card tap, along with the tapped item.
     */
    boolean isJoin = false;

    public UpcomingChallengesAdapter(Activity mActivity,
                                     List<UpcomingChallengeData> upcomingChallengeDataList,
                                     boolean isJoin) {
        this.mActivity = mActivity;
        this.upcomingChallengeDataList = upcomingChallengeDataList;
        this.isJoin = isJoin;
    }

    public void setCallbackOpenChallenges(CallbackOpenChallenges callbackOpenChallenges) {
        this.callbackOpenChallenges = callbackOpenChallenges;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row becomes its own view type, so holders are recycled only for the same position,
        // and onCreateViewHolder's second parameter receives that position as the view type.
        return position;
    }

    @Override
    public HomeMenuBindHolder onCreateViewHolder(ViewGroup parent, final int position) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_challenge_item, parent, false);
        return new HomeMenuBindHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMenuBindHolder holder, final int position) {
        final UpcomingChallengeData challengesModel = upcomingChallengeDataList.get(position);
        holder.challenge_title.setText(challengesModel.getChallengeName());
        // A getMoney() of 1 selects the ₹ label and any other value the Coins label. "Entry Amount
        // : " is 15 characters, so the span starts at the currency mark. With a fee of 50 the text
        // is "Entry Amount : ₹50" (length 18), and the span 15 to 2+16=18 covers "₹50".
        if(challengesModel.getMoney()==1) {

            SpannableString ss1 = new SpannableString("Entry Amount : ₹" + challengesModel.getEntryFees());
            ss1.setSpan(new RelativeSizeSpan((float) 1.5), 15, String.valueOf(challengesModel.getEntryFees()).length() + 16, 0); // set size
           holder.challenge_subtitle.setText(ss1);
        }else {
            // "Coins " adds six characters, so the end offset is 21: a fee of 50 gives a span of
            // 15 to 23, covering "Coins 50".
            SpannableString ss1 = new SpannableString("Entry Amount : Coins " + challengesModel.getEntryFees());
            ss1.setSpan(new RelativeSizeSpan((float) 1.5), 15, String.valueOf(challengesModel.getEntryFees()).length() + 21, 0); // set size
            holder.challenge_subtitle.setText(ss1);
        }
        holder.challenge_description.setText(challengesModel.getChallengeDesc());

        holder.challenge_date.setText(String.format("Starts On :\n%s\n%s",
                Constant.convertChallengeDateNew(challengesModel.getStartDate()),
                Constant.convertChallengeTimeNew(challengesModel.getStartDate())));

        holder.challenge_enddate.setText(String.format("Ends On :\n%s\n%s",
                Constant.convertChallengeDateNew(challengesModel.getEndDate()),
                Constant.convertChallengeTimeNew(challengesModel.getEndDate())));

        // "Participants : " is 15 characters, so the span from 15 to the end enlarges the count
        // pair, for example "3/10".
        String participant = "Participants : " + challengesModel.getJoinMembers() + "/" + challengesModel.getTotalParticipants();
        SpannableString ss1=  new SpannableString(participant);
        ss1.setSpan(new RelativeSizeSpan((float) 1.5), 15,participant.length(), 0); // set size
        holder.participants.setText(ss1);

        // A getReward() of 1 shows the winner count plus the winning points text when it is
        // non-empty. Otherwise the points are hidden and the pool is shown in ₹ or coins, chosen
        // by the same money flag as the entry fee.
        if(challengesModel.getReward()==1) {
            if(challengesModel.getWinningPoints()!=null && !challengesModel.getWinningPoints().equalsIgnoreCase("")) {
                holder.winning_points.setText(challengesModel.getWinningPoints());
                holder.winning_points.setVisibility(View.VISIBLE);
            }else {
                holder.winning_points.setVisibility(View.GONE);
            }
            SpannableString str =  new SpannableString("No. of Winners : " + challengesModel.getWinners());
            // "No. of Winners : " is 17 characters, so for 5 winners the span 17 to 18 enlarges
            // just "5".
            str.setSpan(new RelativeSizeSpan((float) 1.5), 17, String.valueOf(challengesModel.getWinners()).length()+17, 0); // set size
            holder.pool_prize.setText(str);
        }else {
            holder.winning_points.setVisibility(View.GONE);
            if (challengesModel.getMoney() == 1) {
                SpannableString ss = new SpannableString("Max Pool : ₹" + challengesModel.getActualPoolprice());
                // "Max Pool : " is 11 characters and the ₹ sits at index 11, so a pool of 1000
                // gives a span of 11 to 16 over "₹1000".
                ss.setSpan(new RelativeSizeSpan((float) 1.5), 11, String.valueOf(challengesModel.getActualPoolprice()).length() + 12, 0); // set size
                holder.pool_prize.setText(ss);
            } else {
                SpannableString ss = new SpannableString("Max Pool : Coins " + challengesModel.getActualPoolprice());
                // The Coins prefix adds six characters, so the end offset is 17: a pool of 1000
                // gives 11 to 21, covering "Coins 1000".
                ss.setSpan(new RelativeSizeSpan((float) 1.5), 11, String.valueOf(challengesModel.getActualPoolprice()).length() + 17, 0); // set size
                holder.pool_prize.setText(ss);
            }
        }

        Glide.with(mActivity).load(challengesModel.getChallengeImagePreview())
                .into(holder.challenge_image);

        // mutate() gives this view its own drawable state, so the colour filter does not carry
        // over to other views that share the same background drawable.
        holder.challenge_join_icon.getBackground().mutate().setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);

        // The joined badge takes priority over the full badge, which shows once the join count
        // reaches or passes the participant total. Every branch sets visibility because a recycled
        // holder keeps the state of its last bind.
        if(challengesModel.getIamJoin()==1) {
            holder.challenge_joinied.setBackgroundResource(R.drawable.challenge_joined);
            holder.challenge_joinied.setVisibility(View.VISIBLE);
        } else if(challengesModel.getJoinMembers()>=challengesModel.getTotalParticipants()) {
            holder.challenge_joinied.setBackgroundResource(R.drawable.challenge_housefull);
            holder.challenge_joinied.setVisibility(View.VISIBLE);
        }else {
            holder.challenge_joinied.setVisibility(View.GONE);
        }

        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the tap happens, so it may be set after binding, and a
                // null callback makes taps do nothing.
                if (callbackOpenChallenges!=null) {
                    callbackOpenChallenges.openChallenge(isJoin,challengesModel);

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
        return position;
    }

    public class HomeMenuBindHolder extends RecyclerView.ViewHolder {

        AppCompatImageView challenge_image,challenge_join_icon,challenge_joinied;
        AppCompatTextView challenge_title,participants,winning_points;
        AutofitTextView challenge_date,challenge_join,challenge_participant,challenge_enddate;
        AppCompatTextView challenge_description,challenge_subtitle,pool_prize;
        RelativeLayout join_challenge_view;
        CardView card_item;

        /**
         * View references are looked up once per inflated row, so binding does not search the view
         * tree again.
         */
        public HomeMenuBindHolder(View view) {
            super(view);
            challenge_image = view.findViewById(R.id.challenge_image);
            challenge_join_icon = view.findViewById(R.id.challenge_join_icon);
            challenge_title = view.findViewById(R.id.challenge_title);
            challenge_join = view.findViewById(R.id.challenge_join);
            challenge_participant = view.findViewById(R.id.challenge_participant);
            challenge_date = view.findViewById(R.id.challenge_date);
            challenge_description = view.findViewById(R.id.challenge_description);
            join_challenge_view = view.findViewById(R.id.join_challenge_view);
            card_item = view.findViewById(R.id.card_item);
            challenge_subtitle = view.findViewById(R.id.challenge_subtitle);
            challenge_joinied = view.findViewById(R.id.challenge_joinied);
            participants = view.findViewById(R.id.participants);
            challenge_enddate = view.findViewById(R.id.challenge_enddate);
            pool_prize = view.findViewById(R.id.pool_prize);
            winning_points = view.findViewById(R.id.winning_points);
        }
    }

}
