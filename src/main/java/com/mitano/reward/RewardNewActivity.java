/*
 * Hosts the rewards screen: a header, a TabLayout and a ViewPager whose pages come from
 * RewardPagerAdapter. onCreate binds the views with ButterKnife, sets the header text and then
 * builds the tabs, so the bound fields are filled before they are used. The pager and tabs are
 * linked both ways, so swiping changes the selected tab and tapping a tab changes the page. The
 * back arrow and the system back button both finish the screen and call slideRightToLeft.
 */
package com.mitano.reward;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.reward.adapter.RewardPagerAdapter;

import java.util.Objects;

public class RewardNewActivity extends BaseActivity {
    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;

    RewardPagerAdapter rewardPagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reward);
        // Fills the @BindView fields; calling header_text or the tab views before this line would
        // find them null.
        ButterKnife.bind(this);
        header_text.setText("Rewards");
        plotTabs(1);
    }

    private void setAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);
        try {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only join_back_view is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                // finish comes first and slideRightToLeft runs straight after it, matching
                // onBackPressed.
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Adds one "Current League" tab, so the tab count passed to the pager adapter and used as the
     * offscreen limit is 1.
     */
    private void plotTabs(int from) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Current League"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        rewardPagerAdapter = new RewardPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // The offscreen limit equals the tab count, so every page stays in memory once created.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(rewardPagerAdapter);
        // This listener moves the tab indicator when the user swipes the pager.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(0);
        // The reverse link: selecting a tab moves the pager to that page; unselect and reselect
        // need no action.
        challenge_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                challenge_view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
