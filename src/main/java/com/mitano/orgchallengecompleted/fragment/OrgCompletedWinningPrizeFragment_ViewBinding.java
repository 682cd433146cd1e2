/*
 * Binds the two views that a completed-challenge prize fragment needs from its inflated layout,
 * and clears them again on unbind. The constructor looks up the prize pool text and the rewards
 * list by id, and fails if either is absent or of the wrong type. unbind nulls both fields and can
 * succeed once.
 */
package com.mitano.orgchallengecompleted.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class OrgCompletedWinningPrizeFragment_ViewBinding implements Unbinder {
  private OrgCompletedWinningPrizeFragment target;

  public OrgCompletedWinningPrizeFragment_ViewBinding(OrgCompletedWinningPrizeFragment target,
      View source) {
    this.target = target;

    target.prize_pool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prize_pool'", AppCompatTextView.class);
    target.rewards_recycler_view = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'rewards_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrgCompletedWinningPrizeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prize_pool = null;
    target.rewards_recycler_view = null;
  }
}
