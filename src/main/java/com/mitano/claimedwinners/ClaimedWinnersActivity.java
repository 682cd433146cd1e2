/*
 * Shows the claimed-winners screen: a header reading "Winner List", a back control, and a strip
 * with two tabs, "Rewards" and "Money", kept in step with a ViewPager. onCreate sets the layout
 * and binds the views through ButterKnife before building the tabs and pager, because the binding
 * looks the views up in the window's content. Both the back control and the system back button
 * close the screen the same way: they call finish() and then slideRightToLeft from BaseActivity.
 */
package com.mitano.claimedwinners;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.claimedwinners.adapter.ClaimedWinnersPagerAdapter;

public class ClaimedWinnersActivity  extends BaseActivity {
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;
    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    /**
     * Built in plotTabs from the strip's tab count, which is 2 once both tabs have been added.
     */
    ClaimedWinnersPagerAdapter claimedWinnersPagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_claimed_winners);
        // Must follow setContentView, since the bound fields are looked up in the layout it
        // installs.
        ButterKnife.bind(this);

        header_text.setText("Winner List");

        plotTabs(2);
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        // Only the back view is routed here, so any other id is ignored.
        if (view.getId() == R.id.join_back_view) {
            finish();
            slideRightToLeft();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void plotTabs(int tabCount) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Rewards"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Money"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The adapter reads getTabCount() after both addTab calls, so it receives 2.
        claimedWinnersPagerAdapter = new ClaimedWinnersPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // The offscreen limit equals the tab count, so with two pages the page that is not showing
        // stays alive instead of being torn down and rebuilt on each swipe.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(claimedWinnersPagerAdapter);
        // This listener moves the tab indicator when the user swipes the pager. The
        // OnTabSelectedListener below does the reverse and moves the pager when a tab is tapped,
        // so the two stay in step.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(0);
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
