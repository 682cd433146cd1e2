/*
 * Shows the league leaderboard screen: a tab strip over a view pager of leaderboard pages, a date
 * line, and a rank panel with an arc. onCreate inflates the layout, binds the views through
 * ButterKnife and builds the tabs. The tab listener and the leagueDate callback fill the date line
 * from text stored in SharedData. The leagueUser callback chooses between the rank arc and a
 * subscription prompt. Taps on the back view, the rules row and the prompt go through onClick,
 * which closes the screen or opens another activity with a slide transition.
 */
package com.mitano.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackLeagueDate;
import com.mitano.callbacks.CallbackLeagueUser;
import com.mitano.leaderboard.adapter.LeaderboardPagerAdapter;
import com.mitano.model.leaderboard.GlobalLeaderboardUserData;
import com.mitano.rules.RulesActivity;
import com.mitano.subscription.SubscriptionMainActivity;
import com.mitano.utils.ProgressBarAnimation;
import com.mitano.utils.SharedData;

/**
 * Implements both callback interfaces so that league date text and the user's league entry can be
 * handed straight to this screen.
 */
public class LeaderboardNewActivity extends BaseActivity implements CallbackLeagueDate, CallbackLeagueUser {

  @BindView(R.id.challenge_tab_layout)
  TabLayout challenge_tab_layout;
  @BindView(R.id.challenge_view_pager)
  ViewPager challenge_view_pager;
  /**
   * Created in plotTabs with a page count equal to the number of tabs, so the pager and the tab
   * strip have the same length.
   */
  LeaderboardPagerAdapter leaderboardPagerAdapter = null;
  /**
   * Hold the last texts read from SharedData; each tab event and leagueDate reads them again
   * before using them.
   */
  String leadeboardText = "", winnersText = "";
  @BindView(R.id.join_back_view)
  RelativeLayout join_back_view;
  @BindView(R.id.leaderboard_date)
  AppCompatTextView leaderboard_date;
  @BindView(R.id.arc_progress)
  ArcProgress arc_progress;
  @BindView(R.id.rules_layout)
  RelativeLayout rules_layout;
  @BindView(R.id.full_rank_layout)
  LinearLayout full_rank_layout;
  @BindView(R.id.dontshow_rank_layout)
  LinearLayout dontshow_rank_layout;
  @BindView(R.id.dontshow_rank_text)
  AppCompatTextView dontshow_rank_text;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_leaderboard);
    // Binding must come after setContentView because the bound views are looked up in the inflated
    // layout; plotTabs then depends on the bound tab layout and pager.
    ButterKnife.bind(this);
    // With 2 only the Current League tab exists, so the pager gets a single page.
    plotTabs(2);
  }

  /**
   * Sets the arc maximum to the rank and animates from 0 up to that same rank, so the arc always
   * ends full. For rank 12 the maximum is 12 and the animation runs from 0 to 12 over 1000 ms. A
   * null rank fails when it is unboxed, and leagueUser catches that.
   */
  private void startArcProgress(GlobalLeaderboardUserData userPointsInfo) {
    arc_progress.setMax(userPointsInfo.getRank());
    ProgressBarAnimation anim = new ProgressBarAnimation(arc_progress, 0.0F, userPointsInfo.getRank().intValue());
    anim.setDuration(1000);
    arc_progress.startAnimation(anim);
  }

  /**
   * Picks the action by the id of the tapped view; the binding class registers this method on all
   * three clickable views.
   */
  @OnClick({R.id.dontshow_rank_layout,R.id.join_back_view, R.id.rules_layout})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.join_back_view:
        finish();
        slideRightToLeft();
        break;
      case R.id.rules_layout:
        // Logs the rules event before starting the rules screen.
        clickLeagueRulesAnalytics();
        openActivity(LeaderboardNewActivity.this, RulesActivity.class, false, false);
        slideLeftToRight();
        break;
      case R.id.dontshow_rank_layout:
        // Tapping the no-rank prompt logs an event and then opens the subscription screen.
        facebookAnalytics("ClickOnSubscriptions");
        openActivity(getApplicationContext(), SubscriptionMainActivity.class, false, false);
        slideLeftToRight();
        break;
    }
  }

  /**
   * Builds a new AppEventsLogger on every call and logs the given event name with no parameters.
   */
  public void facebookAnalytics(String eventname) {
    AppEventsLogger logger = AppEventsLogger.newLogger(this);
    logger.logEvent(eventname);
  }

  /**
   * Does the same as facebookAnalytics with a fixed event name.
   */
  public void clickLeagueRulesAnalytics() {
    AppEventsLogger logger = AppEventsLogger.newLogger(this);
    logger.logEvent("ClickLeagueRules");
  }

  @Override
  public void onBackPressed() {
    // Works like the back view: it closes the screen and plays the same slide, without calling
    // super.onBackPressed.
    finish();
    slideRightToLeft();
  }

  // selectedPos 2 shows only the current league tab; anything else adds all three tabs
  private void plotTabs(int selectedPos) {
    if (selectedPos == 2) {
      challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Current League"));
    } else {
      challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Current League"));
      challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Winners"));
      challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Organisation"));
    }
    challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
    challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
    leaderboardPagerAdapter =
        new LeaderboardPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
    // The offscreen limit equals the tab count, so every page stays loaded while the user switches
    // between them.
    challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
    challenge_view_pager.setAdapter(leaderboardPagerAdapter);

    // Keeps the tab indicator in step when the user swipes the pager; the tab listener below
    // handles the other direction.
    challenge_view_pager.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
    challenge_view_pager.setCurrentItem(0);
    // This listener is registered after the tabs are added, so it does not run for the tab
    // selected at start; until the tab changes, the date line comes from leagueDate.
    challenge_tab_layout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            challenge_view_pager.setCurrentItem(tab.getPosition());
            // The stored texts are read fresh on each event, so values saved to SharedData later
            // show up on the next tab change.
            leadeboardText = SharedData.getString(getApplicationContext(), "LEADER_GLOBAL_TEXT");
            winnersText = SharedData.getString(getApplicationContext(), "WINNERS_ORGANIZATION_TEXT");
            // Position 0 shows the league text and position 1 the winners text; position 2,
            // Organisation, has no branch and keeps the previous text.
            if (tab.getPosition() == 0) {
              leaderboard_date.setText(leadeboardText);
            } else if (tab.getPosition() == 1) {
              leaderboard_date.setText(winnersText);
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            // Applies the same position rule to the tab being left.
            leadeboardText = SharedData.getString(getApplicationContext(), "LEADER_GLOBAL_TEXT");
            winnersText = SharedData.getString(getApplicationContext(), "WINNERS_ORGANIZATION_TEXT");
            if (tab.getPosition() == 0) {
              leaderboard_date.setText(leadeboardText);
            } else if (tab.getPosition() == 1) {
              leaderboard_date.setText(winnersText);
            }
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            // Tapping the current tab again reapplies its text and picks up any newer stored
            // value.
            leadeboardText = SharedData.getString(getApplicationContext(), "LEADER_GLOBAL_TEXT");
            winnersText = SharedData.getString(getApplicationContext(), "WINNERS_ORGANIZATION_TEXT");
            if (tab.getPosition() == 0) {
              leaderboard_date.setText(leadeboardText);
            } else if (tab.getPosition() == 1) {
              leaderboard_date.setText(winnersText);
            }
          }
        });
  }

  /**
   * The dates argument is not used; the text shown always comes from the stored LEADER_GLOBAL_TEXT
   * value.
   */
  @Override
  public void leagueDate(String dates) {
    leadeboardText = SharedData.getString(getApplicationContext(), "LEADER_GLOBAL_TEXT");
    leaderboard_date.setText(leadeboardText);
  }

  @Override
  public void leagueUser(GlobalLeaderboardUserData userPointsInfo, String userid) {
    try {
      // A null entry hides the rank panel and shows the no-rank prompt, which leads to
      // subscriptions when tapped; otherwise the panel is shown and the arc is animated.
      if (userPointsInfo != null) {
        dontshow_rank_layout.setVisibility(View.GONE);
        full_rank_layout.setVisibility(View.VISIBLE);
        startArcProgress(userPointsInfo);
      } else {
        dontshow_rank_layout.setVisibility(View.VISIBLE);
        full_rank_layout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      // Any failure, such as a null rank in startArcProgress, is printed and ignored; the layouts
      // have already been switched by that point.
      e.printStackTrace();
    }
  }
}
