/*
 * Shows spend records in a RecyclerView, one spend_history_rowitem row per record. Each row shows
 * a date and a time, both taken from the spend date, and the debited amount. The adapter reads the
 * caller's list directly and hides the divider under the last row only.
 */
package com.mitano.incentive.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.incentive.IncentiveSpendData;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class SpendHistoryAdapter extends RecyclerView.Adapter<SpendHistoryAdapter.MyViewHolder> {

    private List<IncentiveSpendData> incentiveSpendDataList = new ArrayList<>();
    private Activity activity;

    /**
     * Keeps the caller's list by reference; any change to it must be followed by a notify call
     * before the next layout.
     */
    public SpendHistoryAdapter(List<IncentiveSpendData> incentiveSpendData, Activity activity) {
        this.incentiveSpendDataList = incentiveSpendData;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spend_history_rowitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IncentiveSpendData incentiveSpendData = incentiveSpendDataList.get(position);

        // Both branches are needed for rebinding. With 4 records, only position 3 hides the
        // divider.
        if (position == incentiveSpendDataList.size() - 1){
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(Constant.convertChallengeDateNew(incentiveSpendData.getSpenddate()));
        // In this layout the history_steps view shows the time, converted from the same spenddate
        // as the date line, not a step count.
        holder.history_steps.setText(Constant.convertChallengeTimeNew(incentiveSpendData.getSpenddate()));
        // For example, spendamount 75 is shown as "- ₹75".
        holder.history_amount.setText(String.format("- ₹%s", incentiveSpendData.getSpendamount()));

    }

    @Override
    public int getItemCount() {
        return incentiveSpendDataList.size();
    }

    /**
     * Ids equal positions, so they match records only while the order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives each position a distinct view type, so holders are reused only for the same position.
     * onCreateViewHolder inflates one layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
