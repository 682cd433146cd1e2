/*
 * Fills each claim row with a product image, name, description and creation date, plus a status
 * text on a tinted badge and the redeemed amount. The bind steps match the processing list, but
 * this list uses a different row layout and shows getCreatedAt instead of the delivery date.
 */
package com.mitano.ecommerce.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.model.ecommercehistory.EcomHistoryData;

import java.util.ArrayList;
import java.util.List;

public class RequestReceivedAdapter extends RecyclerView.Adapter<RequestReceivedAdapter.MyViewHolder> {
    private List<EcomHistoryData> ecomHistoryDataList = new ArrayList<>();
    private Activity mActivity;

    public RequestReceivedAdapter(List<EcomHistoryData> ecomHistoryDataList, Activity mActivity) {
        this.ecomHistoryDataList = ecomHistoryDataList;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_claim_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EcomHistoryData ecomHistoryData = ecomHistoryDataList.get(position);

        // A null or empty image URL skips loading, leaving the image view as it was.
        if(ecomHistoryData.getProImg() != null && !ecomHistoryData.getProImg().equalsIgnoreCase("")){

            Glide.with(mActivity).load(ecomHistoryData.getProImg()).into(holder.item_image);
        }

        holder.item_name.setText(ecomHistoryData.getProductName());
        holder.item_description.setText(ecomHistoryData.getProDiscription());
        // The creation timestamp is set as given, with no formatting.
        holder.item_date.setText(ecomHistoryData.getCreatedAt());

        // The background is mutated first, so tinting this row does not tint other rows that share
        // the drawable's state. An unparsable colour string makes parseColor throw
        // IllegalArgumentException out of onBindViewHolder.
        holder.background_color.getBackground().mutate().setColorFilter(Color.parseColor(ecomHistoryData.getColor()), PorterDuff.Mode.SRC_ATOP);
        holder.text.setText(ecomHistoryData.getText());

        // 0 selects coins, and every other value, negatives included, selects diamonds. Example:
        // 40 redeem points with value 2 reads "40 Diamonds" beside the diamond icon.
        if(ecomHistoryData.getSilverAndGold() == 0) {
            holder.silver_or_gold_coin.setBackgroundResource(R.drawable.walkifycoin_icon_new);

            holder.item_price.setText(String.format("%s Coins", ecomHistoryData.getRedeemPoints()));
        } else {

            holder.silver_or_gold_coin.setBackgroundResource(R.drawable.ic_diamond);

            holder.item_price.setText(String.format("%s Diamonds", ecomHistoryData.getRedeemPoints()));
        }


    }

    @Override
    public int getItemCount() {
        return ecomHistoryDataList.size();
    }

    /**
     * The position itself serves as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so holders are only reused for their own position.
        return position;
    }

    @SuppressLint("NonConstantResourceId")
    public class MyViewHolder extends RecyclerView.ViewHolder{
        AppCompatImageView item_image, background_color, silver_or_gold_coin;
        AppCompatTextView item_name, item_price, item_description, item_date, text;
        CardView card_item;

        /**
         * Finds each child once, so binding does no lookups.
         */
        public MyViewHolder(View view) {
            super(view);

            item_image = view.findViewById(R.id.item_image);
            background_color = view.findViewById(R.id.background_color);
            item_name = view.findViewById(R.id.item_name);
            item_price = view.findViewById(R.id.item_price);
            item_description = view.findViewById(R.id.item_description);
            item_date = view.findViewById(R.id.item_date);
            text = view.findViewById(R.id.text);
            card_item = view.findViewById(R.id.card_item);
            silver_or_gold_coin = view.findViewById(R.id.silver_or_gold_coin);
        }
    }
}
