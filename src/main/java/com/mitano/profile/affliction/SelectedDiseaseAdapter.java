/*
 * Shows the selected diseases as tappable chips. The fragment loads the chips through
 * addMoreVideos and gets tapped models back through CallbackCancelDisease. The adapter never
 * changes a model or removes an item itself; the receiver does that and then reloads the list.
 */
package com.mitano.profile.affliction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.callbacks.CallbackCancelDisease;
import com.mitano.model.profile.DiseaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectedDiseaseAdapter extends RecyclerView.Adapter<SelectedDiseaseAdapter.MyViewHolder> {
    private Activity mActivity;
    private List<DiseaseModel> diseaseModelList = new ArrayList<>();
    private CallbackCancelDisease callbackCancelDisease;

    public SelectedDiseaseAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    // Replaces the current items with the given list
    public void addMoreVideos(List<DiseaseModel> diseaseModelList) {
        // Copies the caller's elements instead of keeping its list, so later changes to that list
        // show only after another call and a notify.
        if (this.diseaseModelList != null && this.diseaseModelList.size() > 0) {
            this.diseaseModelList.clear();
        }

        Objects.requireNonNull(this.diseaseModelList).addAll(diseaseModelList);
    }

    public void setCallback(CallbackCancelDisease callbackCancelDisease) {
        this.callbackCancelDisease = callbackCancelDisease;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_selected_disease, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DiseaseModel accountModel = diseaseModelList.get(position);
        holder.text.setText(accountModel.getName());

        // A tap only hands the model to the callback; removing it and redrawing are left to the
        // receiver.
        holder.main.setOnClickListener(v -> {
            if (callbackCancelDisease != null) {
                callbackCancelDisease.cancelDisease(accountModel);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // As in DiseaseAdapter, each position is its own view type, so no holder is shared between
        // positions.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout main;
        AppCompatTextView text;
        AppCompatImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.text);
            this.main = itemView.findViewById(R.id.main);
            this.image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public int getItemCount() {
        return diseaseModelList.size();
    }
}
