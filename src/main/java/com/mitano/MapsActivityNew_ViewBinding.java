/*
 * Wires the views of MapsActivityNew's layout into the activity's fields and hooks 19 of them to
 * the activity's one onClick handler. The constructor searches a root view for each id in turn and
 * stores the typed view on the activity. For each tappable view it also keeps the raw view in a
 * private field of its own. Those private fields exist only for unbind, which first nulls every
 * activity field it set and then detaches and drops each stored listener. The constructor needs
 * every id below present under its root view.
 */
package com.mitano;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitano.R;
import com.mitano.htextview.TyperTextView;

/**
 * Binds MapsActivityNew's views and routes every click listener below to target.onClick.
 * unbind() may run only once, because a second call throws.
 */
public class MapsActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. The listeners reach it through the constructor's
   * final parameter, not through this field, so nulling this field does not stop them.
   */
  private MapsActivityNew target;

  /**
   * This and the other View fields below hold the same objects as the matching activity fields,
   * but untyped and private to the binding. That lets unbind still remove each click listener
   * after it has nulled the activity's copy.
   */
  private View footstepView;

  private View icMenuView;

  private View syncGooglefitView;

  private View walletIconView;

  private View shareLayoutView;

  private View supportlayoutView;

  private View rewardPointView;

  private View profileView;

  private View rewardLayoutView;

  private View profileLayoutView;

  private View historyLayoutView;

  private View leaderLayoutView;

  private View historyIvView;

  private View menuIconView;

  private View startWalkingView;

  private View stopWalkingView;

  private View logoutButtonView;

  private View winnersIconView;

  private View locationIndicatorView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or every
   * required lookup fails.
   */
  public MapsActivityNew_ViewBinding(MapsActivityNew target) {
    // Passes the decor view to the two-argument constructor, so lookups cover the whole window and
    // not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. source can be any view whose
   * subtree holds every id below. The first id not found aborts construction with an exception,
   * and the fields assigned before it stay set on the activity.
   */
  public MapsActivityNew_ViewBinding(final MapsActivityNew target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, stored for unbind
    // and given its listener.
    View view;
    // Each findRequired call throws if the id is not in the layout, and quotes the field text in
    // the message. The cast variants also throw if the view has a different type.
    target.caloriesText = Utils.findRequiredViewAsType(source, R.id.caloriesText, "field 'caloriesText'", AppCompatTextView.class);
    // Typed lookups like this one need no view variable, since nothing else is done with the
    // result.
    target.calorie_layout = Utils.findRequiredViewAsType(source, R.id.calorie_layout, "field 'calorie_layout'", LinearLayout.class);
    // The description names both the field and onClick, so a missing-id error shows that this view
    // was also needed for a click handler.
    view = Utils.findRequiredView(source, R.id.footstep, "field 'footstep' and method 'onClick'");
    // castView checks the view found above against the field's type instead of searching again, so
    // the layout must declare footstep as an AppCompatImageView or a subclass.
    target.footstep = Utils.castView(view, R.id.footstep, "field 'footstep'", AppCompatImageView.class);
    footstepView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and every listener in this class calls the same method, so
        // onClick must tell the views apart by p0's id.
        target.onClick(p0);
      }
    });
    // Lookups run in this order, not the field order, so when several ids are absent the exception
    // names the first one missing in this sequence.
    view = Utils.findRequiredView(source, R.id.sync_googlefit, "field 'sync_googlefit' and method 'onClick'");
    target.sync_googlefit = Utils.castView(view, R.id.sync_googlefit, "field 'sync_googlefit'", AppCompatImageView.class);
    syncGooglefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_menu, "field 'ic_menu' and method 'onClick'");
    target.ic_menu = Utils.castView(view, R.id.ic_menu, "field 'ic_menu'", AppCompatImageView.class);
    icMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_icon, "field 'wallet_icon' and method 'onClick'");
    target.wallet_icon = Utils.castView(view, R.id.wallet_icon, "field 'wallet_icon'", AppCompatImageView.class);
    walletIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field with no listener; this binding does nothing with taps on it.
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'onClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'onClick'");
    target.profile = Utils.castView(view, R.id.profile, "field 'profile'", AppCompatImageView.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from reward through distance_text are only assigned; none of them gets a click
    // listener here.
    target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", AppCompatImageView.class);
    target.fab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'fab3'", AppCompatImageView.class);
    target.fab5 = Utils.findRequiredViewAsType(source, R.id.fab5, "field 'fab5'", AppCompatImageView.class);
    target.fab6 = Utils.findRequiredViewAsType(source, R.id.fab6, "field 'fab6'", AppCompatImageView.class);
    target.fab7 = Utils.findRequiredViewAsType(source, R.id.fab7, "field 'fab7'", AppCompatImageView.class);
    target.text_logout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'text_logout'", AppCompatTextView.class);
    target.distance_text = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.profile_layout, "field 'profile_layout' and method 'onClick'");
    target.profile_layout = Utils.castView(view, R.id.profile_layout, "field 'profile_layout'", LinearLayout.class);
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_layout, "field 'reward_layout' and method 'onClick'");
    target.reward_layout = Utils.castView(view, R.id.reward_layout, "field 'reward_layout'", LinearLayout.class);
    rewardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_layout, "field 'history_layout' and method 'onClick'");
    target.history_layout = Utils.castView(view, R.id.history_layout, "field 'history_layout'", LinearLayout.class);
    historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // logout_button is cast to LinearLayout, so the layout must declare this id on a LinearLayout
    // or subclass; any other view type makes castView throw.
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logout_button' and method 'onClick'");
    target.logout_button = Utils.castView(view, R.id.logout_button, "field 'logout_button'", LinearLayout.class);
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supportlayout, "field 'supportlayout' and method 'onClick'");
    target.supportlayout = Utils.castView(view, R.id.supportlayout, "field 'supportlayout'", LinearLayout.class);
    supportlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textanim must be the app's own TyperTextView in the layout; a plain TextView with this id
    // fails the type check.
    target.textanim = Utils.findRequiredViewAsType(source, R.id.textanim, "field 'textanim'", TyperTextView.class);
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.leader_layout, "field 'leader_layout' and method 'onClick'");
    target.leader_layout = Utils.castView(view, R.id.leader_layout, "field 'leader_layout'", LinearLayout.class);
    leaderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_iv, "field 'history_iv' and method 'onClick'");
    target.history_iv = Utils.castView(view, R.id.history_iv, "field 'history_iv'", AppCompatImageView.class);
    historyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.warning_image = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'warning_image'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.start_walking, "field 'start_walking' and method 'onClick'");
    // In this layout start_walking and stop_walking are text views. The MapsActivity binding casts
    // the same ids to image views, so each layout has to match its own binding.
    target.start_walking = Utils.castView(view, R.id.start_walking, "field 'start_walking'", AppCompatTextView.class);
    startWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_walking, "field 'stop_walking' and method 'onClick'");
    target.stop_walking = Utils.castView(view, R.id.stop_walking, "field 'stop_walking'", AppCompatTextView.class);
    stopWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timer_textview = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'timer_textview'", AppCompatTextView.class);
    target.gps_spoofing = Utils.findRequiredViewAsType(source, R.id.gps_spoofing, "field 'gps_spoofing'", AppCompatTextView.class);
    target.indoor_move_out = Utils.findRequiredViewAsType(source, R.id.indoor_move_out, "field 'indoor_move_out'", AppCompatTextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speedText, "field 'speedText'", AppCompatTextView.class);
    // reward_point is a text view but still gets a click listener, as any view type can.
    view = Utils.findRequiredView(source, R.id.reward_point, "field 'reward_point' and method 'onClick'");
    target.reward_point = Utils.castView(view, R.id.reward_point, "field 'reward_point'", AppCompatTextView.class);
    rewardPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flaoting_sheet is spelled as its id and its field are. Renaming one without the other breaks
    // this line at compile time.
    target.flaoting_sheet = Utils.findRequiredViewAsType(source, R.id.flaoting_sheet, "field 'flaoting_sheet'", RelativeLayout.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", RelativeLayout.class);
    target.bottom_layout_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_layout_sheet, "field 'bottom_layout_sheet'", RelativeLayout.class);
    // No type is given, so any view with this id passes and the field stays a plain View.
    target.fabBGLayout = Utils.findRequiredView(source, R.id.fabBGLayout, "field 'fabBGLayout'");
    // menu_icon and ic_menu are separate ids with separate listeners, and both reach onClick.
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menu_icon' and method 'onClick'");
    target.menu_icon = Utils.castView(view, R.id.menu_icon, "field 'menu_icon'", AppCompatImageView.class);
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.winners_icon, "field 'winners_icon' and method 'onClick'");
    target.winners_icon = Utils.castView(view, R.id.winners_icon, "field 'winners_icon'", AppCompatImageView.class);
    winnersIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_indicator, "field 'location_indicator' and method 'onClick'");
    target.location_indicator = Utils.castView(view, R.id.location_indicator, "field 'location_indicator'", AppCompatImageView.class);
    locationIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menu_list gets no adapter or layout manager here, so the activity has to set them before any
    // items can show.
    target.menu_list = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menu_list'", RecyclerView.class);
    // Last lookup: reaching the end means every id above was found and every field set.
    target.main_user_sheet = Utils.findRequiredViewAsType(source, R.id.main_user_sheet, "field 'main_user_sheet'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field has been
    // cleared.
    MapsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    // From here on, activity code that reads any of these fields gets null. Anything still running
    // after unbind, such as a callback or timer, must check or stop first.
    target.caloriesText = null;
    target.calorie_layout = null;
    target.footstep = null;
    target.sync_googlefit = null;
    target.ic_menu = null;
    target.wallet_icon = null;
    target.version_text = null;
    target.share_layout = null;
    target.profile = null;
    target.reward = null;
    target.fab3 = null;
    target.fab5 = null;
    target.fab6 = null;
    target.fab7 = null;
    target.text_logout = null;
    target.distance_text = null;
    target.profile_layout = null;
    target.reward_layout = null;
    target.history_layout = null;
    target.logout_button = null;
    target.supportlayout = null;
    target.textanim = null;
    target.gif_iv = null;
    target.leader_layout = null;
    target.history_iv = null;
    target.warning_image = null;
    target.start_walking = null;
    target.stop_walking = null;
    target.timer_textview = null;
    target.gps_spoofing = null;
    target.indoor_move_out = null;
    target.speedText = null;
    target.reward_point = null;
    target.flaoting_sheet = null;
    target.warning = null;
    target.bottom_layout_sheet = null;
    target.fabBGLayout = null;
    target.menu_icon = null;
    target.winners_icon = null;
    target.location_indicator = null;
    target.menu_list = null;
    target.main_user_sheet = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable through its view.
    footstepView.setOnClickListener(null);
    // Dropping the view reference after removing its listener leaves the binding holding nothing
    // from the view tree.
    footstepView = null;
    icMenuView.setOnClickListener(null);
    icMenuView = null;
    syncGooglefitView.setOnClickListener(null);
    syncGooglefitView = null;
    walletIconView.setOnClickListener(null);
    walletIconView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    supportlayoutView.setOnClickListener(null);
    supportlayoutView = null;
    rewardPointView.setOnClickListener(null);
    rewardPointView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    rewardLayoutView.setOnClickListener(null);
    rewardLayoutView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
    leaderLayoutView.setOnClickListener(null);
    leaderLayoutView = null;
    historyIvView.setOnClickListener(null);
    historyIvView = null;
    menuIconView.setOnClickListener(null);
    menuIconView = null;
    startWalkingView.setOnClickListener(null);
    startWalkingView = null;
    stopWalkingView.setOnClickListener(null);
    stopWalkingView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    winnersIconView.setOnClickListener(null);
    winnersIconView = null;
    // Once this finishes the binding holds no views and no activity; it cannot bind again, only be
    // discarded.
    locationIndicatorView.setOnClickListener(null);
    locationIndicatorView = null;
  }
}
