/*
 * Wires VideoTutorialActivity's views from a root view and releases them again in unbind. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * finds each required view by id, stores it in the activity's field, and forwards clicks on the
 * back view to the activity's onClick. unbind clears the fields and the click listener.
 */
package com.mitano.videotutorial;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class VideoTutorialActivity_ViewBinding implements Unbinder {
  private VideoTutorialActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View joinBackViewRef;

  @UiThread
  public VideoTutorialActivity_ViewBinding(VideoTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTutorialActivity_ViewBinding(final VideoTutorialActivity target, View source) {
    this.target = target;

    View view;
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // This view is used both as a field and as a click source, so the error text names both.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewRef = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.video_tab_layout = Utils.findRequiredViewAsType(source, R.id.video_tab_layout, "field 'video_tab_layout'", TabLayout.class);
    target.video_view_pager = Utils.findRequiredViewAsType(source, R.id.video_view_pager, "field 'video_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTutorialActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.video_tab_layout = null;
    target.video_view_pager = null;

    joinBackViewRef.setOnClickListener(null);
    joinBackViewRef = null;
  }
}
