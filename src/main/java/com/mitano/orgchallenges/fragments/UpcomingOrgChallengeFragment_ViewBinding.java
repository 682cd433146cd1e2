/*
 * Assigns the fragment's three view fields by looking up their ids in the given root view, and
 * sets them back to null in unbind. Because unbind clears target first, a second call throws
 * IllegalStateException.
 */
package com.mitano.orgchallenges.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class UpcomingOrgChallengeFragment_ViewBinding implements Unbinder {
  private UpcomingOrgChallengeFragment target;

  @UiThread
  public UpcomingOrgChallengeFragment_ViewBinding(UpcomingOrgChallengeFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name appears in the exception raised
    // when an id is missing or has the wrong type.
    target.organisation_recycler_view = Utils.findRequiredViewAsType(source, R.id.organisation_recycler_view, "field 'organisation_recycler_view'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", AppCompatEditText.class);
    target.no_challenges = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'no_challenges'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingOrgChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organisation_recycler_view = null;
    target.search_edt = null;
    target.no_challenges = null;
  }
}
