/*
 * Binds UpMembersFragment's members_recycler_view from the inflated layout. unbind clears it
 * again, and a second unbind throws.
 */
package com.mitano.challengejoin.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class UpMembersFragment_ViewBinding implements Unbinder {
  private UpMembersFragment target;

  @UiThread
  public UpMembersFragment_ViewBinding(UpMembersFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.members_recycler_view = Utils.findRequiredViewAsType(source, R.id.members_recycler_view, "field 'members_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpMembersFragment target = this.target;
    // Guards against double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.members_recycler_view = null;
  }
}
