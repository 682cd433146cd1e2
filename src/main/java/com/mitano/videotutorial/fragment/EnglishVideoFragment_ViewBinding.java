/*
 * Finds the fragment's required RecyclerView by id in the given root view and stores it in
 * videos_recycler. unbind sets that field back to null. Because the target is cleared on the first
 * call, calling unbind a second time throws IllegalStateException.
 */
package com.mitano.videotutorial.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitano.R;

public class EnglishVideoFragment_ViewBinding implements Unbinder {
  private EnglishVideoFragment target;

  @UiThread
  public EnglishVideoFragment_ViewBinding(EnglishVideoFragment target, View source) {
    this.target = target;

    target.videos_recycler = Utils.findRequiredViewAsType(source, R.id.videos_recycler, "field 'videos_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videos_recycler = null;
  }
}
