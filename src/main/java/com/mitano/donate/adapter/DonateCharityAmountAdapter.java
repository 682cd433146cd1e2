/*
 * Renders the charity amounts as selectable cards, using the same row layout as the general
 * donation grid. The list given to the constructor is used directly, so selection flags set here
 * are visible to whoever owns that list. onClickmain_rl moves the selection to the tapped card,
 * passes that item to the registered CallbackDonateCharityMoney, and triggers a full rebind.
 * onBindViewHolder then colours each card from its isSelected flag.
 */
package com.mitano.donate.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.callbacks.CallbackDonateCharityMoney;
import com.mitano.model.donate.DonateMoneyModel;

import java.util.ArrayList;
import java.util.List;

public class DonateCharityAmountAdapter extends RecyclerView.Adapter<DonateCharityAmountAdapter.MyViewHolder> {

    private List<DonateMoneyModel> donateMoneyModelList = new ArrayList<>();
    private Activity activity;
    /**
     * Set through setCallbackDonateCharityMoney; the null check in the click handler lets the
     * adapter work without it.
     */
    CallbackDonateCharityMoney callbackDonateCharityMoney;

    public DonateCharityAmountAdapter(List<DonateMoneyModel> donateMoneyModelList, Activity activity) {
        this.donateMoneyModelList = donateMoneyModelList;
        this.activity = activity;
    }

    public void setCallbackDonateCharityMoney(CallbackDonateCharityMoney callbackDonateCharityMoney) {
        this.callbackDonateCharityMoney = callbackDonateCharityMoney;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_donate_money, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both colour branches are needed because a recycled holder would otherwise keep a
        // highlighted background from an earlier row.
        final DonateMoneyModel currentItem = donateMoneyModelList.get(position);
        if (currentItem.isSelected()) {
            holder.background.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            holder.donate_amount.setTextColor(ContextCompat.getColor(activity,R.color.white));
        }else {
            holder.background.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            holder.donate_amount.setTextColor(ContextCompat.getColor(activity,R.color.dark_grey));
        }
        // The amount string goes through unchanged after the rupee sign and a space, so "1000"
        // shows as "₹ 1000".
        holder.donate_amount.setText(String.format("\u20B9 %s",currentItem.getAmount()));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return donateMoneyModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.donate_amount)
        AppCompatTextView donate_amount;
        @BindView(R.id.background)
        LinearLayout background;
        @BindView(R.id.click_item)
        CardView click_item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.click_item)
        void onClickmain_rl(View view) {
            // The position is read once and reused for both the guard and the lookup.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Resetting every flag first keeps the selection to a single item: if "10" was
            // selected and "500" is tapped, only "500" stays true.
            for (DonateMoneyModel ck : donateMoneyModelList) {
                ck.setSelected(false);
            }
            DonateMoneyModel currentItem = donateMoneyModelList.get(position);
            currentItem.setSelected(true);
            if (callbackDonateCharityMoney != null) {
                callbackDonateCharityMoney.donateMoney(currentItem);
            }
            // A full rebind is needed because the old selection can be on any row, and it has to
            // be repainted white.
            notifyDataSetChanged();
        }
    }
}
