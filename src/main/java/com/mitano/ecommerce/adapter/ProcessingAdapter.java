/*
 * Fills each history row with a product image, name, description and delivery date, plus a status
 * text on a tinted badge and the redeemed amount. The badge colour, and whether the amount is in
 * coins or diamonds, come from each EcomHistoryData entry on bind.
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

public class ProcessingAdapter extends RecyclerView.Adapter<ProcessingAdapter.MyViewHolder> {
    private List<EcomHistoryData> ecomHistoryDataList = new ArrayList<>();
    private Activity mActivity;

    public ProcessingAdapter(List<EcomHistoryData> ecomHistoryDataList, Activity mActivity) {
        this.ecomHistoryDataList = ecomHistoryDataList;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_processing_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EcomHistoryData ecomHistoryData = ecomHistoryDataList.get(position);

        // Only a non-null, non-empty image URL is loaded; otherwise the image view keeps whatever
        // it already shows.
        if(ecomHistoryData.getProImg() != null && !ecomHistoryData.getProImg().equalsIgnoreCase("")){

            Glide.with(mActivity).load(ecomHistoryData.getProImg()).into(holder.item_image);
        }

        holder.item_name.setText(ecomHistoryData.getProductName());
        holder.item_description.setText(ecomHistoryData.getProDiscription());
        holder.item_date.setText(ecomHistoryData.getDeliver_date());

        // mutate() gives this view its own copy of the background, so the tint does not reach
        // other views sharing the same drawable. SRC_ATOP keeps the drawable's shape and paints
        // the colour over it. Color.parseColor throws IllegalArgumentException on an unrecognised
        // string, and nothing here catches it.
        holder.background_color.getBackground().mutate().setColorFilter(Color.parseColor(ecomHistoryData.getColor()), PorterDuff.Mode.SRC_ATOP);
        holder.text.setText(ecomHistoryData.getText());

        // A value of 0 picks the coin icon and a Coins label, and any other value picks the
        // diamond icon. Example: 0 with 250 redeem points shows "250 Coins", while 1 with 250
        // shows "250 Diamonds".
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

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so rows are recycled only at the position they
        // were created for.
        return position;
    }

    @SuppressLint("NonConstantResourceId")
    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Views are looked up once per holder here and reused on every bind.
         */
        AppCompatImageView item_image, background_color, silver_or_gold_coin;
        AppCompatTextView item_name, item_price, item_description, item_date, text;
        CardView card_item;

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
