/*
 * Shows a weekly history screen with six labelled tabs backed by a ViewPager, and can open on a
 * tab index passed in the launching intent. onCreate inflates the layout, binds the view fields
 * and reads the "TAB" extra into the tab field. It then calls plotTabs, which builds the tabs,
 * attaches the pager adapter and keeps tabs and pages in step in both directions. The back view
 * and the system back button both finish the activity with the same slide transition.
 */
package com.mitano.historystepsoutdoor;

import android.content.Intent;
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
import com.mitano.historystepsoutdoor.adapter.HistoryStepsOutdoorPagerAdapter;

public class HistoryStepsOutdoorActivity extends BaseActivity 
{
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;

    HistoryStepsOutdoorPagerAdapter challengesPagerAdapter = null;

    int tab = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_steps_outdoor);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        header_text.setText("Week History");

        Intent intent = getIntent();
        if(intent != null) {
            // Without the extra the field stays 0, so the Walking tab opens.
            if(intent.hasExtra("TAB")) {
                tab = intent.getIntExtra("TAB",0);
            }
        }

        plotTabs();
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View v) {
        switch (v.getId()) {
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
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Walking"));

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Running"));

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Street"));

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Bonus"));

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Cycling"));

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Invalid"));

        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The adapter is sized from the tab count, so it must be created after all six tabs are
        // added.
        challengesPagerAdapter = new HistoryStepsOutdoorPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());

        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild pages.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());

        challenge_view_pager.setAdapter(challengesPagerAdapter);
        // Swiping the pager updates the selected tab here, and the tab listener below handles the
        // opposite direction.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(tab);

        challenge_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Here tab is the listener parameter, which shadows the field.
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
