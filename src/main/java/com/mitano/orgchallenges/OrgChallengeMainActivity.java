/*
 * Hosts the bonus challenges screen: three tabs, Upcoming, Active and Completed, paired with a
 * ViewPager whose pages come from OrgChallengesPagerAdapter. onCreate inflates the layout, binds
 * the views with ButterKnife, then builds the tabs. Two listeners keep the tab strip and the pager
 * on the same position. Both the back view and the system back finish the activity and then call
 * slideRightToLeft.
 */
package com.mitano.orgchallenges;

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
import com.mitano.orgchallenges.adapter.OrgChallengesPagerAdapter;

public class OrgChallengeMainActivity extends BaseActivity {
    OrgChallengesPagerAdapter orgChallengesPagerAdapter = null;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_org_challenges);

        // Binding must follow setContentView because it looks views up in the inflated hierarchy;
        // before it the @BindView fields are null and header_text.setText would throw.
        ButterKnife.bind(this);
        header_text.setText("Bonus Challenges");
        plotTabs(3);
    }

    @OnClick(R.id.join_back_view)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.join_back_view:
                onBackPressed();
                break;
        }
    }

    /**
     * Replaces the default back handling without calling super; finish ends the activity and
     * slideRightToLeft, inherited from BaseActivity, runs after it.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Tabs are added first because the adapter's page count and the offscreen limit both come from
     * getTabCount, here 3.
     */
    private void plotTabs(int count) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Upcoming"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Active"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Completed"));

        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        orgChallengesPagerAdapter = new OrgChallengesPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // A limit equal to the tab count keeps every page within reach of the current one, so all
        // three pages stay created while switching tabs.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(orgChallengesPagerAdapter);
        // Swiping the pager selects the matching tab through this listener, while the tab listener
        // below moves the pager when a tab is tapped.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(0); // Set current tab 0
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
