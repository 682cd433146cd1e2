/*
 * Binds the views of MapsActivity's layout into the activity's fields and hooks seven of them,
 * including start and stop walking, to the activity's onClick. The constructor looks ids up under
 * a root view in one fixed order and keeps each tappable view in a private field. unbind nulls the
 * activity's twenty fields and then uses those private fields to take the listeners off again.
 * Construction needs every id below present in the layout.
 */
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
 * Binds MapsActivity's views and routes every click listener below to target.onClick. unbind()
 * may run only once, because a second call throws.
 */
public class MapsActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime. The listeners do not read it; they hold the constructor's
   * final parameter.
   */
  private MapsActivity target;

  /**
   * Private, untyped copies of the seven clickable views. Only unbind reads them, after the
   * activity's typed fields are already null.
   */
  private View joinBackViewView;

  private View startWalkingView;

  private View comingSoonView;

  private View locationIndicatorView;

  private View rewardPointView;

  private View stopWalkingView;

  private View backViewView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public MapsActivity_ViewBinding(MapsActivity target) {
    // Searches the whole window, starting from its decor view, through the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view works if its subtree holds all the ids below. A missing id or a wrong type
   * throws at that point, and the fields assigned before it stay set.
   */
  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    view = Utils.findRequiredView(source, R.id.stop_walking, "field 'stop_walking' and method 'onClick'");
    // Here stop_walking must be an AppCompatImageView, unlike the text view the MapsActivityNew
    // binding expects for the same id.
    target.stop_walking = Utils.castView(view, R.id.stop_walking, "field 'stop_walking'", AppCompatImageView.class);
    stopWalkingView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick tells the views apart by its id.
        target.onClick(p0);
      }
    });
    // main_user_sheet must be a LinearLayoutCompat and takes no clicks through this binding.
    target.main_user_sheet = Utils.findRequiredViewAsType(source, R.id.main_user_sheet, "field 'main_user_sheet'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.location_indicator, "field 'location_indicator' and method 'onClick'");
    target.location_indicator = Utils.castView(view, R.id.location_indicator, "field 'location_indicator'", AppCompatImageView.class);
    locationIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from indoor_move_out through speedText are only assigned and get no listener.
    target.indoor_move_out = Utils.findRequiredViewAsType(source, R.id.indoor_move_out, "field 'indoor_move_out'", AppCompatTextView.class);
    target.bottom_layout_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_layout_sheet, "field 'bottom_layout_sheet'", RelativeLayout.class);
    target.timer_textview = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'timer_textview'", AppCompatTextView.class);
    target.gps_spoofing = Utils.findRequiredViewAsType(source, R.id.gps_spoofing, "field 'gps_spoofing'", AppCompatTextView.class);
    target.distance_text = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance_text'", AppCompatTextView.class);
    target.caloriesText = Utils.findRequiredViewAsType(source, R.id.caloriesText, "field 'caloriesText'", AppCompatTextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speedText, "field 'speedText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.reward_point, "field 'reward_point' and method 'onClick'");
    target.reward_point = Utils.castView(view, R.id.reward_point, "field 'reward_point'", AppCompatTextView.class);
    rewardPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
    target.textanim = Utils.findRequiredViewAsType(source, R.id.textanim, "field 'textanim'", TyperTextView.class);
    // coming_soon is clickable and is checked as an image view.
    view = Utils.findRequiredView(source, R.id.coming_soon, "field 'coming_soon' and method 'onClick'");
    target.coming_soon = Utils.castView(view, R.id.coming_soon, "field 'coming_soon'", AppCompatImageView.class);
    comingSoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onClick'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", AppCompatImageView.class);
    backViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_back_view, "field 'join_back_view' and method 'onClick'");
    // join_back_view is a RelativeLayout; a whole layout takes a click listener just as a single
    // view does.
    target.join_back_view = Utils.castView(view, R.id.join_back_view, "field 'join_back_view'", RelativeLayout.class);
    joinBackViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_walking, "field 'start_walking' and method 'onClick'");
    // start_walking is an image view here as well, the same as stop_walking above.
    target.start_walking = Utils.castView(view, R.id.start_walking, "field 'start_walking'", AppCompatImageView.class);
    startWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.warning_image = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'warning_image'", AppCompatImageView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", RelativeLayout.class);
    // Last lookup: if it returns, every field and all seven listeners are in place.
    target.calorie_layout = Utils.findRequiredViewAsType(source, R.id.calorie_layout, "field 'calorie_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    // After these assignments, any activity code that still reads one of these fields sees null.
    target.stop_walking = null;
    target.main_user_sheet = null;
    target.location_indicator = null;
    target.indoor_move_out = null;
    target.bottom_layout_sheet = null;
    target.timer_textview = null;
    target.gps_spoofing = null;
    target.distance_text = null;
    target.caloriesText = null;
    target.speedText = null;
    target.reward_point = null;
    target.gif_iv = null;
    target.textanim = null;
    target.coming_soon = null;
    target.back_view = null;
    target.join_back_view = null;
    target.start_walking = null;
    target.warning_image = null;
    target.warning = null;
    target.calorie_layout = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    joinBackViewView.setOnClickListener(null);
    // Each stored view is dropped right after its listener is removed, so the binding ends with no
    // view references.
    joinBackViewView = null;
    startWalkingView.setOnClickListener(null);
    startWalkingView = null;
    comingSoonView.setOnClickListener(null);
    comingSoonView = null;
    locationIndicatorView.setOnClickListener(null);
    locationIndicatorView = null;
    rewardPointView.setOnClickListener(null);
    rewardPointView = null;
    stopWalkingView.setOnClickListener(null);
    stopWalkingView = null;
    backViewView.setOnClickListener(null);
    // The binding cannot be reused after this; binding again needs a new instance.
    backViewView = null;
  }
}
