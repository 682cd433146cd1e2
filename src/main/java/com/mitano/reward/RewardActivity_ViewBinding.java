/*
 * Binds RewardActivity's views by id and sends clicks on the five clickable text views to its
 * single onClick. The constructor looks up each view in source, which by default is the window's
 * decor view. It assigns each view to the activity field and, for the clickable ones, keeps a
 * reference and installs a debouncing listener. unbind clears the activity fields, detaches the
 * listeners and drops the references, and it may run only once.
 */
package com.mitano.reward;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  /**
   * Held only so unbind can remove the click listeners these views were given.
   */
  private View orgTvView;
  private View globalTvView;
  private View joinOrgnisationTvView;
  private View emailOrgDetailView;
  private View callOrgDetailView;

  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the layout lacks the id
    // or the view has another type, so a layout mismatch fails here instead of later as a null
    // field.
    target.leader_recycler_view = Utils.findRequiredViewAsType(source, R.id.leader_recycler_view, "field 'leader_recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'org_tv' and method 'onClick'");
    target.org_tv = Utils.castView(view, R.id.org_tv, "field 'org_tv'", AppCompatTextView.class);
    orgTvView = view;
    // Each of the five listeners forwards to the same onClick, which switches on the view id. The
    // debouncing wrapper ignores extra clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.global_tv, "field 'global_tv' and method 'onClick'");
    target.global_tv = Utils.castView(view, R.id.global_tv, "field 'global_tv'", AppCompatTextView.class);
    globalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv' and method 'onClick'");
    target.join_orgnisation_tv = Utils.castView(view, R.id.join_orgnisation_tv, "field 'join_orgnisation_tv'", AppCompatTextView.class);
    joinOrgnisationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_org_detail, "field 'email_org_detail' and method 'onClick'");
    target.email_org_detail = Utils.castView(view, R.id.email_org_detail, "field 'email_org_detail'", AppCompatTextView.class);
    emailOrgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_org_detail, "field 'call_org_detail' and method 'onClick'");
    target.call_org_detail = Utils.castView(view, R.id.call_org_detail, "field 'call_org_detail'", AppCompatTextView.class);
    callOrgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel_org = Utils.findRequiredViewAsType(source, R.id.rel_org, "field 'rel_org'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // target is nulled on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycler_view = null;
    target.org_tv = null;
    target.global_tv = null;
    target.join_orgnisation_tv = null;
    target.email_org_detail = null;
    target.call_org_detail = null;
    target.rel_org = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    orgTvView.setOnClickListener(null);
    orgTvView = null;
    globalTvView.setOnClickListener(null);
    globalTvView = null;
    joinOrgnisationTvView.setOnClickListener(null);
    joinOrgnisationTvView = null;
    emailOrgDetailView.setOnClickListener(null);
    emailOrgDetailView = null;
    callOrgDetailView.setOnClickListener(null);
    callOrgDetailView = null;
  }
}
