/*
 * Shows fixed donation amounts as cards and moves a single selection between them. The constructor
 * keeps the caller's list by reference, so the caller and the holders read and flip the same
 * DonateMoneyModel flags. A tap runs MyViewHolder.onClickmain_rl, which moves the selection and
 * reports the chosen item through the CallbackDonateMoney set with setCallbackDonateMoney. It then
 * calls notifyDataSetChanged so that onBindViewHolder repaints every card from its flag.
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
import com.mitano.callbacks.CallbackDonateMoney;
import com.mitano.model.donate.DonateMoneyModel;

import java.util.ArrayList;
import java.util.List;

public class DonateAmountAdapter extends RecyclerView.Adapter<DonateAmountAdapter.MyViewHolder> {

    private List<DonateMoneyModel> donateMoneyModelList = new ArrayList<>();
    private Activity activity;
    /**
     * May stay null, in which case taps still move the selection but nothing is told about it.
     */
    CallbackDonateMoney callbackDonateMoney;

    public DonateAmountAdapter(List<DonateMoneyModel> donateMoneyModelList, Activity activity) {
        this.donateMoneyModelList = donateMoneyModelList;
        this.activity = activity;
    }

    public void setCallbackDonateMoney(CallbackDonateMoney callbackDonateMoney) {
        this.callbackDonateMoney = callbackDonateMoney;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_donate_money, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Recycled holders keep the colours of their previous item, so both branches set the
        // background and the text colour.
        final DonateMoneyModel currentItem = donateMoneyModelList.get(position);
        if (currentItem.isSelected()) {
            holder.background.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            holder.donate_amount.setTextColor(ContextCompat.getColor(activity,R.color.white));
        }else {
            holder.background.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            holder.donate_amount.setTextColor(ContextCompat.getColor(activity,R.color.dark_grey));
        }
        // Prefixes the rupee sign, so an amount of "50" is shown as "₹ 50".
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
            // A tap can arrive while the holder is being removed or before it is laid out;
            // getAdapterPosition then returns NO_POSITION (-1), and list.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Every flag is cleared before one is set, so one card ends up selected: tapping the
            // third card while the first was selected leaves only the third true.
            for (DonateMoneyModel ck : donateMoneyModelList) {
                ck.setSelected(false);
            }
            DonateMoneyModel currentItem = donateMoneyModelList.get(getAdapterPosition());
            currentItem.setSelected(true);
            if (callbackDonateMoney != null) {
                callbackDonateMoney.donateMoney(currentItem);
            }
            // Rebinding every row, not just the tapped one, is what turns the previously selected
            // card back to white with dark grey text.
            notifyDataSetChanged();
        }
    }
}
