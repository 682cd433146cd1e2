// Stand-in for Auto Image Slider (com.github.smarteist:autoimageslider), not served here: only the members this app calls.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the adapters that fill a {@link SliderView}: one view holder per slide, created by
 * {@link #onCreateViewHolder(ViewGroup)} and filled by {@link #onBindViewHolder}. After the items
 * change, {@link #notifyDataSetChanged()} rebuilds the slides.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        VH holder = onCreateViewHolder(container);
        container.addView(holder.itemView);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** Holds the view of one slide. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
