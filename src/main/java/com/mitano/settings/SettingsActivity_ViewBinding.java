/*
 * Connects a SettingsActivity to the views of its layout using ButterKnife helpers. The
 * constructor looks up a recycler, a header text and four clickable views and stores them in the
 * activity's fields. It sends every click on the four clickable views to the activity's single
 * onClick method, and keeps its own references to those views so unbind can detach their
 * listeners. unbind can run only once; a second call throws.
 */
package com.mitano.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f0a0050;

  private View view7f0a0098;

  private View view7f0a0099;

  private View view7f0a009a;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw at bind time, quoting the description string, when the id is
    // absent or the view has another type.
    target.settings_recycler = Utils.findRequiredViewAsType(source, R.id.settings_recycler, "field 'settings_recycler'", RecyclerView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    view7f0a0050 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_fb, "field 'open_fb' and method 'onClick'");
    target.open_fb = Utils.castView(view, R.id.open_fb, "field 'open_fb'", CardView.class);
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_twitter, "field 'open_twitter' and method 'onClick'");
    target.open_twitter = Utils.castView(view, R.id.open_twitter, "field 'open_twitter'", CardView.class);
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_instagram, "field 'open_instagram' and method 'onClick'");
    target.open_instagram = Utils.castView(view, R.id.open_instagram, "field 'open_instagram'", CardView.class);
    view7f0a009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settings_recycler = null;
    target.header_text = null;
    target.join_back_view = null;
    target.open_fb = null;
    target.open_twitter = null;
    target.open_instagram = null;

    // Removing each listener drops the anonymous class holding the activity, so the views no
    // longer keep it reachable.
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
  }
}
