/*
 * Shows outdoor activity history entries in a RecyclerView. Each row holds the entry's formatted
 * date, its time labelled as the end time and its formatted amount. Rows use the same item layout
 * as the other history adapters, and the divider is hidden on the last row.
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

import java.util.ArrayList;
import java.util.List;

public class HistoryOutdoorAdapter extends RecyclerView.Adapter<HistoryOutdoorAdapter.MyViewHolder> 
{

    /**
     * The constructor overwrites this with its argument, and that list must not be null because
     * getItemCount reads its size.
     */
    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
    private Context context;

    public HistoryOutdoorAdapter(List<HistoryStepsViewModel> historyStepsViewModelList, Context context) {
        this.historyStepsViewModelList = historyStepsViewModelList;
        this.context = context;
    }

    @Override
    public HistoryOutdoorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_steps_item_new, parent, false);

        return new HistoryOutdoorAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryOutdoorAdapter.MyViewHolder holder, int position) {
        HistoryStepsViewModel historyStepsViewModel = historyStepsViewModelList.get(position);
        // With 5 entries, position 4 hides the divider and positions 0 to 3 show it.
        if (position == historyStepsViewModelList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(Constant.convertHistoryDate(historyStepsViewModel.getDate()));
        // The stored time is reduced to a time-only string by convertJustTime before the label is
        // added.
        holder.history_time.setText("End time : " + Constant.convertJustTime(historyStepsViewModel.getTime()));
        holder.history_steps.setText(Constant.getFormatedAmount(historyStepsViewModel.getSteps()));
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
        // Each position gets its own view type, so holders are never pooled across rows.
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
