/*
 * Binds and releases the two view fields of ActiveChallengesFragment. The constructor looks up the
 * recycler and the no-challenge text by id with typed required lookups, and unbind sets both
 * fields to null.
 */
package com.mitano.challenges.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class ActiveChallengesFragment_ViewBinding implements Unbinder {
  private ActiveChallengesFragment target;

  public ActiveChallengesFragment_ViewBinding(ActiveChallengesFragment target, View source) {
    this.target = target;

    target.challenge_recycler = Utils.findRequiredViewAsType(source, R.id.challenge_recycler, "field 'challenge_recycler'", RecyclerView.class);
    target.no_challenge = Utils.findRequiredViewAsType(source, R.id.no_challenge, "field 'no_challenge'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActiveChallengesFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_recycler = null;
    target.no_challenge = null;
  }
}
