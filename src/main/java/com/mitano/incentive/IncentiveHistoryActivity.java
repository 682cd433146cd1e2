/*
 * Shows the incentive history as two swipeable pages under a tab strip. onCreate binds the views,
 * then plotTabs adds the Earned and Spend tabs and builds the pager adapter from the tab count. It
 * links pager and tabs in both directions, so a swipe selects the matching tab and a tab tap moves
 * the pager. Both the back view and the system back finish with a right-to-left slide.
 */
package com.mitano.incentive;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.incentive.adapter.IncentiveHistoryPagerAdapter;

/**
 * Incentive history with two tabs, Earned and Spend, backed by a ViewPager.
 */
public class IncentiveHistoryActivity extends BaseActivity {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.incentive_tab_layout)
    TabLayout incentive_tab_layout;
    @BindView(R.id.incentive_view_pager)
    ViewPager incentive_view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_history);
        ButterKnife.bind(this);

        plotTabs();
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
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

    private void plotTabs() {
        // The tab order must match the adapter's positions: 0 gives the Earned page and 1 gives
        // the Spend page.
        incentive_tab_layout.addTab(incentive_tab_layout.newTab().setText(getResources().getString(R.string.earned)));
        incentive_tab_layout.addTab(incentive_tab_layout.newTab().setText(getResources().getString(R.string.spend)));
        incentive_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The count is read after both tabs exist, so it is 2. Read earlier, it would give the
        // pager no pages.
        IncentiveHistoryPagerAdapter pagerAdapter = new IncentiveHistoryPagerAdapter(getSupportFragmentManager(), incentive_tab_layout.getTabCount());
        // A limit equal to the tab count keeps both pages alive while the user swipes between
        // them.
        incentive_view_pager.setOffscreenPageLimit(incentive_tab_layout.getTabCount());
        incentive_view_pager.setAdapter(pagerAdapter);
        // This links pager to tabs; the listener below links tabs to pager. Without both, swiping
        // and tapping would leave the tabs and page out of step.
        incentive_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(incentive_tab_layout));
        incentive_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                incentive_view_pager.setCurrentItem(tab.getPosition());
            }

            // Only selection needs handling; unselect and reselect leave the pager where it is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
