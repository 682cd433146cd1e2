/*
 * Supplies slides to the slider from a private list of SliderItem objects. renewItems, deleteItem
 * and addItem change that list, and each calls notifyDataSetChanged so the slider redraws.
 * getCount and onBindViewHolder read the same list. Each view holder looks up its image and text
 * views once, when its row is inflated.
 */
package com.mitano.loyalty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.mitano.R;
import com.mitano.loyalty.model.SliderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides of an image slider: each shows its image url (Glide) with the description over it. The
 * description is hidden when empty.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH> {

    private final Context context;
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public ImageSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every slide with the given items.
     */
    public void renewItems(List<SliderItem> sliderItems) {
        // A null argument becomes an empty list. A non-null one is copied, so later changes to the
        // caller's list do not reach the slider until renewItems is called again.
        this.mSliderItems = sliderItems == null ? new ArrayList<>() : new ArrayList<>(sliderItems);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Out-of-range positions are ignored and nothing is redrawn. For example, deleteItem(3) on
        // a three-item list does nothing.
        if (position >= 0 && position < mSliderItems.size()) {
            this.mSliderItems.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider adds the view itself; passing parent still
        // gives the row its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_image_slider, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        SliderItem sliderItem = mSliderItems.get(position);

        String description = sliderItem.getDescription();
        // Whitespace-only text counts as empty, so "  " hides the view. Both branches set the
        // visibility, so a reused holder never keeps the previous slide's state.
        if (description == null || description.trim().isEmpty()) {
            viewHolder.textViewDescription.setVisibility(View.GONE);
        } else {
            viewHolder.textViewDescription.setVisibility(View.VISIBLE);
            viewHolder.textViewDescription.setText(description);
        }
        // The placeholder shows until the image URL loads. The request is tied to the adapter's
        // context, not the row view.
        Glide.with(context)
                .load(sliderItem.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.reward_placeholder))
                .into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        final AppCompatImageView imageViewBackground;
        final AppCompatTextView textViewDescription;

        SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
        }
    }
}
