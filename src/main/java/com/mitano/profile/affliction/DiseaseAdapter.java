/*
 * Shows the full list of diseases as rows with a check icon and lets the user pick diseases and
 * narrow the rows by typed text. Two lists share the same DiseaseModel objects: diseaseModelList
 * keeps every item, and contactListFiltered holds the rows on screen, which the Filter replaces.
 * Tapping an unselected row reports the model through CallbackSelectDisease and then marks it
 * selected. getSelectedList reads the selection back from the full list.
 */
package com.mitano.profile.affliction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackSelectDisease;
import com.mitano.model.profile.DiseaseModel;

import java.util.ArrayList;
import java.util.List;

public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.MyViewHolder> {
    private Activity mActivity;
    /**
     * Every item ever added, in arrival order; the filter always searches this list, never the
     * shown one.
     */
    private List<DiseaseModel> diseaseModelList = new ArrayList<>();
    /**
     * Rows currently shown; it holds the same objects as diseaseModelList, so a flag set on a
     * filtered row is also seen in the full list.
     */
    private List<DiseaseModel> contactListFiltered = new ArrayList<>();
    private CallbackSelectDisease callbackSelectDisease;

    public DiseaseAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Appends to both lists without notifying the view, so call it before the adapter is attached,
     * or notify afterwards.
     */
    public void addMoreVideos(List<DiseaseModel> diseaseModelList) {
        this.diseaseModelList.addAll(diseaseModelList);
        this.contactListFiltered.addAll(diseaseModelList);
    }

    public void setCallback(CallbackSelectDisease callbackSelectDisease) {
        this.callbackSelectDisease = callbackSelectDisease;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_disease, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position indexes the filtered list, not the full one.
        DiseaseModel accountModel = contactListFiltered.get(position);
        holder.text.setText(accountModel.getName());

        // The callback runs before setSelected(true), so the receiver still sees the model as
        // unselected when it decides whether to add it. A row that is already selected only shows
        // a toast. Either way every row is redrawn, which refreshes the icon.
        holder.main.setOnClickListener(v -> {
            if (accountModel.isSelected()) {
                Toast.makeText(mActivity, "Already selected!", Toast.LENGTH_SHORT).show();
            } else {
                if (callbackSelectDisease != null) {
                    callbackSelectDisease.selectDisease(accountModel);
                }
                accountModel.setSelected(true);
            }
            notifyDataSetChanged();
        });

        // The check icon follows the model's flag, set again on every bind because holders are
        // reused.
        if (accountModel.isSelected()) {
            holder.image.setBackgroundResource(R.drawable.checkedd);
        } else {
            holder.image.setBackgroundResource(R.drawable.uncheckedd);
        }
    }

    // Each row gets its own view type, so holders are never shared between positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout main;
        AppCompatTextView text;
        AppCompatImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.text);
            this.main = itemView.findViewById(R.id.main);
            this.image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * A new Filter is built on each call; the framework runs performFiltering off the main thread
     * and publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DiseaseModel> resultList;
                // Empty text shows the full set again, as a copy of diseaseModelList.
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>(diseaseModelList);
                } else {
                    List<DiseaseModel> filteredList = new ArrayList<>();
                    for (DiseaseModel row : diseaseModelList) {
                        // Match is a case-insensitive substring test, so typing "th" keeps a row
                        // named "Asthma".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering build an ArrayList.
                contactListFiltered = (ArrayList<DiseaseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Scans the full list rather than the shown rows, so selections hidden by the current filter
     * are still returned.
     */
    public List<DiseaseModel> getSelectedList() {
        List<DiseaseModel> filteredList = new ArrayList<>();
        for (DiseaseModel row : diseaseModelList) {
            if (row.isSelected()) {
                filteredList.add(row);
            }
        }
        return filteredList;
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }
}
