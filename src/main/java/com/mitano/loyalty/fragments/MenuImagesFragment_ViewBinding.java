/*
 * Connects the views of MenuImagesFragment to its fields when this binder is created over a given
 * root view, and sends clicks on the next and previous arrows to the fragment's onClick. The
 * constructor finds each view by id, casts it to the declared type and stores it on the fragment.
 * unbind reverses this and may run only once, after which the fragment holds no view references
 * and the arrows have no listeners.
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

public class MenuImagesFragment_ViewBinding implements Unbinder {
  private MenuImagesFragment target;

  /**
   * Kept so unbind can remove the click listener from the img_next view; view2131231207 does the
   * same for img_previous.
   */
  private View view2131231111;

  private View view2131231207;

  public MenuImagesFragment_ViewBinding(final MenuImagesFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CompactCalendarView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'monthTv'", AppCompatTextView.class);
    // The arrow is first found as a plain View so that one instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'img_next' and method 'onClick'");
    target.img_next = Utils.castView(view, R.id.img_next, "field 'img_next'", AppCompatImageView.class);
    view2131231111 = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the first one
    // has been handled. The clicked view is passed on because one onClick method serves both
    // arrows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'img_previous' and method 'onClick'");
    target.img_previous = Utils.castView(view, R.id.img_previous, "field 'img_previous'", AppCompatImageView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    target.no_image = Utils.findRequiredViewAsType(source, R.id.no_image, "field 'no_image'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MenuImagesFragment target = this.target;
    // A second unbind fails here before any field is touched, since the views below were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.monthTv = null;
    target.img_next = null;
    target.img_previous = null;
    target.sliderView = null;
    target.image_card = null;
    target.no_image = null;

    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
  }
}
