/*
 * Binds CharityDonateFragment to its inflated layout. The constructor finds the donate button, the
 * scroll view and the amount grid, stores them in the fragment's fields, and sends button taps to
 * onClick. It does this through a DebouncingOnClickListener, which ignores repeat taps until its
 * re-enable step has run on the main thread. unbind may be called once: it clears those fields and
 * the button's listener so the views stop calling into the fragment.
 */
package com.mitano.donate.fragments;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class CharityDonateFragment_ViewBinding implements Unbinder {
  private CharityDonateFragment target;

  /**
   * Keeps the button reference for unbind, because target.donate is set to null before the
   * listener is removed.
   */
  private View donateViewField;

  public CharityDonateFragment_ViewBinding(final CharityDonateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.donate, "field 'donate' and method 'onClick'");
    target.donate = Utils.castView(view, R.id.donate, "field 'donate'", QButton.class);
    donateViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedscrollcharity = Utils.findRequiredViewAsType(source, R.id.nestedscrollcharity, "field 'nestedscrollcharity'", NestedScrollView.class);
    target.select_donate_rv = Utils.findRequiredViewAsType(source, R.id.select_donate_rv, "field 'select_donate_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityDonateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donate = null;
    target.nestedscrollcharity = null;
    target.select_donate_rv = null;

    donateViewField.setOnClickListener(null);
    donateViewField = null;
  }
}
