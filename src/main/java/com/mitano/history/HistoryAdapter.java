/*
 * Turns the signed-in user's walk records into history_item rows showing distance, walk time,
 * date, calories and a map image loaded with Glide. It holds the list it is given, and the
 * activity builds a fresh adapter for each response. A tap on a row's card passes the final_image
 * layout and a distance string to the CallbackShareWalk set through setCallbackShareWalk; with
 * none set, taps do nothing.
 */
package com.mitano.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackShareWalk;
import com.mitano.model.history.HistorySubResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    List<HistorySubResponse> historyInfoList = new ArrayList<>();
    Context mContext;
    CallbackShareWalk callbackShareWalk;

    /**
     * The list must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    public HistoryAdapter(Context mContext, List<HistorySubResponse> historyInfoList) {
        this.historyInfoList = historyInfoList;
        this.mContext = mContext;
    }

    public void setCallbackShareWalk(CallbackShareWalk callbackShareWalk) {
        this.callbackShareWalk = callbackShareWalk;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final HistorySubResponse historySubResponse = historyInfoList.get(position);

        // Value and unit are joined with one space, so distance "2.5" and unit "km" give "2.5 km",
        // and a null part prints as "null". The same text is built again for sharing.
        holder.speedinmetertext.setText(String.format("%s %s", historySubResponse.getDistance(), historySubResponse.getDistanceUnit()));
        holder.timertext.setText(historySubResponse.getWalkTime());
        holder.date_text.setText(historySubResponse.getDater());


        // Calories are made visible for signed-in rows; the guest adapter hides lin_cal in the
        // same layout.
        holder.lin_cal.setVisibility(View.VISIBLE);
        holder.caleries_text.setVisibility(View.VISIBLE);
        holder.caleries_text.setText(String.format("%s %s", historySubResponse.getCalories(), historySubResponse.getCalorieUnit()));

        // A placeholder colour shows until the image loads, and fitCenter keeps the whole image
        // inside the view.
        Glide.with(mContext)
                .load(historySubResponse.getImg())
                .apply(new RequestOptions()
                        .placeholder(R.color.placeholder)
                        .fitCenter())
                .into(holder.mapimg);

        holder.card_view.setOnClickListener(view -> {
            if (callbackShareWalk != null) {
                // The distance string is rebuilt at tap time from the bound record. Only
                // final_image, not the whole card, is rendered for sharing.
                String sharedDistanceString = String.format("%s %s", historySubResponse.getDistance(), historySubResponse.getDistanceUnit());
                callbackShareWalk.shareWalkView(holder.final_image, sharedDistanceString);
            }
        });

    }


    @Override
    public int getItemCount() {
        return historyInfoList.size();
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is only reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView speedinmetertext, timertext, date_text, caleries_text;
        AppCompatImageView mapimg;
        AppCompatImageView share_walk;
        RelativeLayout final_image;
        CardView card_view;
        LinearLayout lin_cal;

        public MyViewHolder(View view) {
            super(view);
            speedinmetertext = view.findViewById(R.id.speedinmetertext);
            timertext = view.findViewById(R.id.timertext);
            date_text = view.findViewById(R.id.date_text);
            caleries_text = view.findViewById(R.id.caleries_text);
            mapimg = view.findViewById(R.id.mapimg);
            lin_cal = view.findViewById(R.id.lin_cal);
            share_walk = view.findViewById(R.id.share_walk);
            card_view = view.findViewById(R.id.card_view);
            final_image = view.findViewById(R.id.final_image);
        }

    }

}
