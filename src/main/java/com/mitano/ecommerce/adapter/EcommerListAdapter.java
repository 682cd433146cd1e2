/*
 * Lists EcommerceListData products in a RecyclerView using the ecommerce_item_maroof_new row. Each
 * bind fills the name, price, tint and icons from the product at that position. It shows the
 * claimed icon when the product's id is in claimIDSList. Card taps go to the
 * CallbackEcommerceClick given to setCallbackEcommerceClick, and crown taps open
 * SubscriptionMainActivity. If no callback is ever set, card taps do nothing.
 */
package com.mitano.ecommerce.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.mitano.callbacks.CallbackEcommerceClick;
import com.mitano.model.ecommerce.EcommerceListData;
import com.mitano.subscription.SubscriptionMainActivity;

import java.util.ArrayList;
import java.util.List;

public class EcommerListAdapter extends RecyclerView.Adapter<EcommerListAdapter.MyViewHolder>  {
    private List<EcommerceListData> ecommerceListDataList = new ArrayList<>();
    /**
     * Ids of products already claimed. It may be null or empty, in which case no row shows the
     * claimed icon.
     */
    List<Integer> claimIDSList = new ArrayList<>();
    private Activity mActivity;
    private CallbackEcommerceClick callbackEcommerceClick;

    public EcommerListAdapter(List<EcommerceListData> ecommerceListDataList, List<Integer> claimIDSList, Activity activity) {
        this.ecommerceListDataList = ecommerceListDataList;
        this.claimIDSList = claimIDSList;
        this.mActivity = activity;
    }

    /**
     * The listeners read this field on each tap, so a callback set after rows are bound still
     * receives clicks.
     */
    public void setCallbackEcommerceClick(CallbackEcommerceClick callbackEcommerceClick) {
        this.callbackEcommerceClick = callbackEcommerceClick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView item_image,background_color,claimed_icon,
        premium_crown, gold_or_silver_coin;
        AppCompatTextView item_name,item_price,item_money;
        CardView card_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_image=(AppCompatImageView)itemView.findViewById(R.id.item_image);
            background_color=(AppCompatImageView)itemView.findViewById(R.id.background_color);
            item_name=(AppCompatTextView)itemView.findViewById(R.id.item_name);
            item_price=(AppCompatTextView)itemView.findViewById(R.id.item_price);
            item_money=(AppCompatTextView)itemView.findViewById(R.id.item_money);
            card_item=(CardView)itemView.findViewById(R.id.card_item);
            claimed_icon=(AppCompatImageView)itemView.findViewById(R.id.claimed_icon);
            premium_crown=(AppCompatImageView)itemView.findViewById(R.id.premium_crown);
            gold_or_silver_coin=(AppCompatImageView)itemView.findViewById(R.id.gold_or_silver_coin);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ecommerce_item_maroof_new, viewGroup, false);
        return new EcommerListAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final EcommerceListData ecommerceListData = ecommerceListDataList.get(i);
        // The placeholder shows while the URL loads, and is loaded itself when there is no URL, so
        // a recycled row never keeps an earlier product's image.
        if (ecommerceListData.getProImg() != null && !ecommerceListData.getProImg().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(ecommerceListData.getProImg()).placeholder(R.drawable.reward_placeholder).into(myViewHolder.item_image);
        } else {
            Glide.with(mActivity).load(R.drawable.reward_placeholder).into(myViewHolder.item_image);
        }
        // Names over 30 characters are cut to their first 30 plus "...", so a 42-character name
        // shows as 33 characters. getProductName must not return null.
        if(ecommerceListData.getProductName().length() > 30) {
            myViewHolder.item_name.setText(ecommerceListData.getProductName().substring(0,30) + "...");
        } else {
            myViewHolder.item_name.setText(ecommerceListData.getProductName());
        }
        // 0 hides the crown and shows a coin price; any other value shows the crown and a diamond
        // price. In both branches 0 redeem points shows "Coming Soon" instead, e.g. 0 points gives
        // "Coming Soon", 120 points gives "120 Coins".
        if (ecommerceListData.getSilverAndGold() == 0) {
            myViewHolder.premium_crown.setVisibility(View.GONE);
            myViewHolder.gold_or_silver_coin.setBackgroundResource(R.drawable.walkifycoin_icon_new);
            if(ecommerceListData.getRedeemPoints() == 0) {
                myViewHolder.item_price.setText("Coming Soon");
            } else {
                myViewHolder.item_price.setText(String.format("%s Coins", ecommerceListData.getRedeemPoints()));
            }
        } else {
            myViewHolder.premium_crown.setVisibility(View.VISIBLE);
            myViewHolder.gold_or_silver_coin.setBackgroundResource(R.drawable.ic_diamond);
            if(ecommerceListData.getRedeemPoints()== 0) {
                myViewHolder.item_price.setText("Coming Soon");
            } else {
                myViewHolder.item_price.setText(String.format("%s Diamonds",ecommerceListData.getRedeemPoints()));
            }
        }
        // mutate keeps the tint on this row's own drawable. parseColor throws
        // IllegalArgumentException if getColor is null or not a recognised colour string.
        myViewHolder.background_color.getBackground().mutate()
                .setColorFilter(Color.parseColor(ecommerceListData.getColor()), PorterDuff.Mode.SRC_ATOP);
        // Every branch sets the claimed icon explicitly, so a recycled holder never keeps the icon
        // from an earlier row.
        if(claimIDSList != null && claimIDSList.size() > 0) {
            if(claimIDSList.contains(ecommerceListData.getId())){
                myViewHolder.claimed_icon.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.claimed_icon.setVisibility(View.GONE);
            }
        } else {
            myViewHolder.claimed_icon.setVisibility(View.GONE);
        }
        // The lambda captures the product bound here, so a tap reports that product.
        myViewHolder.card_item.setOnClickListener(v -> {
            if (callbackEcommerceClick != null) {
                callbackEcommerceClick.openEcommerce(ecommerceListData);
            }
        });
        // A fresh listener is set on every bind. Since a GONE view takes no clicks, only rows with
        // a non-zero getSilverAndGold can open the subscription screen.
        myViewHolder.premium_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SubscriptionMainActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }
    @Override
    public int getItemCount() {
        return ecommerceListDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; this matters only when stable ids are enabled.
        return position;
    }
}
