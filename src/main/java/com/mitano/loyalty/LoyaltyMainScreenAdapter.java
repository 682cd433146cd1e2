/*
 * Lists loyalty venues in a RecyclerView. Each row inflates row_item_loyalty_main, shows the venue
 * name from the item's data, and reports a tap on its card through an optional CallbackOpenPOI.
 * The adapter reads the list it was given directly, so that list's size and contents drive every
 * count and bind.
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

public class LoyaltyMainScreenAdapter extends RecyclerView.Adapter<LoyaltyMainScreenAdapter.MyViewHolder> {
    /**
     * May be set or replaced at any time; it is read when the tap happens, so rows bound before it
     * was set still report taps.
     */
    CallbackOpenPOI callbackOpenPOI;
    private List<LoyaltyMaroofData> loyaltyModelList = new ArrayList<>();
    private Activity activity;

    public void setCallbackOpenPOI(CallbackOpenPOI callbackOpenPOI) {
        this.callbackOpenPOI = callbackOpenPOI;
    }

    public LoyaltyMainScreenAdapter(List<LoyaltyMaroofData> loyaltyModelList, Activity activity) {
        // Replaces the empty default list with the caller's list, which is kept by reference, not
        // copied.
        this.loyaltyModelList = loyaltyModelList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_loyalty_main, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listener captures this item rather than the position, so a tap reports the item that
        // was bound to the row.
        LoyaltyMaroofData poi = loyaltyModelList.get(position);
        holder.simple_title.setText(poi.getData().getName());
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap is ignored.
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
        // Returning the position gives every row its own view type, so RecyclerView never shares a
        // holder between different positions.
        return position;
    }

    /**
     * Caches the card, image and title views, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;
        CardView details;
        AppCompatTextView simple_title;

        public MyViewHolder(View view) {
            super(view);
            details = view.findViewById(R.id.details);
            image = view.findViewById(R.id.image);
            simple_title = view.findViewById(R.id.simple_title);
        }
    }

}
