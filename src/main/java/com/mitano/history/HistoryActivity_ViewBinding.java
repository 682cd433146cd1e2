/*
 * Fills HistoryActivity's four view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root. Every lookup is
 * required and typed, so a missing id or a view of another class fails at construction.
 */
package com.mitano.history;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
    target.rel_opps = Utils.findRequiredViewAsType(source, R.id.rel_opps, "field 'rel_opps'", RelativeLayout.class);
    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", AppCompatTextView.class);
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // unbind works once: it drops the target first, so a second call throws instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_recycler_view = null;
    target.rel_opps = null;
    target.detail_tv = null;
    target.gif_iv = null;
  }
}
