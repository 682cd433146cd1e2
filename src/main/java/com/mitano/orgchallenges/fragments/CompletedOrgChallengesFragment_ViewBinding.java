/*
 * Links the three view fields of CompletedOrgChallengesFragment to views in its inflated layout
 * and clears them again. ButterKnife.bind in the fragment's onCreateView creates an instance.
 * unbind nulls the fields and can succeed only once per instance.
 */
package com.mitano.orgchallenges.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class CompletedOrgChallengesFragment_ViewBinding implements Unbinder {
  private CompletedOrgChallengesFragment target;

  public CompletedOrgChallengesFragment_ViewBinding(CompletedOrgChallengesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted string identifies the field in that error.
    target.organisation_recycler_view = Utils.findRequiredViewAsType(source, R.id.organisation_recycler_view, "field 'organisation_recycler_view'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", AppCompatEditText.class);
    target.no_challenges = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'no_challenges'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CompletedOrgChallengesFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organisation_recycler_view = null;
    target.search_edt = null;
    target.no_challenges = null;
  }
}
