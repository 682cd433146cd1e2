/*
 * Wires WinnersActivity's annotated views and its back click. The constructor looks up the
 * recycler view, the header text and join_back_view in the given root, and gives join_back_view a
 * click listener that calls target.onClick. unbind reverses this. The one-argument constructor
 * uses the window's decor view as its root, so the content view must already be set.
 */
package com.mitano.winners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class WinnersActivity_ViewBinding implements Unbinder {
  private WinnersActivity target;

  private View view7f09028b;

  public WinnersActivity_ViewBinding(WinnersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinnersActivity_ViewBinding(final WinnersActivity target, View source) {
    this.target = target;

    View view;
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WinnersActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycler_view = null;
    target.header_text = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
