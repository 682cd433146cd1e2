/*
 * Shows one text row per coupon discount, filling each row from the discount value of the list
 * item at that position.
 */
package com.mitano.loyalty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.loyalty.model.LoyaltyCouponDiscountModel;

import java.util.ArrayList;
import java.util.List;

public class LoyaltySubScansAdapter extends RecyclerView.Adapter<LoyaltySubScansAdapter.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list, held by reference rather than copied.
     * Later changes to that list show here after a notify.
     */
    List<LoyaltyCouponDiscountModel> loyaltyCouponDiscountModelList = new ArrayList<>();
    private Activity activity;

    public LoyaltySubScansAdapter(List<LoyaltyCouponDiscountModel> loyaltyCouponDiscountModelList, Activity activity) {
        this.loyaltyCouponDiscountModelList = loyaltyCouponDiscountModelList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sub_poi_scans, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LoyaltyCouponDiscountModel loyaltyCouponDiscountModel = loyaltyCouponDiscountModelList.get(position);
        // String.valueOf turns whatever getDiscount returns into the row's display text.
        holder.coupon_text.setText(String.valueOf(loyaltyCouponDiscountModel.getDiscount()));
    }

    @Override
    public int getItemCount() {
        return loyaltyCouponDiscountModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Both the id and the view type equal the position. RecyclerView only reuses a holder for
        // a row of the same view type, so each position gets its own holder and holders are not
        // shared between positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView coupon_text;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain coupon_text. Without it the field stays null and binding
            // a row would fail.
            coupon_text = itemView.findViewById(R.id.coupon_text);
        }
    }
}
