/*
 * Wires a main-screen activity to its views: each view is looked up by resource id, cast to its
 * expected widget type and stored in a field of the activity. Most interactive views also get a
 * click listener, and every one of those listeners forwards to the single activity method
 * onClick(View). The binding keeps its own references to the views that carry listeners, because
 * unbind() needs them to detach those listeners. Construction must happen after the activity's
 * layout is in place. unbind() may run only once, and after it every view field it clears on the
 * activity is null.
 */
package com.mitano;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;
import com.mitano.shimmer.ShimmerTextView;
import com.mitano.utils.MovableFloatingImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;
import me.ithebk.barchart.BarChart;

import uk.co.talnonia.android_fab.FloatingActionButton;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() nulls this first, so a second unbind() call sees
   * null and throws.
   */
  private MainNewActivity target;

  /**
   * Each of these private View fields holds a view that got a click listener, so unbind() can
   * detach that listener without a second id lookup. The activity does not keep every one of these
   * views in a field of its own.
   */
  private View profileRlView;

  private View whatsAppIconView;

  private View settingsIconView;

  private View howItWorksView;

  private View mainStepsLayoutView;

  private View contactMitanoSupportView;

  private View getOutdoorView;

  private View getBonusView;

  private View rankLayoutView;

  private View addCheckInView;

  private View globalRewardsEcommerceView;

  private View watchVideoView;

  private View getTutorialsView;

  private View stepPointsClickView;

  private View outdoorPointsClickView;

  private View walletLayoutView;

  private View moneywallBannerView;

  private View organisationClickView;

  private View activityLayoutView;

  private View bonusLayoutView;

  private View gamezopImageView;

  private View getRestaurantsView;

  private View winnerListView;

  private View referAndEarnView;

  private View personalTrainerView;

  private View mitanoWallView;

  private View pointsConversionView;

  private View scanMenuButtonView;

  private View goldToDiamondClickView;

  /**
   * Convenience constructor for binding straight from the activity's own window.
   */
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // The decor view is the window's root, so the lookups below search the whole content tree. If
    // the layout has not been set yet, the first required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in order and attaches the listeners. If any id is missing or has the
   * wrong type, construction throws at that point. Fields and listeners bound before that point
   * stay on the views, and no binding object is returned, so unbind() can never undo them.
   */
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a cast and a listener, so the lookup
    // happens once per id.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. A missing id or a type mismatch
    // raises an IllegalStateException whose message includes the quoted description, for example
    // "field 'spaceNavigationView'".
    target.spaceNavigationView = Utils.findRequiredViewAsType(source, R.id.spaceNavigationView, "field 'spaceNavigationView'", SpaceNavigationView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AutofitTextView.class);
    // This description mentions both the field and the method, so an error names everything that
    // depends on the id. The view is fetched untyped first, because the listener only needs a
    // plain View.
    view = Utils.findRequiredView(source, R.id.profile_rl, "field 'profile_rl' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again, and it fails
    // with the same kind of descriptive error on a mismatch.
    target.profile_rl = Utils.castView(view, R.id.profile_rl, "field 'profile_rl'", RelativeLayout.class);
    // Kept so unbind() can call setOnClickListener(null) on this exact view.
    profileRlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. Its enabled flag is static and shared by every such listener, so a tap on one bound
    // view also suppresses a near-simultaneous tap on any other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's final target parameter rather than
        // this.target, so only clearing the listener releases the activity.
        target.onClick(p0);
      }
    });
    // Same pattern as above: the field, the kept reference and the debounced listener all forward
    // to the one onClick. That method must tell the views apart by their id.
    view = Utils.findRequiredView(source, R.id.whats_app_icon, "field 'whats_app_icon' and method 'onClick'");
    target.whats_app_icon = Utils.castView(view, R.id.whats_app_icon, "field 'whats_app_icon'", AppCompatImageView.class);
    whatsAppIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_icon, "field 'settings_icon' and method 'onClick'");
    target.settings_icon = Utils.castView(view, R.id.settings_icon, "field 'settings_icon'", AppCompatImageView.class);
    settingsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only, with no listener, so the binding keeps no reference to them
    // and unbind() only nulls the activity's fields.
    target.current_league_points = Utils.findRequiredViewAsType(source, R.id.current_league_points, "field 'current_league_points'", AutofitTextView.class);
    target.current_league_rank = Utils.findRequiredViewAsType(source, R.id.current_league_rank, "field 'current_league_rank'", AutofitTextView.class);
    target.global_points = Utils.findRequiredViewAsType(source, R.id.global_points, "field 'global_points'", AutofitTextView.class);
    target.league_steps = Utils.findRequiredViewAsType(source, R.id.league_steps, "field 'league_steps'", AutofitTextView.class);
    target.outdoor_points = Utils.findRequiredViewAsType(source, R.id.outdoor_points, "field 'outdoor_points'", AutofitTextView.class);
    target.bonus_points = Utils.findRequiredViewAsType(source, R.id.bonus_points, "field 'bonus_points'", AutofitTextView.class);
    target.total_points = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'total_points'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.how_it_works, "field 'how_it_works' and method 'onClick'");
    target.how_it_works = Utils.castView(view, R.id.how_it_works, "field 'how_it_works'", RelativeLayout.class);
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout container itself is clickable here, so taps anywhere inside it reach onClick with
    // this container as the argument, unless a child consumes them.
    view = Utils.findRequiredView(source, R.id.main_steps_layout, "field 'main_steps_layout' and method 'onClick'");
    target.main_steps_layout = Utils.castView(view, R.id.main_steps_layout, "field 'main_steps_layout'", RelativeLayout.class);
    mainStepsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_mitano_support, "field 'contact_mitano_support' and method 'onClick'");
    target.contact_mitano_support = Utils.castView(view, R.id.contact_mitano_support, "field 'contact_mitano_support'", AppCompatTextView.class);
    contactMitanoSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two image views bound for display only; like the text fields, they need no entry in the
    // private references.
    target.steps_image = Utils.findRequiredViewAsType(source, R.id.steps_image, "field 'steps_image'", AppCompatImageView.class);
    target.warning_image = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'warning_image'", AppCompatImageView.class);
    // CardView targets work like the other clickable views; only the cast class differs, and a
    // layout element of another type fails the cast.
    view = Utils.findRequiredView(source, R.id.get_outdoor, "field 'get_outdoor' and method 'onClick'");
    target.get_outdoor = Utils.castView(view, R.id.get_outdoor, "field 'get_outdoor'", CardView.class);
    getOutdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_bonus, "field 'get_bonus' and method 'onClick'");
    target.get_bonus = Utils.castView(view, R.id.get_bonus, "field 'get_bonus'", CardView.class);
    getBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // BarChart and RecyclerView fields are bound for the activity to fill. No adapter or data is
    // set here, so that setup must happen after construction.
    target.bar_chart_vertical = Utils.findRequiredViewAsType(source, R.id.bar_chart_vertical, "field 'bar_chart_vertical'", BarChart.class);
    target.y_axes_recycler = Utils.findRequiredViewAsType(source, R.id.y_axes_recycler, "field 'y_axes_recycler'", RecyclerView.class);
    target.league_rank = Utils.findRequiredViewAsType(source, R.id.league_rank, "field 'league_rank'", RelativeLayout.class);
    // Bound as a LinearLayout, so the element with this id in the layout must be that type or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.rank_layout, "field 'rank_layout' and method 'onClick'");
    target.rank_layout = Utils.castView(view, R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mitano_coins = Utils.findRequiredViewAsType(source, R.id.mitano_coins, "field 'mitano_coins'", AutofitTextView.class);
    // ShimmerTextView fields come from the project's own shimmer package; the binding only stores
    // them and starts no animation.
    target.get_outdoor_text = Utils.findRequiredViewAsType(source, R.id.get_outdoor_text, "field 'get_outdoor_text'", ShimmerTextView.class);
    target.convert_tv = Utils.findRequiredViewAsType(source, R.id.convert_tv, "field 'convert_tv'", ShimmerTextView.class);
    target.get_bonus_text = Utils.findRequiredViewAsType(source, R.id.get_bonus_text, "field 'get_bonus_text'", ShimmerTextView.class);
    target.bonus_points_text = Utils.findRequiredViewAsType(source, R.id.bonus_points_text, "field 'bonus_points_text'", ShimmerTextView.class);
    target.get_tutorials_text = Utils.findRequiredViewAsType(source, R.id.get_tutorials_text, "field 'get_tutorials_text'", ShimmerTextView.class);
    target.hotels_recycler_view = Utils.findRequiredViewAsType(source, R.id.hotels_recycler_view, "field 'hotels_recycler_view'", RecyclerView.class);
    // MovableFloatingImageView receives an ordinary click listener. Any dragging behaviour is up
    // to that class, and a drag that the class does not treat as a click never reaches onClick.
    view = Utils.findRequiredView(source, R.id.add_check_in, "field 'add_check_in' and method 'onClick'");
    target.add_check_in = Utils.castView(view, R.id.add_check_in, "field 'add_check_in'", MovableFloatingImageView.class);
    addCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.global_rewards_ecommerce, "field 'global_rewards_ecommerce' and method 'onClick'");
    target.global_rewards_ecommerce = Utils.castView(view, R.id.global_rewards_ecommerce, "field 'global_rewards_ecommerce'", RelativeLayout.class);
    globalRewardsEcommerceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This second movable image view is bound exactly like the one above and also routes to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.watch_video, "field 'watch_video' and method 'onClick'");
    target.watch_video = Utils.castView(view, R.id.watch_video, "field 'watch_video'", MovableFloatingImageView.class);
    watchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_tutorials, "field 'get_tutorials' and method 'onClick'");
    target.get_tutorials = Utils.castView(view, R.id.get_tutorials, "field 'get_tutorials'", CardView.class);
    getTutorialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The points cards from here on are clickable containers, and each forwards to onClick with
    // the card view as the argument.
    view = Utils.findRequiredView(source, R.id.step_points_click, "field 'step_points_click' and method 'onClick'");
    target.step_points_click = Utils.castView(view, R.id.step_points_click, "field 'step_points_click'", CardView.class);
    stepPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outdoor_points_click, "field 'outdoor_points_click' and method 'onClick'");
    target.outdoor_points_click = Utils.castView(view, R.id.outdoor_points_click, "field 'outdoor_points_click'", CardView.class);
    outdoorPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the resource id both use the spelling jogging_cradview, and the lookup
    // needs the two to match exactly.
    target.jumping_cardview = Utils.findRequiredViewAsType(source, R.id.jumping_cardview, "field 'jumping_cardview'", CardView.class);
    target.running_cardview = Utils.findRequiredViewAsType(source, R.id.running_cardview, "field 'running_cardview'", CardView.class);
    target.jogging_cradview = Utils.findRequiredViewAsType(source, R.id.jogging_cradview, "field 'jogging_cradview'", CardView.class);
    target.cycling_cardview = Utils.findRequiredViewAsType(source, R.id.cycling_cardview, "field 'cycling_cardview'", CardView.class);
    target.bonus_list = Utils.findRequiredViewAsType(source, R.id.bonus_list, "field 'bonus_list'", RecyclerView.class);
    // A plain text field that is refreshed by the activity; the binding sets no initial value.
    target.mitano_rupees = Utils.findRequiredViewAsType(source, R.id.mitano_rupees, "field 'mitano_rupees'", AppCompatTextView.class);
    // The container is clickable while its text children above and below are bound separately for
    // display.
    view = Utils.findRequiredView(source, R.id.wallet_layout, "field 'wallet_layout' and method 'onClick'");
    target.wallet_layout = Utils.castView(view, R.id.wallet_layout, "field 'wallet_layout'", RelativeLayout.class);
    walletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daily_limit_tv = Utils.findRequiredViewAsType(source, R.id.daily_limit_tv, "field 'daily_limit_tv'", AppCompatTextView.class);
    // An image view that acts as a button; its reference is stored for unbind() like the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.moneywall_banner, "field 'moneywall_banner' and method 'onClick'");
    target.moneywall_banner = Utils.castView(view, R.id.moneywall_banner, "field 'moneywall_banner'", AppCompatImageView.class);
    moneywallBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // more_activity, less_activity and more_views are bound without listeners, so any showing or
    // hiding of them is driven from the activity.
    target.more_activity = Utils.findRequiredViewAsType(source, R.id.more_activity, "field 'more_activity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.organisation_click, "field 'organisation_click' and method 'onClick'");
    target.organisation_click = Utils.castView(view, R.id.organisation_click, "field 'organisation_click'", CardView.class);
    organisationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.less_activity = Utils.findRequiredViewAsType(source, R.id.less_activity, "field 'less_activity'", LinearLayout.class);
    target.more_views = Utils.findRequiredViewAsType(source, R.id.more_views, "field 'more_views'", LinearLayout.class);
    // The floating action button is bound for display only; any click handling for it is not
    // attached by this binding.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.activity_layout, "field 'activity_layout' and method 'onClick'");
    target.activity_layout = Utils.castView(view, R.id.activity_layout, "field 'activity_layout'", RelativeLayout.class);
    activityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another list view whose adapter the activity must supply after binding.
    target.points_recycler_view = Utils.findRequiredViewAsType(source, R.id.points_recycler_view, "field 'points_recycler_view'", RecyclerView.class);
    target.mitano_diamonds = Utils.findRequiredViewAsType(source, R.id.mitano_diamonds, "field 'mitano_diamonds'", AutofitTextView.class);
    target.mitano_rupee_icon = Utils.findRequiredViewAsType(source, R.id.mitano_rupee_icon, "field 'mitano_rupee_icon'", AppCompatImageView.class);
    // From here on the views get only a listener: the description names just the method, and the
    // activity has no field for them. The kept private reference is the only handle on each.
    view = Utils.findRequiredView(source, R.id.bonus_layout, "method 'onClick'");
    bonusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only binding; a missing id still throws, because the lookup is a required one.
    view = Utils.findRequiredView(source, R.id.gamezop_image, "method 'onClick'");
    gamezopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_restaurants, "method 'onClick'");
    getRestaurantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only bindings continue; each view is still checked to exist, but its type is never
    // checked because it is never cast.
    view = Utils.findRequiredView(source, R.id.winner_list, "method 'onClick'");
    winnerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_and_earn, "method 'onClick'");
    referAndEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_trainer, "method 'onClick'");
    personalTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every handler here, this one passes the clicked view itself, so onClick can switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.mitano_wall, "method 'onClick'");
    mitanoWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.points_conversion, "method 'onClick'");
    pointsConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only binding of the scan button; it shares the global debounce with every other
    // bound view.
    view = Utils.findRequiredView(source, R.id.scan_menu_button, "method 'onClick'");
    scanMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener-only binding. After this the constructor returns and the binding is fully
    // active.
    view = Utils.findRequiredView(source, R.id.gold_to_diamond_click, "method 'onClick'");
    goldToDiamondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every view reference and listener. It must be called once, typically when the
   * activity's views are torn down, so that neither the binding nor the listeners keep the
   * activity alive.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the work begins, which makes a
    // repeated call fail fast.
    MainNewActivity target = this.target;
    // A second call finds the field already null and throws, instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from holding views after unbinding.
    // Any activity code that touches these fields afterwards gets a NullPointerException.
    target.spaceNavigationView = null;
    target.user_image = null;
    target.user_name = null;
    target.profile_rl = null;
    target.whats_app_icon = null;
    target.settings_icon = null;
    target.current_league_points = null;
    target.current_league_rank = null;
    target.global_points = null;
    target.league_steps = null;
    target.outdoor_points = null;
    target.bonus_points = null;
    target.total_points = null;
    target.how_it_works = null;
    target.main_steps_layout = null;
    target.contact_mitano_support = null;
    target.steps_image = null;
    target.warning_image = null;
    target.get_outdoor = null;
    target.get_bonus = null;
    target.bar_chart_vertical = null;
    target.y_axes_recycler = null;
    target.league_rank = null;
    target.rank_layout = null;
    target.mitano_coins = null;
    target.get_outdoor_text = null;
    target.convert_tv = null;
    target.get_bonus_text = null;
    target.bonus_points_text = null;
    target.get_tutorials_text = null;
    target.hotels_recycler_view = null;
    target.add_check_in = null;
    target.global_rewards_ecommerce = null;
    target.watch_video = null;
    target.get_tutorials = null;
    target.step_points_click = null;
    target.outdoor_points_click = null;
    target.jumping_cardview = null;
    target.running_cardview = null;
    target.jogging_cradview = null;
    target.cycling_cardview = null;
    target.bonus_list = null;
    // Display-only fields are only nulled. They have no listener to detach, because none was
    // attached.
    target.mitano_rupees = null;
    target.wallet_layout = null;
    target.daily_limit_tv = null;
    target.moneywall_banner = null;
    target.more_activity = null;
    target.organisation_click = null;
    target.less_activity = null;
    target.more_views = null;
    target.fab = null;
    target.activity_layout = null;
    target.points_recycler_view = null;
    target.mitano_diamonds = null;
    target.mitano_rupee_icon = null;

    // Each listener is detached before its reference is dropped, because the listener holds the
    // activity through its captured target. Removing it breaks that link even if the view outlives
    // the binding.
    profileRlView.setOnClickListener(null);
    profileRlView = null;
    whatsAppIconView.setOnClickListener(null);
    whatsAppIconView = null;
    settingsIconView.setOnClickListener(null);
    settingsIconView = null;
    howItWorksView.setOnClickListener(null);
    howItWorksView = null;
    mainStepsLayoutView.setOnClickListener(null);
    mainStepsLayoutView = null;
    contactMitanoSupportView.setOnClickListener(null);
    contactMitanoSupportView = null;
    getOutdoorView.setOnClickListener(null);
    getOutdoorView = null;
    getBonusView.setOnClickListener(null);
    getBonusView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    addCheckInView.setOnClickListener(null);
    addCheckInView = null;
    globalRewardsEcommerceView.setOnClickListener(null);
    globalRewardsEcommerceView = null;
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    getTutorialsView.setOnClickListener(null);
    getTutorialsView = null;
    stepPointsClickView.setOnClickListener(null);
    stepPointsClickView = null;
    outdoorPointsClickView.setOnClickListener(null);
    outdoorPointsClickView = null;
    walletLayoutView.setOnClickListener(null);
    walletLayoutView = null;
    moneywallBannerView.setOnClickListener(null);
    moneywallBannerView = null;
    organisationClickView.setOnClickListener(null);
    organisationClickView = null;
    activityLayoutView.setOnClickListener(null);
    activityLayoutView = null;
    // The listener-only views are detached the same way. Without the kept references there would
    // be no way to reach them here.
    bonusLayoutView.setOnClickListener(null);
    bonusLayoutView = null;
    gamezopImageView.setOnClickListener(null);
    gamezopImageView = null;
    getRestaurantsView.setOnClickListener(null);
    getRestaurantsView = null;
    winnerListView.setOnClickListener(null);
    winnerListView = null;
    referAndEarnView.setOnClickListener(null);
    referAndEarnView = null;
    personalTrainerView.setOnClickListener(null);
    personalTrainerView = null;
    mitanoWallView.setOnClickListener(null);
    mitanoWallView = null;
    pointsConversionView.setOnClickListener(null);
    pointsConversionView = null;
    scanMenuButtonView.setOnClickListener(null);
    scanMenuButtonView = null;
    // The final detach. After this the binding holds no views and no activity, so it is inert and
    // cannot be reused.
    goldToDiamondClickView.setOnClickListener(null);
    goldToDiamondClickView = null;
  }
}
