/*
 * Shows EcomHistoryData records in a RecyclerView, one ecommerce_delivered_item row each.
 * onCreateViewHolder inflates a row and MyViewHolder looks its views up once. onBindViewHolder
 * then fills them from the record at that position: image, texts, a tinted background and a coin
 * or diamond price. The constructor keeps the caller's list by reference, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.mitano.ecommerce.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.model.ecommercehistory.EcomHistoryData;

import java.util.ArrayList;
import java.util.List;

public class DeliveredAdapter extends RecyclerView.Adapter<DeliveredAdapter.MyViewHolder>  {
    /**
     * The constructor replaces this empty list with its argument, which must not be null because
     * getItemCount calls size on it.
     */
    private List<EcomHistoryData> ecomHistoryDataList = new ArrayList<>();
    private Activity mActivity;

    public DeliveredAdapter(List<EcomHistoryData> ecomHistoryDataList, Activity activity) {
        this.ecomHistoryDataList = ecomHistoryDataList;
        this.mActivity = activity;
    }

    /**
     * Caches the row's views so binding does not search the layout each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView item_image,background_color,silver_or_gold_coin;
        AppCompatTextView item_name,item_price,item_description,item_date,text;
        CardView card_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_image=(AppCompatImageView)itemView.findViewById(R.id.item_image);
            background_color=(AppCompatImageView)itemView.findViewById(R.id.background_color);
            item_name=(AppCompatTextView)itemView.findViewById(R.id.item_name);
            item_price=(AppCompatTextView)itemView.findViewById(R.id.item_price);
            item_description=(AppCompatTextView)itemView.findViewById(R.id.item_description);
            item_date=(AppCompatTextView)itemView.findViewById(R.id.item_date);
            text=(AppCompatTextView)itemView.findViewById(R.id.text);
            card_item=(CardView)itemView.findViewById(R.id.card_item);
            silver_or_gold_coin=(AppCompatImageView)itemView.findViewById(R.id.silver_or_gold_coin);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ecommerce_delivered_item, viewGroup, false);
        return new DeliveredAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final EcomHistoryData ecomHistoryData = ecomHistoryDataList.get(i);
        // With a null or empty URL no load is started, so item_image keeps whatever the view
        // already showed.
        if (ecomHistoryData.getProImg() != null && !ecomHistoryData.getProImg().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(ecomHistoryData.getProImg()).into(myViewHolder.item_image);
        }
        myViewHolder.item_name.setText(ecomHistoryData.getProductName());
        myViewHolder.item_description.setText(ecomHistoryData.getProDiscription());
        myViewHolder.item_date.setText(ecomHistoryData.getDeliver_date());
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing that background. Color.parseColor takes strings such as "#FF8800" and
        // throws IllegalArgumentException for an unknown format or null.
        myViewHolder.background_color.getBackground().mutate()
                .setColorFilter(Color.parseColor(ecomHistoryData.getColor()), PorterDuff.Mode.SRC_ATOP);
        myViewHolder.text.setText(ecomHistoryData.getText());
        // 0 selects coins; any other value selects diamonds. For example, redeem points 250 with
        // flag 1 shows "250 Diamonds".
        if(ecomHistoryData.getSilverAndGold() == 0) {
            myViewHolder.silver_or_gold_coin.setBackgroundResource(R.drawable.walkifycoin_icon_new);
            myViewHolder.item_price.setText(String.format("%s Coins",ecomHistoryData.getRedeemPoints()));
        } else {
            myViewHolder.silver_or_gold_coin.setBackgroundResource(R.drawable.ic_diamond);
            myViewHolder.item_price.setText(String.format("%s Diamonds",ecomHistoryData.getRedeemPoints()));
        }
    }

    /**
     * Each position becomes its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return ecomHistoryDataList.size();
    }

    /**
     * The position serves as the id; this matters only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
