/*
 * Binds RewardNewActivity's views by id and routes taps on join_back_view to the activity's
 * onClick. Construction looks up each required view in the source tree and assigns it to the
 * activity's fields. unbind clears those fields and detaches the click listener, and may only run
 * once.
 */
package com.mitano.reward;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;

public class RewardNewActivity_ViewBinding implements Unbinder {
  private RewardNewActivity target;

  private View view7f09028b;

  @UiThread
  public RewardNewActivity_ViewBinding(RewardNewActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardNewActivity_ViewBinding(final RewardNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is absent
    // or the view has another type.
    target.challenge_tab_layout = Utils.findRequiredViewAsType(source, R.id.challenge_tab_layout, "field 'challenge_tab_layout'", TabLayout.class);
    target.challenge_view_pager = Utils.findRequiredViewAsType(source, R.id.challenge_view_pager, "field 'challenge_view_pager'", ViewPager.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    // view7f09028b keeps the back view so unbind can remove the listener set on it here.
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one another before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardNewActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_tab_layout = null;
    target.challenge_view_pager = null;
    target.header_text = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
