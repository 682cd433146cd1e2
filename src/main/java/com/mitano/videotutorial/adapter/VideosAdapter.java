/*
 * Shows a list of TutorialData as cards that display each tutorial name, and reports a tapped card
 * through CallbackVideoOpen. The adapter keeps the list reference it was given and does not copy
 * it, so it reads whatever that list holds at bind time. Setting the callback is optional; without
 * one, taps do nothing.
 */
package com.mitano.videotutorial.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.R;
import com.mitano.videotutorial.CallbackVideoOpen;
import com.mitano.videotutorial.model.TutorialData;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.HomeMenuBindHolder> {
    Activity mActivity;
    /**
     * This initial empty list is always replaced by the constructor argument.
     */
    List<TutorialData> videoModelList = new ArrayList<>();
    CallbackVideoOpen callbackVideoOpen;

    public VideosAdapter(Activity activity, List<TutorialData> videoData) {
        this.mActivity = activity;
        this.videoModelList = videoData;
    }

    public void setCallbackVideoOpen(CallbackVideoOpen callbackVideoOpen) {
        this.callbackVideoOpen = callbackVideoOpen;
    }

    public class HomeMenuBindHolder extends RecyclerView.ViewHolder {
        CardView card_item;
        AppCompatTextView video_title;

        public HomeMenuBindHolder(View view) {
            super(view);
            // Looked up once per holder, so binding only sets text and a listener.
            card_item = (CardView) view.findViewById(R.id.card_item);
            video_title = (AppCompatTextView) view.findViewById(R.id.video_title);
        }
    }

    @Override
    public VideosAdapter.HomeMenuBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_tutorial_item, parent, false);
        return new VideosAdapter.HomeMenuBindHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosAdapter.HomeMenuBindHolder holder, int position) {
        // Captured as final so that each card's listener opens the entry it was bound to. A
        // recycled holder gets a new listener that replaces the old one.
        final TutorialData videoModel = videoModelList.get(position);
        holder.video_title.setText(videoModel.getTutorialName());

        holder.card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setCallbackVideoOpen has been called.
                if (callbackVideoOpen != null) {
                    callbackVideoOpen.openVideo(videoModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        // onCreateViewHolder ignores the type and inflates the same layout for every type.
        return position;
    }
}
