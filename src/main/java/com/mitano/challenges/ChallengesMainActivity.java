/*
 * Shows a screen with a header and three tabs (Upcoming, Active and Completed) whose pages come
 * from a ViewPager fed by ChallengesPagerAdapter. onCreate inflates the layout and binds the
 * annotated view fields. It then calls plotTabs, which builds the tabs and links them to the pager
 * in both directions. The header back view and the system back button both close the screen with
 * the same slide transition.
 */
package com.mitano.challenges;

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
import com.mitano.challenges.adapter.ChallengesPagerAdapter;

public class ChallengesMainActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so this and the other bound fields are null before
     * that call.
     */
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;

    /**
     * Created in plotTabs with the tab count, so it stays null until onCreate has run.
     */
    ChallengesPagerAdapter challengesPagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_challenges);
        // Must follow setContentView, because binding looks the fields' views up in the inflated
        // layout and fails if they are absent.
        ButterKnife.bind(this);

        header_text.setText("Challenges");
        plotTabs(3);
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

    /**
     * Tabs must be added before the adapter is built, because getTabCount() sizes both the adapter
     * and the off-screen limit. With the three tabs added here that value is 3.
     */
    private void plotTabs(int count) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Upcoming"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Active"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Completed"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        challengesPagerAdapter = new ChallengesPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild the pages.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(challengesPagerAdapter);
        // Moves the selected tab when the user swipes the pager. The tab listener below handles
        // the reverse direction, so a tapped tab moves the pager.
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
