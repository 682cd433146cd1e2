/*
 * Binds each CoinHistoryData of a list to one earned_history_rowitem row: date, text and a signed
 * amount. HistoryCoinsFragment creates it with the coin list, and its subclass with the diamond
 * list. The list is kept as given, so the row count always follows its size.
 */
package com.mitano.coinsdiamondhistory.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.coinsdiamondsconversion.model.CoinHistoryData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists coin or diamond movements: date, what happened and the signed amount.
 */
public class CoinsDiamondHistoryAdapter extends RecyclerView.Adapter<CoinsDiamondHistoryAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<CoinHistoryData> coinHistoryDataList = new ArrayList<>();
    private Activity activity;

    public CoinsDiamondHistoryAdapter(List<CoinHistoryData> coinHistoryDataList, Activity activity) {
        this.coinHistoryDataList = coinHistoryDataList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView history_date, history_steps, history_amount;
        View view_line;

        public MyViewHolder(@NonNull View view) {
            super(view);
            history_date = view.findViewById(R.id.history_date);
            history_steps = view.findViewById(R.id.history_steps);
            history_amount = view.findViewById(R.id.history_amount);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earned_history_rowitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CoinHistoryData coinHistoryData = coinHistoryDataList.get(position);

        // Hides the divider under the last row so no line is drawn after the final entry; every
        // other row shows it. The else branch is needed because holders are reused.
        if (position == coinHistoryDataList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(coinHistoryData.getCreatedAt());
        holder.history_steps.setText(coinHistoryData.getText());
        // A missing amount is shown as 0 instead of failing when unboxed.
        double amount = coinHistoryData.getAmount() == null ? 0 : coinHistoryData.getAmount();
        // Only positive amounts get a "+"; a negative amount already carries the minus sign from
        // the format. "#.##" keeps at most two decimals and drops trailing zeros: 12.5 shows
        // "+12.5", -3.0 shows "-3", 2.456 shows "+2.46" and 0 shows "0".
        holder.history_amount.setText((amount > 0 ? "+" : "") + new DecimalFormat("#.##").format(amount));
    }

    @Override
    public int getItemCount() {
        return coinHistoryDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the row at the same
        // position.
        return position;
    }
}
