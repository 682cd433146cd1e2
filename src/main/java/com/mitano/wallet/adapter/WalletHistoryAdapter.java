/*
 * Shows a list of wallet history rows in a RecyclerView, turning each WalletHistoryModel into one
 * inflated row with a converted date, a fixed type label and a prize amount. Whether amounts show
 * in rupees or dollars is decided once, in the constructor, from the stored INDIAN_USER flag, and
 * every bind reads that flag.
 */
package com.mitano.wallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.wallet.WalletHistoryModel;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.MyViewHolder> {
    private Activity activity;
    private List<WalletHistoryModel> walletHistoryModelList = new ArrayList<>();
    /**
     * Read once at construction, so a later change to the stored flag only shows up in a newly
     * built adapter.
     */
    boolean isIndian = false;

    public WalletHistoryAdapter(Activity activity, List<WalletHistoryModel> walletHistoryModelList) {
        this.activity = activity;
        // The caller's list is kept by reference, so items the caller adds or removes appear here
        // once the adapter is notified.
        this.walletHistoryModelList = walletHistoryModelList;
        isIndian = SharedData.getBool(activity, "INDIAN_USER");

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_wallet_earn, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final WalletHistoryModel walletHistoryModel = walletHistoryModelList.get(position);

        holder.history_date.setText(Constant.convertChallengeDate(walletHistoryModel.getDate()));


        // Every row gets the same type label, whatever the model holds.
        holder.history_type.setText("League/Challenge");

        // Indian users see the raw prize after a rupee sign; others see the prize passed through
        // Constant.convertINRtoDollar after a dollar sign.
        if (isIndian) {
            holder.history_amount.setText(String.format("₹ %s",walletHistoryModel.getPrize()));
        } else {
            holder.history_amount.setText(String.format("$ %s",Constant.convertINRtoDollar(walletHistoryModel.getPrize())));
        }


    }


    @Override
    public int getItemCount() {
        return walletHistoryModelList.size();
    }


    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView history_date, history_type, history_amount;

        public MyViewHolder(View view) {
            super(view);
            history_date = view.findViewById(R.id.history_date);
            history_type = view.findViewById(R.id.history_type);
            history_amount = view.findViewById(R.id.history_amount);
        }
    }

}
