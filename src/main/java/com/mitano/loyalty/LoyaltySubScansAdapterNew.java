/*
 * Shows loyalty scan rewards in a RecyclerView, one card for each LoyaltyDetailsData entry. The
 * constructor takes the entries and the user's visit count as a string. onBindViewHolder compares
 * each entry's scan value with that count to label the card Claimed, Available or Locked, then
 * fills in the offer and description. A tap on a card passes that entry and the visit string to
 * whichever CallbackClickLoyaltyScan is set when the tap happens.
 */
package com.mitano.loyalty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackClickLoyaltyScan;
import com.mitano.model.loyaltydetails.LoyaltyDetailsData;

import java.util.ArrayList;
import java.util.List;

public class LoyaltySubScansAdapterNew extends RecyclerView.Adapter<LoyaltySubScansAdapterNew.MyViewHolder> {
    List<LoyaltyDetailsData> loyaltyDetailsDataList = new ArrayList<>();
    CallbackClickLoyaltyScan callbackClickLoyaltyScan;
    private Activity activity;
    /**
     * Horizontal padding in pixels, computed once in the constructor from the screen density and
     * reused on every bind.
     */
    int padding20 = 0;
    /**
     * Must hold a decimal integer, because every bind parses it and Integer.parseInt throws on
     * anything else, including the empty default.
     */
    String visit = "";

    public LoyaltySubScansAdapterNew(List<LoyaltyDetailsData> loyaltyDetailsDataList, String visit, Activity activity) {
        float d = activity.getResources().getDisplayMetrics().density;
        // Converts 25 dp to pixels, rounding to the nearest pixel: at density 2.0 this gives 25 *
        // 2 + 0.5 = 50.5, which the cast truncates to 50.
        padding20 = (int) (25 * d + 0.5f);
        this.loyaltyDetailsDataList = loyaltyDetailsDataList;
        this.visit = visit;
        this.activity = activity;
    }

    public void setCallbackClickLoyaltyScan(CallbackClickLoyaltyScan callbackClickLoyaltyScan) {
        this.callbackClickLoyaltyScan = callbackClickLoyaltyScan;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sub_poi_scans_new, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LoyaltyDetailsData loyaltyCouponDiscountModel = loyaltyDetailsDataList.get(position);

        // The vertical padding of 5 is in raw pixels, not scaled by density like the horizontal
        // value.
        holder.simple_title.setPadding(padding20, 5, padding20, 5);
        holder.simple_title.setText(String.format("Scan %s", loyaltyCouponDiscountModel.getScanValue()));

        // The scan value is parsed as well, so it must also be a decimal integer string.
        if (Integer.parseInt(visit) != 0) {

            // Example with visit "3": scans 1 to 3 are Claimed, scan 4 is Available and scan 5 and
            // above are Locked.
            if (Integer.parseInt(loyaltyCouponDiscountModel.getScanValue()) <= Integer.parseInt(visit)) {
                holder.status.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_but));
                holder.status.setText("Claimed");
            } else if (Integer.parseInt(visit) + 1 == Integer.parseInt(loyaltyCouponDiscountModel.getScanValue())) {
                holder.status.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                holder.status.setText("Available");
            } else {
                holder.status.setBackgroundColor(ContextCompat.getColor(activity, R.color.poi_label));
                holder.status.setText("Locked");
            }
        } else {
            // With zero visits nothing is marked Claimed, and only the entry whose scan value is 1
            // is Available.
            if (Integer.parseInt(visit) + 1 == Integer.parseInt(loyaltyCouponDiscountModel.getScanValue())) {
                holder.status.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                holder.status.setText("Available");
            } else {
                holder.status.setBackgroundColor(ContextCompat.getColor(activity, R.color.poi_label));
                holder.status.setText("Locked");
            }

        }
        holder.status.setPadding(padding20, 8, padding20, 8);

        // The offer text is shown with a suffix, so an offer of "10" is displayed as "10% off".
        holder.scan_offer.setText(loyaltyCouponDiscountModel.getOffer() + "% off");
        holder.description.setText(loyaltyCouponDiscountModel.getDiscription());



        // A new listener is attached on every bind and replaces the old one on a reused holder, so
        // a tap always reports this position's entry.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, so a callback set after binding still
                // receives taps; with no callback set, taps do nothing.
                if (callbackClickLoyaltyScan != null) {
                    callbackClickLoyaltyScan.clickLoyaltyScan(loyaltyCouponDiscountModel, visit);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return loyaltyDetailsDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView simple_title, status;
        AppCompatImageView image;
        CardView details;
        AppCompatTextView scan_offer;
        AppCompatTextView description;

        /**
         * Views are looked up once, when a row is inflated, so binding does not search the row's
         * view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            details = (CardView) itemView.findViewById(R.id.details);
            image = (AppCompatImageView) itemView.findViewById(R.id.image);
            simple_title = (AppCompatTextView) itemView.findViewById(R.id.simple_title);
            status = (AppCompatTextView) itemView.findViewById(R.id.status);
            scan_offer = (AppCompatTextView) itemView.findViewById(R.id.scan_offer);
            description = (AppCompatTextView) itemView.findViewById(R.id.description);
        }

    }

    @Override
    public long getItemId(int position) {
        // The id follows the row position, not the entry, so it changes if entries move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

}
