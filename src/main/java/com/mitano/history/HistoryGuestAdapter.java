/*
 * Turns guest walk records into the same history_item rows as HistoryAdapter, with distance, walk
 * time, date and a Glide-loaded map image but no calories. The given list is held directly and
 * must not be null. A tap on a row passes the whole card_view and a distance string such as "2.5
 * km" to the CallbackShareWalk set through setCallbackShareWalk, if one is set.
 */
package com.mitano.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.callbacks.CallbackShareWalk;
import com.mitano.model.guestuserhistory.GuestUserHistorySubResponse;

import java.util.List;

public class HistoryGuestAdapter extends RecyclerView.Adapter<HistoryGuestAdapter.MyViewHolder> {
    List<GuestUserHistorySubResponse> historyInfoList;
    Context mContext;
    CallbackShareWalk callbackShareWalk;

    public HistoryGuestAdapter(Context mContext, List<GuestUserHistorySubResponse> historyInfoList) {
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

        final GuestUserHistorySubResponse historySubResponse = historyInfoList.get(position);

        holder.speedinmetertext.setText(String.format("%s %s", historySubResponse.getDistance(), historySubResponse.getDistanceUnit()));
        holder.timertext.setText(historySubResponse.getWalkTime());
        holder.date_text.setText(historySubResponse.getDater());

        // The calorie row is hidden for guest rows, and the holder never looks up caleries_text.
        holder.lin_cal.setVisibility(View.GONE);

        // Same image options as the signed-in rows: a colour placeholder while loading, then
        // fitCenter.
        Glide.with(mContext)
                .load(historySubResponse.getImg())
                .apply(new RequestOptions()
                        .placeholder(R.color.placeholder)
                        .fitCenter())
                .into(holder.mapimg);

        // Unlike the signed-in adapter, the entire card is passed as the view to capture for the
        // shared image.
        holder.card_view.setOnClickListener(view -> {
            if (callbackShareWalk != null) {
                String sharedDistanceString = String.format("%s %s", historySubResponse.getDistance(), historySubResponse.getDistanceUnit());
                callbackShareWalk.shareWalkView(holder.card_view, sharedDistanceString);
            }
        });

    }


    @Override
    public int getItemCount() {
        return historyInfoList.size();
    }

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView speedinmetertext, timertext, date_text;
        ImageView mapimg;
        AppCompatImageView share_walk;
        CardView card_view;
        LinearLayout lin_cal;

        public MyViewHolder(View view) {
            super(view);
            speedinmetertext = view.findViewById(R.id.speedinmetertext);
            timertext = view.findViewById(R.id.timertext);
            date_text = view.findViewById(R.id.date_text);
            mapimg = view.findViewById(R.id.mapimg);
            lin_cal = view.findViewById(R.id.lin_cal);
            share_walk = view.findViewById(R.id.share_walk);
            card_view = view.findViewById(R.id.card_view);
        }

    }

}
