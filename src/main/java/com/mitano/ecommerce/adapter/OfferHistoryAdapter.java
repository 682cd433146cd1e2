/*
 * Shows OfferHistoryData records in a RecyclerView using the ecommerce_delivered_offers row. Each
 * bind fills the image, name, description, creation date, text and a coin or diamond price from
 * the record at that position. Tapping the website text passes the record's website to openURL.
 * openURL opens it in another app or shows an error toast.
 */
package com.mitano.ecommerce.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.ecommerce.model.OfferHistoryData;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class OfferHistoryAdapter extends RecyclerView.Adapter<OfferHistoryAdapter.MyViewHolder>  {
    /**
     * The constructor replaces this empty list with the caller's list by reference. That list must
     * not be null, since getItemCount calls size on it.
     */
    private List<OfferHistoryData> ecomHistoryDataList = new ArrayList<>();
    private Activity mActivity;

    public OfferHistoryAdapter(List<OfferHistoryData> ecomHistoryDataList, Activity activity) {
        this.ecomHistoryDataList = ecomHistoryDataList;
        this.mActivity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView item_image,background_color,silver_or_gold_coin;
        AppCompatTextView item_name,item_price,item_description,item_date,text,website_text;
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
            website_text=(AppCompatTextView)itemView.findViewById(R.id.website_text);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ecommerce_delivered_offers, viewGroup, false);
        return new OfferHistoryAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final OfferHistoryData ecomHistoryData = ecomHistoryDataList.get(i);
        // With a null or empty image URL no load starts, so item_image is left as the view already
        // had it.
        if (ecomHistoryData.getImg() != null && !ecomHistoryData.getImg().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(ecomHistoryData.getImg()).into(myViewHolder.item_image);
        }
        myViewHolder.item_name.setText(ecomHistoryData.getOfferName());
        myViewHolder.item_description.setText(ecomHistoryData.getDiscription());
        myViewHolder.item_date.setText(ecomHistoryData.getCreatedAt());
        myViewHolder.text.setText(ecomHistoryData.getText());
        // 0 diamonds means a coin price; any other value shows diamonds, e.g. 40 redeem points
        // with a non-zero getDiamonds shows "40 Diamonds".
        if(ecomHistoryData.getDiamonds() == 0) {
            myViewHolder.silver_or_gold_coin.setBackgroundResource(R.drawable.walkifycoin_icon_new);
            myViewHolder.item_price.setText(String.format("%s Coins",ecomHistoryData.getRedeemPoints()));
        } else {
            myViewHolder.silver_or_gold_coin.setBackgroundResource(R.drawable.ic_diamond);
            myViewHolder.item_price.setText(String.format("%s Diamonds",ecomHistoryData.getRedeemPoints()));
        }
        // The listener captures this row's record, so it opens the website of the offer bound
        // here.
        myViewHolder.website_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openURL(ecomHistoryData.getWebsite());
            }
        });
    }

    /**
     * A null or empty website shows "No URL found!". Otherwise an ACTION_VIEW intent is started.
     * Uri.parse does not validate, so a bad string fails only in startActivity, e.g. with
     * ActivityNotFoundException when no app handles it. That failure is caught and shown as "URL
     * incorrect!".
     */
    private void openURL(String website) {
        if (website!=null && !website.equalsIgnoreCase("")){
            try {
                Intent gotoWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                mActivity.startActivity(gotoWebsite);
            } catch (Exception e){
                e.printStackTrace();
                Constant.showErrorToast("URL incorrect!",mActivity);
            }
        } else {
            Constant.showErrorToast("No URL found!",mActivity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only at their own position.
        return position;
    }
    @Override
    public int getItemCount() {
        return ecomHistoryDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; this matters only when stable ids are enabled.
        return position;
    }
}
