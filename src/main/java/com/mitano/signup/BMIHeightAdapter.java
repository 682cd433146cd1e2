/*
 * Feeds a RecyclerView with one text row per HeightModel, each showing the model's height followed
 * by ".0". The list passed to the constructor is kept as the same reference, so later changes to
 * it show up after a notify call on this adapter.
 */
package com.mitano.signup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.model.bmi.HeightModel;

import java.util.ArrayList;
import java.util.List;

public class BMIHeightAdapter extends RecyclerView.Adapter<BMIHeightAdapter.MyViewHolder> {
    private List<HeightModel> heightModelList = new ArrayList<>();
    private Activity mActivity;

    public BMIHeightAdapter(List<HeightModel> heightModelList, Activity rewardsActivity) {
        this.heightModelList = heightModelList;
        this.mActivity = rewardsActivity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView height_card;

        public MyViewHolder(View view) {
            super(view);
            height_card = (AppCompatTextView) view.findViewById(R.id.height_card);
        }
    }


    @Override
    public BMIHeightAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_heightcard, parent, false);
        return new BMIHeightAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BMIHeightAdapter.MyViewHolder holder, int position) {

        final HeightModel model = heightModelList.get(position);
        // A height set to 7, for example, is shown as the text 7.0.
        holder.height_card.setText(String.valueOf(model.getHeight() +".0"));

    }


    @Override
    public int getItemCount() {
        return heightModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder across positions and inflates one row layout per item.
        return position;
    }

}
