/*
 * Connects a HowToNewActivity to its layout. The two-argument constructor finds each required view
 * under a root view and stores it in the activity's fields. It also gives the back view a
 * debouncing click listener that forwards to the activity's onClick. unbind undoes this, and it
 * may run only once.
 */
package com.mitano.howto;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

/**
 * Binds the back view and the topic list, and sends back-view clicks to onClick.
 */
public class HowToNewActivity_ViewBinding implements Unbinder {
  private HowToNewActivity target;

  private View joinBackViewView;

  public HowToNewActivity_ViewBinding(HowToNewActivity target) {
    // The window's decor view is the search root, so this must run after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HowToNewActivity_ViewBinding(final HowToNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and quotes this text in the message.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.how_to_recycler = Utils.findRequiredViewAsType(source, R.id.how_to_recycler, "field 'how_to_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HowToNewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_back_view = null;
    target.how_to_recycler = null;

    // The listener captures the activity, so detaching it stops the view from keeping the activity
    // reachable.
    joinBackViewView.setOnClickListener(null);
    joinBackViewView = null;
  }
}
