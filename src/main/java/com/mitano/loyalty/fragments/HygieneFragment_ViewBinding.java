/*
 * Binds HygieneFragment's fields to the views of its inflated layout and forwards clicks on
 * img_next and img_previous to its onClick. The constructor looks up each view by id and casts it
 * to the field's type. unbind may run once afterwards; it nulls those fields and detaches both
 * click listeners.
 */
package com.mitano.loyalty.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.smarteist.autoimageslider.SliderView;
import com.mitano.R;

public class HygieneFragment_ViewBinding implements Unbinder {
  private HygieneFragment target;

  /**
   * Keeps the img_next view so unbind can remove the listener set on it.
   */
  private View view7f090265;

  /**
   * Keeps the img_previous view for the same reason.
   */
  private View view7f090267;

  public HygieneFragment_ViewBinding(final HygieneFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CompactCalendarView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'monthTv'", AppCompatTextView.class);
    // findRequiredView fails if the layout has no view with this id, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'img_next' and method 'onClick'");
    target.img_next = Utils.castView(view, R.id.img_next, "field 'img_next'", AppCompatImageView.class);
    view7f090265 = view;
    // The debouncing listener filters out an immediate repeat click before passing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'img_previous' and method 'onClick'");
    target.img_previous = Utils.castView(view, R.id.img_previous, "field 'img_previous'", AppCompatImageView.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    target.no_image = Utils.findRequiredViewAsType(source, R.id.no_image, "field 'no_image'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HygieneFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.monthTv = null;
    target.img_next = null;
    target.img_previous = null;
    target.sliderView = null;
    target.image_card = null;
    target.no_image = null;

    // Removing the listeners drops the click handlers that call back into the fragment.
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
