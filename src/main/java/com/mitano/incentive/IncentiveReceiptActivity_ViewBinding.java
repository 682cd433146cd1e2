/*
 * Connects IncentiveReceiptActivity's @BindView fields and its onClick handler to the views of its
 * layout, then later detaches them. The constructor looks up each id in the source view, casts it
 * to the field's type and stores it on the activity. check_history and join_back_view also get
 * click listeners that forward to target.onClick. unbind clears the fields and listeners, and it
 * can run only once.
 */
package com.mitano.incentive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncentiveReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IncentiveReceiptActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View checkHistoryClickView;

  private View joinBackClickView;

  /**
   * Searches the decor view, so it only finds views once the activity has called setContentView.
   */
  public IncentiveReceiptActivity_ViewBinding(IncentiveReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveReceiptActivity_ViewBinding(final IncentiveReceiptActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.verification_image = Utils.findRequiredViewAsType(source, R.id.verification_image, "field 'verification_image'", AppCompatImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", AppCompatTextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", AppCompatTextView.class);
    View view;
    // Looked up as a plain View first so the same instance can serve both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.check_history, "field 'check_history' and method 'onClick'");
    target.check_history = Utils.castView(view, R.id.check_history, "field 'check_history'", AppCompatTextView.class);
    checkHistoryClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before an earlier click
    // has been handled, so rapid repeat taps do not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.trans_id = Utils.findRequiredViewAsType(source, R.id.trans_id, "field 'trans_id'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    // join_back_view is stored as a RelativeLayout and is clickable as a whole, not through a
    // child view.
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveReceiptActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verification_image = null;
    target.txt_name = null;
    target.txt_amount = null;
    target.profile_image = null;
    target.header_text = null;
    target.check_history = null;
    target.text = null;
    target.trans_id = null;
    target.date = null;
    target.join_back_view = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable after unbind.
    checkHistoryClickView.setOnClickListener(null);
    checkHistoryClickView = null;
    joinBackClickView.setOnClickListener(null);
    joinBackClickView = null;
  }
}
