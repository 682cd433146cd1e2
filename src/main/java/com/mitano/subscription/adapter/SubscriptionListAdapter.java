/*
 * Shows each subscription plan as a card in a RecyclerView, filling the card from one
 * SubscriptionListResponseData item per position. Binding sets a background chosen from the
 * position, yes/no feature icons, a price in INR or USD based on a flag read once at construction,
 * and bold parts of several text lines. The optional current-subscription details decide whether a
 * paid card shows its expiry date or a Buy/Change Plan button. Every button tap goes to
 * CallbackSubscription.paySub with a tag of "", "0" or "1", and taps do nothing until
 * setCallbackSubscription has supplied a callback.
 */
package com.mitano.subscription.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.subscription.CallbackSubscription;
import com.mitano.subscription.model.GetSubscriptionDetailsData;
import com.mitano.subscription.model.SubscriptionListResponseData;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionListAdapter extends RecyclerView.Adapter<SubscriptionListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this default with the caller's list reference, so the item count
     * and binding follow that same list object.
     */
    List<SubscriptionListResponseData> subscriptionListResponseDataList = new ArrayList<>();
    Context context;
    /**
     * A single bold span instance is applied to every bold range in every row.
     */
    StyleSpan boldSpan;
    boolean isIndian = false;
    /**
     * Holds four card backgrounds, which onBindViewHolder picks from by position.
     */
    List<Integer> drawableList = new ArrayList<>();
    CallbackSubscription callbackSubscription;
    /**
     * Details of the user's current subscription. When null, every paid plan card offers "Buy".
     */
    GetSubscriptionDetailsData getSubscriptionDetailsData = null;

    public SubscriptionListAdapter(List<SubscriptionListResponseData> subscriptionListResponseDataList, Context context, GetSubscriptionDetailsData getSubscriptionDetailsData) {
        this.subscriptionListResponseDataList = subscriptionListResponseDataList;
        this.context = context;
        this.getSubscriptionDetailsData = getSubscriptionDetailsData;

        // Read once here, so the currency shown is fixed for the adapter's lifetime, even if the
        // stored flag changes later.
        isIndian = SharedData.getBool(context, "INDIAN_USER");
        drawableList.add(R.drawable.subscription1);
        drawableList.add(R.drawable.subscription2);
        drawableList.add(R.drawable.subscription3);
        drawableList.add(R.drawable.subscription4);

        boldSpan = new StyleSpan(Typeface.BOLD);
    }

    public void setCallbackSubscription(CallbackSubscription callbackSubscription) {
        this.callbackSubscription = callbackSubscription;
    }


    @NonNull
    @Override
    public SubscriptionListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscription_discrete_row_item_new, parent, false);
        return new SubscriptionListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionListAdapter.MyViewHolder holder, int position) {
        SubscriptionListResponseData subscriptionListResponseData = subscriptionListResponseDataList.get(position);

        // The tests run in order, so multiples of 4 win over multiples of 3. Positions 0,1,2,3 get
        // indexes 3,0,1,2. Position 6 fails %4, passes %3 and gets index 2, and position 8 gets
        // index 3, so the pattern does not repeat strictly every four rows.
        if (position % 4 == 0) {
            holder.subscription_background.setBackgroundResource(drawableList.get(3));
        } else if (position % 3 == 0) {
            holder.subscription_background.setBackgroundResource(drawableList.get(2));
        } else if (position % 2 == 0) {
            holder.subscription_background.setBackgroundResource(drawableList.get(1));
        } else {
            holder.subscription_background.setBackgroundResource(drawableList.get(0));
        }

        holder.plan_name.setText(subscriptionListResponseData.getPlanName());

        holder.premium_rewards.setText("Premium Rewards");
        // Only a case-insensitive "yes" shows the check icon. Any other value shows the cross.
        if (subscriptionListResponseData.getPremiumRewards().equalsIgnoreCase("yes")) {
            holder.premium_rewards_icon.setBackgroundResource(R.drawable.subscription_checked);
        } else {
            holder.premium_rewards_icon.setBackgroundResource(R.drawable.subscription_cross);
        }

        // Only the label is set here. The challenges icon keeps whatever the layout gives it.
        holder.challenges.setText("Challenges");

        holder.bonus_challenges.setText("Bonus Challenges");
        if (subscriptionListResponseData.getBonusChallenges().equalsIgnoreCase("yes")) {
            holder.bonus_challenges_icon.setBackgroundResource(R.drawable.subscription_checked);
        } else {
            holder.bonus_challenges_icon.setBackgroundResource(R.drawable.subscription_cross);
        }

        holder.offers.setText("Offers");
        if (subscriptionListResponseData.getOffers().equalsIgnoreCase("yes")) {
            holder.offers_icon.setBackgroundResource(R.drawable.subscription_checked);
        } else {
            holder.offers_icon.setBackgroundResource(R.drawable.subscription_cross);
        }

        holder.weekly_league.setText("Weekly League");
        if (subscriptionListResponseData.getWeeklyLeague().equalsIgnoreCase("yes")) {
            holder.weekly_league_icon.setBackgroundResource(R.drawable.subscription_checked);
        } else {
            holder.weekly_league_icon.setBackgroundResource(R.drawable.subscription_cross);
        }

        // The same flag also picks the withdrawal amount further down, so price and minimum
        // withdrawal always use the same currency.
        if (isIndian) {
            holder.plan_amount.setText(subscriptionListResponseData.getPlanAmountINR());
        } else {
            holder.plan_amount.setText(subscriptionListResponseData.getPlanAmountUSD());
        }
        // The listener is replaced on every bind so that it captures this row's item. The empty
        // tag tells this tap apart from the "0" and "1" interest answers.
        holder.buy_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackSubscription != null) {
                    callbackSubscription.paySub(subscriptionListResponseData, "");
                }
            }
        });

        // Bolds the first six characters. The text must be at least six characters long, or
        // setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder(subscriptionListResponseData.getCoinConversion());
        builder.setSpan(boldSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.coin_conversion.setText(builder);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(subscriptionListResponseData.getCoincapping());
        // Bolds the first two characters, so the text needs at least two.
        builder2.setSpan(boldSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.coin_capping.setText(builder2);

        SpannableStringBuilder builder3 = new SpannableStringBuilder(subscriptionListResponseData.getIndoorCapping());
        // Bolds only the first character. An empty string would make setSpan throw.
        builder3.setSpan(boldSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.indoor_capping.setText(builder3);

        SpannableStringBuilder builder4 = new SpannableStringBuilder(subscriptionListResponseData.getOutdoorCapping());
        // Same single-character bold as indoor capping, with the same non-empty requirement.
        builder4.setSpan(boldSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.outdoor_capping.setText(builder4);

        // A plan value of 0 is the free tier. It gets no duration, no buy or expiry display, and
        // the regular-user image.
        if (subscriptionListResponseData.getPlan() == 0) {
            holder.plan_duration.setText("");
            holder.buy_plan.setVisibility(View.GONE);
            holder.updated_on.setVisibility(View.GONE);
            holder.plan_image.setBackgroundResource(R.drawable.user_regular);
        } else {
            // For example, a duration of "Month" displays "Per Month".
            holder.plan_duration.setText("Per " + subscriptionListResponseData.getPlanDuration());

            if (getSubscriptionDetailsData != null) {
                // The current plan is matched to this card by a case-insensitive name. The
                // matching card hides its button and shows the expiry date, and every other paid
                // card offers "Change Plan".
                if (getSubscriptionDetailsData.getName().equalsIgnoreCase(subscriptionListResponseData.getPlanName())) {
                    holder.buy_plan.setVisibility(View.GONE);
                    holder.updated_on.setVisibility(View.VISIBLE);
                    holder.updated_on.setText("Expiry : " + Constant.convertPlanExpiryDate(getSubscriptionDetailsData.getExpDate()));
                } else {
                    holder.buy_plan.setText("Change Plan");
                    holder.buy_plan.setVisibility(View.VISIBLE);
                    holder.updated_on.setVisibility(View.GONE);
                }
            } else {
                holder.buy_plan.setText("Buy");
                holder.buy_plan.setVisibility(View.VISIBLE);
                holder.updated_on.setVisibility(View.GONE);
            }

            // Names other than beginner, pro or elite leave plan_image with whatever background it
            // already had.
            if (subscriptionListResponseData.getPlanName().equalsIgnoreCase("beginner")) {
                holder.plan_image.setBackgroundResource(R.drawable.user_beginner);
            } else if (subscriptionListResponseData.getPlanName().equalsIgnoreCase("pro")) {
                holder.plan_image.setBackgroundResource(R.drawable.user_pro);
            } else if (subscriptionListResponseData.getPlanName().equalsIgnoreCase("elite")) {
                holder.plan_image.setBackgroundResource(R.drawable.user_elite);
            }
        }

        if (isIndian) {
            // "Min Withdrawal: " is 16 characters, so the span starts just after the label and
            // bolds only the amount.
            SpannableStringBuilder builder5 = new SpannableStringBuilder("Min Withdrawal: " + subscriptionListResponseData.getMinimumWithdrawalINR());
            builder5.setSpan(boldSpan, 16, builder5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.withdrawal.setText(builder5);
        } else {
            SpannableStringBuilder builder5 = new SpannableStringBuilder("Min Withdrawal: " + subscriptionListResponseData.getMinimumWithdrawalUSA());
            builder5.setSpan(boldSpan, 16, builder5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.withdrawal.setText(builder5);
        }

        // Tags the tap with "0" so the callback can tell "not interested" apart from a purchase.
        holder.not_interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackSubscription != null) {
                    callbackSubscription.paySub(subscriptionListResponseData, "0");
                }
            }
        });

        // Tags the tap with "1" for "interested".
        holder.interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackSubscription != null) {
                    callbackSubscription.paySub(subscriptionListResponseData, "1");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size live from the shared list reference on each call.
        return subscriptionListResponseDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot index, so it names a position rather than a particular plan.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for that
        // same position. onCreateViewHolder ignores viewType and inflates the same layout each
        // time.
        return position;
    }

    /**
     * Looks up each child view once per inflated card so that binding does not repeat findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView premium_rewards, coin_conversion, coin_capping, indoor_capping, outdoor_capping, challenges, bonus_challenges, offers, weekly_league, withdrawal, plan_amount, plan_duration, plan_name;
        AppCompatImageView premium_rewards_icon, coin_conversion_icon, coin_capping_icon, indoor_capping_icon, outdoor_capping_icon, challenges_icon, bonus_challenges_icon, offers_icon, weekly_league_icon, withdrawal_icon, premium_crown, plan_image;
        /**
         * updated_on is a button widget, but binding uses it only to display the expiry text and
         * never gives it a click listener.
         */
        QButton interested, not_interested, updated_on, buy_plan;
        RelativeLayout subscription_background;

        public MyViewHolder(View itemView) {
            super(itemView);
            premium_rewards = itemView.findViewById(R.id.premium_rewards);
            coin_conversion = itemView.findViewById(R.id.coin_conversion);
            coin_capping = itemView.findViewById(R.id.coin_capping);
            indoor_capping = itemView.findViewById(R.id.indoor_capping);
            outdoor_capping = itemView.findViewById(R.id.outdoor_capping);
            challenges = itemView.findViewById(R.id.challenges);
            bonus_challenges = itemView.findViewById(R.id.bonus_challenges);
            offers = itemView.findViewById(R.id.offers);
            weekly_league = itemView.findViewById(R.id.weekly_league);
            withdrawal = itemView.findViewById(R.id.withdrawal);

            plan_amount = itemView.findViewById(R.id.plan_amount);
            plan_duration = itemView.findViewById(R.id.plan_duration);
            plan_name = itemView.findViewById(R.id.plan_name);

            premium_rewards_icon = itemView.findViewById(R.id.premium_rewards_icon);
            coin_conversion_icon = itemView.findViewById(R.id.coin_conversion_icon);
            coin_capping_icon = itemView.findViewById(R.id.coin_capping_icon);
            indoor_capping_icon = itemView.findViewById(R.id.indoor_capping_icon);
            outdoor_capping_icon = itemView.findViewById(R.id.outdoor_capping_icon);
            challenges_icon = itemView.findViewById(R.id.challenges_icon);
            bonus_challenges_icon = itemView.findViewById(R.id.bonus_challenges_icon);
            offers_icon = itemView.findViewById(R.id.offers_icon);
            weekly_league_icon = itemView.findViewById(R.id.weekly_league_icon);
            withdrawal_icon = itemView.findViewById(R.id.withdrawal_icon);
            premium_crown = itemView.findViewById(R.id.premium_crown);
            plan_image = itemView.findViewById(R.id.plan_image);

            interested = itemView.findViewById(R.id.interested);
            not_interested = itemView.findViewById(R.id.not_interested);
            updated_on = itemView.findViewById(R.id.updated_on);
            buy_plan = itemView.findViewById(R.id.buy_plan);
            // This layout receives the position-based background chosen in onBindViewHolder.
            subscription_background = itemView.findViewById(R.id.subscription_background);
        }
    }
}
