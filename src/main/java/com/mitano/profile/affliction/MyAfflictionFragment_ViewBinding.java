/*
 * Links the three view fields of MyAfflictionFragment to the views in its inflated layout when
 * ButterKnife.bind is called, and fails if any id is missing or has the wrong type. unbind clears
 * those fields and throws if the bindings were already cleared.
 */
package com.mitano.profile.affliction;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class MyAfflictionFragment_ViewBinding implements Unbinder {
  private MyAfflictionFragment target;

  @UiThread
  public MyAfflictionFragment_ViewBinding(MyAfflictionFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.selected_rv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'selected_rv'", RecyclerView.class);
    target.search_disease = Utils.findRequiredViewAsType(source, R.id.search_disease, "field 'search_disease'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    MyAfflictionFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference was already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.selected_rv = null;
    target.search_disease = null;
  }
}
