/*
 * Shows EcommerceListData products as image-only cards in a RecyclerView using the
 * ecommerce_item_full row. Each bind loads getImage1 with a placeholder and shows the crown when
 * getSilverAndGold is exactly 1. It shows the claimed icon when the product's id is in
 * claimIDSList. Card taps go to the callback from setCallbackEcommerceClick, and crown taps open
 * SubscriptionMainActivity.
 */
package com.mitano.ecommerce.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitano.R;
import com.mitano.callbacks.CallbackEcommerceClick;
import com.mitano.model.ecommerce.EcommerceListData;
import com.mitano.subscription.SubscriptionMainActivity;

import java.util.ArrayList;
import java.util.List;

public class EcommerListAdapterNew extends RecyclerView.Adapter<EcommerListAdapterNew.MyViewHolder>  {
    private List<EcommerceListData> ecommerceListDataList = new ArrayList<>();
    /**
     * Ids of already claimed products. It may be null or empty, in which case no claimed icon
     * shows.
     */
    List<Integer> claimIDSList = new ArrayList<>();
    private Activity mActivity;
    private CallbackEcommerceClick callbackEcommerceClick;

    public EcommerListAdapterNew(List<EcommerceListData> ecommerceListDataList, List<Integer> claimIDSList, Activity activity) {
        this.ecommerceListDataList = ecommerceListDataList;
        this.claimIDSList = claimIDSList;
        this.mActivity = activity;
    }

    /**
     * The listeners read this field on each tap, so a callback set later still applies to rows
     * already bound.
     */
    public void setCallbackEcommerceClick(CallbackEcommerceClick callbackEcommerceClick) {
        this.callbackEcommerceClick = callbackEcommerceClick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView item_image,claimed_icon,premium_crown;
        CardView card_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_image=(AppCompatImageView)itemView.findViewById(R.id.item_image);
            card_item=(CardView)itemView.findViewById(R.id.card_item);
            claimed_icon=(AppCompatImageView)itemView.findViewById(R.id.claimed_icon);
            premium_crown=(AppCompatImageView)itemView.findViewById(R.id.premium_crown);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ecommerce_item_full, viewGroup, false);
        return new EcommerListAdapterNew.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final EcommerceListData ecommerceListData = ecommerceListDataList.get(i);
        // A null or empty getImage1 loads the placeholder resource, so a recycled card never keeps
        // an earlier image.
        if (ecommerceListData.getImage1() != null && !ecommerceListData.getImage1().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(ecommerceListData.getImage1()).placeholder(R.drawable.reward_placeholder).into(myViewHolder.item_image);
        } else {
            Glide.with(mActivity).load(R.drawable.reward_placeholder).into(myViewHolder.item_image);
        }
        // Only the value 1 shows the crown; 0 and any other value hide it.
        if (ecommerceListData.getSilverAndGold() == 1) {
            myViewHolder.premium_crown.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.premium_crown.setVisibility(View.GONE);
        }
        // Every branch sets the icon's visibility, so recycled holders do not carry a stale
        // claimed mark.
        if(claimIDSList != null && claimIDSList.size() > 0) {
            if(claimIDSList.contains(ecommerceListData.getId())){
                myViewHolder.claimed_icon.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.claimed_icon.setVisibility(View.GONE);
            }
        } else {
            myViewHolder.claimed_icon.setVisibility(View.GONE);
        }
        // The lambda captures this position's product, and a tap does nothing while no callback is
        // set.
        myViewHolder.card_item.setOnClickListener(v -> {
            if (callbackEcommerceClick != null) {
                callbackEcommerceClick.openEcommerce(ecommerceListData);
            }
        });
        // Only reachable when the crown is visible, since a GONE view receives no clicks.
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
        // Each position is its own view type, so a holder is only reused at the position it was
        // built for.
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
