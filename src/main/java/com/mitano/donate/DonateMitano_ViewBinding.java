/*
 * Attaches DonateMitano's four annotated fields to views under a root view. Clicks on the donate
 * button and the back view both go to the single onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners and may run only once. The one-argument constructor
 * uses the activity window's decor view as the root, and every required lookup throws if an id is
 * missing or the view has the wrong type.
 */
package com.mitano.donate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class DonateMitano_ViewBinding implements Unbinder {
  private DonateMitano target;

  /**
   * Kept, with the next field, so unbind can detach both click listeners.
   */
  private View view7f090199;

  private View view7f09028b;

  public DonateMitano_ViewBinding(DonateMitano target) {
    this(target, target.getWindow().getDecorView());
  }

  public DonateMitano_ViewBinding(final DonateMitano target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.donate, "field 'donate' and method 'onClick'");
    target.donate = Utils.castView(view, R.id.donate, "field 'donate'", QButton.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    target.nestedscroll = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedscroll'", NestedScrollView.class);
    target.select_donate_rv = Utils.findRequiredViewAsType(source, R.id.select_donate_rv, "field 'select_donate_rv'", RecyclerView.class);
    // Looked up only to attach the click handler; the activity has no field for the back view, so
    // view7f09028b is the only reference to it.
    view = Utils.findRequiredView(source, R.id.join_back_view, "method 'onClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DonateMitano target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donate = null;
    target.header_text = null;
    target.nestedscroll = null;
    target.select_donate_rv = null;

    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
