/*
 * Connects OrganisationRewardFragment to its layout. The constructor finds each bound view by id,
 * stores it in the fragment's fields, and routes clicks on the join text to the fragment's
 * onClick. unbind clears those fields, detaches the click listener and drops the target; a second
 * call throws IllegalStateException.
 */
package com.mitano.reward.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class OrganisationRewardFragment_ViewBinding implements Unbinder {
  private OrganisationRewardFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View joinOrgnisationView;

  @UiThread
  public OrganisationRewardFragment_ViewBinding(final OrganisationRewardFragment target,
      View source) {
    this.target = target;

    View view;
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv' and method 'onClick'");
    target.join_orgnisation_tv = Utils.castView(view, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv'", AppCompatTextView.class);
    joinOrgnisationView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which
    // limits opening OrganisationActivity twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.email_org_detail = Utils.findRequiredViewAsType(source, R.id.email_org_detail, "field 'email_org_detail'", AppCompatTextView.class);
    target.call_org_detail = Utils.findRequiredViewAsType(source, R.id.call_org_detail, "field 'call_org_detail'", AppCompatTextView.class);
    target.rel_org = Utils.findRequiredViewAsType(source, R.id.rel_org, "field 'rel_org'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycler_view = null;
    target.join_orgnisation_tv = null;
    target.email_org_detail = null;
    target.call_org_detail = null;
    target.rel_org = null;

    // Removing the listener stops later taps from calling onClick on a fragment whose views were
    // cleared.
    joinOrgnisationView.setOnClickListener(null);
    joinOrgnisationView = null;
  }
}
