package com.mitano;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.htextview.TyperTextView;

/**
 * Binds DummyActivity's views and routes the clicks of its @OnClick list to target.onClick.
 * unbind() may run only once, because a second call throws.
 *
 * The activity's @OnClick names its views by raw id numbers, so the click lookups below use the
 * same numbers. The build pins R.id.start_walking, stop_walking, back_view, reward_point and
 * adView to exactly these values, so the clicked views are the ones the fields hold.
 */
public class DummyActivity_ViewBinding implements Unbinder {
  private DummyActivity target;

  private View startWalkingView;

  private View stopWalkingView;

  private View backViewView;

  private View rewardPointView;

  private View adViewView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public DummyActivity_ViewBinding(DummyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DummyActivity_ViewBinding(final DummyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    target.indoor_move_out = Utils.findRequiredViewAsType(source, R.id.indoor_move_out, "field 'indoor_move_out'", AppCompatTextView.class);
    target.gps_spoofing = Utils.findRequiredViewAsType(source, R.id.gps_spoofing, "field 'gps_spoofing'", AppCompatTextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", RelativeLayout.class);
    target.textanim = Utils.findRequiredViewAsType(source, R.id.textanim, "field 'textanim'", TyperTextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.textanimStop = Utils.findRequiredViewAsType(source, R.id.textanimStop, "field 'textanimStop'", TyperTextView.class);
    target.stop_walking = Utils.findRequiredViewAsType(source, R.id.stop_walking, "field 'stop_walking'", AppCompatImageView.class);
    target.start_walking = Utils.findRequiredViewAsType(source, R.id.start_walking, "field 'start_walking'", AppCompatImageView.class);
    target.back_view = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'back_view'", AppCompatImageView.class);
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
    target.warning_image = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'warning_image'", AppCompatImageView.class);
    target.timer_textview = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'timer_textview'", AppCompatTextView.class);
    target.distance_text = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance_text'", AppCompatTextView.class);
    target.caloriesText = Utils.findRequiredViewAsType(source, R.id.caloriesText, "field 'caloriesText'", AppCompatTextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speedText, "field 'speedText'", AppCompatTextView.class);
    target.reward_point = Utils.findRequiredViewAsType(source, R.id.reward_point, "field 'reward_point'", AppCompatTextView.class);
    target.bottom_layout_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_layout_sheet, "field 'bottom_layout_sheet'", RelativeLayout.class);
    target.main_user_sheet = Utils.findRequiredViewAsType(source, R.id.main_user_sheet, "field 'main_user_sheet'", LinearLayoutCompat.class);
    target.calorie_layout = Utils.findRequiredViewAsType(source, R.id.calorie_layout, "field 'calorie_layout'", LinearLayout.class);
    target.coming_soon = Utils.findRequiredViewAsType(source, R.id.coming_soon, "field 'coming_soon'", AppCompatImageView.class);
    // The click views are looked up again by the raw numbers of the @OnClick list; they are the
    // same views as the fields above (start_walking, stop_walking, back_view, reward_point), plus
    // adView, which has no field.
    view = Utils.findRequiredView(source, 2131297494, "method 'onClick'");
    startWalkingView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297503, "method 'onClick'");
    stopWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296455, "method 'onClick'");
    backViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297357, "method 'onClick'");
    rewardPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296428, "method 'onClick'");
    adViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DummyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.indoor_move_out = null;
    target.gps_spoofing = null;
    target.warning = null;
    target.textanim = null;
    target.background = null;
    target.textanimStop = null;
    target.stop_walking = null;
    target.start_walking = null;
    target.back_view = null;
    target.gif_iv = null;
    target.warning_image = null;
    target.timer_textview = null;
    target.distance_text = null;
    target.caloriesText = null;
    target.speedText = null;
    target.reward_point = null;
    target.bottom_layout_sheet = null;
    target.main_user_sheet = null;
    target.calorie_layout = null;
    target.coming_soon = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    startWalkingView.setOnClickListener(null);
    startWalkingView = null;
    stopWalkingView.setOnClickListener(null);
    stopWalkingView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;
    rewardPointView.setOnClickListener(null);
    rewardPointView = null;
    adViewView.setOnClickListener(null);
    adViewView = null;
  }
}
