/*
 * Shows daily step history entries with the formatted date, the sync time and the step count. Any
 * count above a stored maximum is shown as that maximum. The maximum is read once when the adapter
 * is built, so later changes to the stored value only take effect in a new adapter.
 */
package com.mitano.historystepsoutdoor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.historystepsoutdoor.model.HistoryStepsViewModel;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;

public class HistoryStepsAdapter extends RecyclerView.Adapter<HistoryStepsAdapter.MyViewHolder> {


    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
    private Context context;
    /**
     * The constructor always replaces this 30,000 initializer with the stored value.
     */
    int maxSteps = 30_000;
    public HistoryStepsAdapter(List<HistoryStepsViewModel> historyStepsViewModelList, Context context) {
        this.historyStepsViewModelList = historyStepsViewModelList;
        this.context = context;
        // The value is read from shared storage under "MAX_STEP_POINTS", and this runs once per
        // adapter.
        maxSteps = SharedData.getInt(context, "MAX_STEP_POINTS");
    }

    @Override
    public HistoryStepsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_steps_item_new, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryStepsAdapter.MyViewHolder holder, int position) {
        HistoryStepsViewModel historyStepsViewModel = historyStepsViewModelList.get(position);
        // The divider is hidden only on the final row, so a list of 3 hides it at position 2.
        if (position == historyStepsViewModelList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(Constant.convertHistoryDate(historyStepsViewModel.getDate()));
        holder.history_time.setText("Sync : " + Constant.convertJustTime(historyStepsViewModel.getTime()));
        // Displayed steps are capped at the configured maximum
        if(historyStepsViewModel.getSteps() > maxSteps) {
            holder.history_steps.setText(Constant.getFormatedAmount(maxSteps));
        } else {
            holder.history_steps.setText(Constant.getFormatedAmount(historyStepsViewModel.getSteps()));
        }
    }

    @Override
    public int getItemCount() {
        return historyStepsViewModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder pool.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView history_date, history_time, history_steps;
        View view_line;
        public MyViewHolder(View view) {
            super(view);

            history_date = view.findViewById(R.id.history_date);
            history_time = view.findViewById(R.id.history_time);
            history_steps = view.findViewById(R.id.history_steps);
            view_line = view.findViewById(R.id.view_line);
        }
    }
}
