/*
 * Lists loyalty offers in a RecyclerView using row_item_loyalty_rrrrr. Each row shows the next
 * offer as a percentage, a description, and the restaurant name in an auto-fitting title whose
 * side padding depends on name length. The constructor converts both paddings from dp to pixels
 * once, so every bind only picks one of them. Taps on a row's card go to an optional
 * CallbackOpenPOI with the bound item.
 */
package com.mitano.loyalty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackOpenPOI;
import com.mitano.model.loyaltylist.LoyaltyMaroofData;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class LoyaltyMainScreenAdapterNew extends RecyclerView.Adapter<LoyaltyMainScreenAdapterNew.MyViewHolder> {
    CallbackOpenPOI callbackOpenPOI;
    private List<LoyaltyMaroofData> loyaltyModelList = new ArrayList<>();
    private Activity activity;
    /**
     * Pixel paddings set by the constructor; padding20 is derived from 25 dp, not 20.
     */
    int padding10 = 0;
    int padding20 = 0;
    public void setCallbackOpenPOI(CallbackOpenPOI callbackOpenPOI) {
        this.callbackOpenPOI = callbackOpenPOI;
    }

    public LoyaltyMainScreenAdapterNew(List<LoyaltyMaroofData> loyaltyModelList, Activity activity) {
        // density is pixels per dp, for example 2.0 on a screen at twice the baseline density.
        final float scale = activity.getResources().getDisplayMetrics().density;


        // Adding 0.5 before the int cast rounds to nearest: at density 2.0, padding10 is (int)
        // 20.5 = 20 and padding20 is (int) 50.5 = 50; at 1.5 they are 15 and 38.
        this.padding10 = (int) (10 * scale + 0.5f);
        this.padding20 = (int) (25 * scale + 0.5f);

        this.loyaltyModelList = loyaltyModelList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_loyalty_rrrrr, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        LoyaltyMaroofData poi = loyaltyModelList.get(position);
        // With a next offer of 15 the label reads "15% off".
        holder.scan_text.setText(poi.getNext_offer() + "% off");
        holder.description_title.setText(poi.getDescription());
        // The length test reads getName, while the text comes from getRestaurant_name. A name of
        // seven or more characters gets padding10, and six or fewer gets padding20. Top and bottom
        // padding stay at 5 raw pixels either way.
        if (poi.getData().getName().length() > 6) {
            holder.simple_title.setPadding(padding10, 5, padding10, 5);
        } else {

            holder.simple_title.setPadding(padding20, 5, padding20, 5);
        }

        holder.simple_title.setText(poi.getData().getRestaurant_name());
        // The listener captures this item rather than the position, so a tap reports the item
        // bound to the row; with no callback set, it is ignored.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackOpenPOI != null) {
                    callbackOpenPOI.openPOI(poi);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return loyaltyModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is never reused at
        // a different position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;
        CardView details;
        AutofitTextView simple_title;
        AppCompatTextView scan_text, description_title;

        public MyViewHolder(View view) {
            super(view);
            details = view.findViewById(R.id.details);
            image = view.findViewById(R.id.image);
            simple_title = view.findViewById(R.id.simple_title);
            scan_text = view.findViewById(R.id.scan_text);
            description_title = view.findViewById(R.id.description_title);
        }
    }

}
