/*
 * Shows bonus history entries in a RecyclerView, with one row per model in the supplied list. Each
 * row holds a formatted date, a label for the bonus source and a formatted amount. Rows are
 * inflated from the shared history item layout, and the divider line is hidden on the final row.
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

public class HistoryBonusAdapter extends RecyclerView.Adapter<HistoryBonusAdapter.MyViewHolder> 
{

    /**
     * The constructor replaces this empty list with the caller's list and reads it directly, so
     * the list passed in must not be null because getItemCount calls size on it.
     */
    List<HistoryStepsViewModel> historyStepsViewModelList = new ArrayList<>();
    private Context context;

    public HistoryBonusAdapter(List<HistoryStepsViewModel> historyStepsViewModelList, Context context) {
        this.historyStepsViewModelList = historyStepsViewModelList;
        this.context = context;
    }

    @Override
    public HistoryBonusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_steps_item_new, parent, false);

        return new HistoryBonusAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryBonusAdapter.MyViewHolder holder, int position) {
        HistoryStepsViewModel historyStepsViewModel = historyStepsViewModelList.get(position);
        // For a list of 4 entries only position 3 hides the divider, and a single-entry list shows
        // none.
        if (position == historyStepsViewModelList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.history_date.setText(Constant.convertHistoryDate(historyStepsViewModel.getDate()));
        // The time field holds a bonus source code for bonus entries
        if(historyStepsViewModel.getTime() != null && !historyStepsViewModel.getTime().equalsIgnoreCase("")) {
            // Only codes 2, 13, 14, 21 and 10 are mapped to labels. Any other code leaves the text
            // as inflated or as last set on this holder, and a null or empty value does the same.
            if(historyStepsViewModel.getTime().equalsIgnoreCase("2")) {
                holder.history_time.setText(""+"Referral");
            } else if(historyStepsViewModel.getTime().equalsIgnoreCase("13")) {
                holder.history_time.setText(""+"Daily scratch");
            }  else if(historyStepsViewModel.getTime().equalsIgnoreCase("14")) {
                holder.history_time.setText(""+"Outdoor scratch");
            }else if(historyStepsViewModel.getTime().equalsIgnoreCase("21")) {
                holder.history_time.setText(""+"Video Ads");
            }  else if(historyStepsViewModel.getTime().equalsIgnoreCase("10")) {
                holder.history_time.setText(""+"Survey");
            }
        }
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
        // Returning the position as the view type gives every row its own type, so a holder is
        // only rebound at the position it was created for and none are shared between rows.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder, so binding does not search the view tree
         * again.
         */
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
