/*
 * Connects the three view fields of ActiveOrgChallengesFragment to views in its inflated layout,
 * and clears them again. The call to ButterKnife.bind in the fragment's onCreateView creates an
 * instance. unbind sets the fields back to null and may run only once.
 */
package com.mitano.orgchallenges.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class ActiveOrgChallengesFragment_ViewBinding implements Unbinder {
  private ActiveOrgChallengesFragment target;

  public ActiveOrgChallengesFragment_ViewBinding(ActiveOrgChallengesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The quoted text names the field in that error.
    target.organisation_recycler_view = Utils.findRequiredViewAsType(source, R.id.organisation_recycler_view, "field 'organisation_recycler_view'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", AppCompatEditText.class);
    target.no_challenges = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'no_challenges'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActiveOrgChallengesFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organisation_recycler_view = null;
    target.search_edt = null;
    target.no_challenges = null;
  }
}
