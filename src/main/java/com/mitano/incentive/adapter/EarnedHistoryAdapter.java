/*
 * Shows earned-incentive records in a RecyclerView, one earned_history_rowitem row per record,
 * with its converted date, step count and credited amount. The adapter reads the caller's list
 * directly, and the divider is hidden under the final row only.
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
import com.mitano.model.incentive.IncentiveEarnedData;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class EarnedHistoryAdapter extends RecyclerView.Adapter<EarnedHistoryAdapter.MyViewHolder> {

    private List<IncentiveEarnedData> incentiveEarnedDataList = new ArrayList<>();
    private Activity activity;

    /**
     * Keeps the caller's list rather than a copy. getItemCount and onBindViewHolder read it
     * directly, so later changes to it must be followed by a notify call.
     */
    public EarnedHistoryAdapter(List<IncentiveEarnedData> incentiveEarnedDataList, Activity activity) {
        this.incentiveEarnedDataList = incentiveEarnedDataList;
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
        IncentiveEarnedData incentiveEarnedData = incentiveEarnedDataList.get(position);
        
        // Both branches set visibility because a holder can be rebound. With 3 records, positions
        // 0 and 1 show the divider and position 2 hides it.
        if (position == incentiveEarnedDataList.size() - 1){
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(Constant.convertEarnedIncentiveDate(incentiveEarnedData.getEarndate()));
        // For example, steps 5000 gives "5000 Steps", and below earnamount 20 gives "+ ₹20".
        holder.history_steps.setText(String.format("%s Steps", incentiveEarnedData.getSteps()));
        holder.history_amount.setText(String.format("+ ₹%s", incentiveEarnedData.getEarnamount()));

    }

    @Override
    public int getItemCount() {
        return incentiveEarnedDataList.size();
    }

    /**
     * Ids equal positions, so an id stays tied to a record only while the list order does not
     * change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
