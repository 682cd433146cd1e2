/*
 * Connects OrganisationActivity's organisation_recycler_view and search_edt to views under a root
 * view, and sends clicks on search_edt to the activity's onClick. unbind clears both fields and
 * removes the listener. As in the other binding, the constructor that takes only the activity
 * looks views up from the window decor view.
 */
package com.mitano.organisation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

public class OrganisationActivity_ViewBinding implements Unbinder {
  private OrganisationActivity target;

  private View view2131297409;

  @UiThread
  public OrganisationActivity_ViewBinding(OrganisationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganisationActivity_ViewBinding(final OrganisationActivity target, View source) {
    this.target = target;

    View view;
    target.organisation_recycler_view = Utils.findRequiredViewAsType(source, R.id.organisation_recycler_view, "field 'organisation_recycler_view'", RecyclerView.class);
    // The search field gets a click handler besides being editable; onClick receives the view so
    // the activity can switch on its id.
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'search_edt' and method 'onClick'");
    target.search_edt = Utils.castView(view, R.id.search_edt, "field 'search_edt'", AppCompatEditText.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organisation_recycler_view = null;
    target.search_edt = null;

    view2131297409.setOnClickListener(null);
    view2131297409 = null;
  }
}
