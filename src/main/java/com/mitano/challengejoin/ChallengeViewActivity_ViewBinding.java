/*
 * Binds a ChallengeViewActivity's splash_icon, not_now and install_now fields to views under a
 * root view, and sends clicks on both buttons to its onClick method. The one-argument constructor
 * uses the window's decor view as that root. The two buttons are also cached here so that unbind,
 * which works only once, can remove their listeners after nulling the activity's fields.
 */
package com.mitano.challengejoin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.manojbhadane.QButton;
import com.mitano.R;

public class ChallengeViewActivity_ViewBinding implements Unbinder {
  private ChallengeViewActivity target;

  /**
   * Cached so unbind can detach the listener after the activity's not_now field has been nulled.
   */
  private View view7f090358;

  private View view7f090277;

  public ChallengeViewActivity_ViewBinding(ChallengeViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeViewActivity_ViewBinding(final ChallengeViewActivity target, View source) {
    this.target = target;

    View view;
    target.splash_icon = Utils.findRequiredViewAsType(source, R.id.splash_icon, "field 'splash_icon'", AppCompatImageView.class);
    // Throws with this description if not_now is absent under source, instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.not_now, "field 'not_now' and method 'onClick'");
    target.not_now = Utils.castView(view, R.id.not_now, "field 'not_now'", QButton.class);
    view7f090358 = view;
    // Both buttons forward to the same onClick, which switches on the view id; debouncing drops a
    // second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_now, "field 'install_now' and method 'onClick'");
    target.install_now = Utils.castView(view, R.id.install_now, "field 'install_now'", QButton.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeViewActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled cached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_icon = null;
    target.not_now = null;
    target.install_now = null;

    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
  }
}
