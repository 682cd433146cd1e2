/*
 * Binds the activity's annotated view fields to views under a given root and routes clicks on the
 * back view to the activity's onClick, while unbind reverses both. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the layout is set.
 */
package com.mitano.historystepsoutdoor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class HistoryStepsOutdoorActivity_ViewBinding implements Unbinder {
  private HistoryStepsOutdoorActivity target;

  private View joinBackView;

  public HistoryStepsOutdoorActivity_ViewBinding(HistoryStepsOutdoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryStepsOutdoorActivity_ViewBinding(final HistoryStepsOutdoorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so fast taps do not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryStepsOutdoorActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_text = null;
    target.join_back_view = null;
    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;

    // The saved view reference lets the listener be removed after the target's field has been
    // nulled.
    joinBackView.setOnClickListener(null);
    joinBackView = null;
  }
}
