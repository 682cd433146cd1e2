/*
 * Connects CompleteChallengeFragment's two view fields to the views found by id in a given root,
 * and clears them again later. The constructor looks up challenge_recycler and no_challenge and
 * keeps the fragment. unbind nulls both fields and works only once, because it clears the stored
 * fragment first and throws IllegalStateException on a second call.
 */
package com.mitano.challenges.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class CompleteChallengeFragment_ViewBinding implements Unbinder {
  private CompleteChallengeFragment target;

  public CompleteChallengeFragment_ViewBinding(CompleteChallengeFragment target, View source) {
    this.target = target;

    target.challenge_recycler = Utils.findRequiredViewAsType(source, R.id.challenge_recycler, "field 'challenge_recycler'", RecyclerView.class);
    target.no_challenge = Utils.findRequiredViewAsType(source, R.id.no_challenge, "field 'no_challenge'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CompleteChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_recycler = null;
    target.no_challenge = null;
  }
}
