/*
 * Shows a donate screen with a two-tab strip and a ViewPager whose pages come from
 * DonatePagerAdapter. onCreate inflates the layout, binds the views through ButterKnife, sets the
 * header and builds the tabs. Two listeners keep swipes and tab taps in step. The back view and
 * the system back key both close the screen the same way.
 */
package com.mitano.donate;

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
import com.mitano.donate.adapter.DonatePagerAdapter;

public class DonateMainActivity extends BaseActivity {

    /**
     * Created in plotTabs with the tab count, so it stays null until onCreate has run.
     */
    DonatePagerAdapter challengesPagerAdapter = null;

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
        setContentView(R.layout.activity_main_donate);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout; the fields are null before this call.
        ButterKnife.bind(this);

        header_text.setText("Donate");

        plotTabs(2);

    }

    @OnClick(R.id.join_back_view)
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

    private void plotTabs(int count) {
        // The tab count read below comes from these two addTab calls, so adding a tab here also
        // gives the adapter and the offscreen limit one more page.
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Mitano"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Charity"));

        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        challengesPagerAdapter = new DonatePagerAdapter
                (getSupportFragmentManager(), challenge_tab_layout.getTabCount());

        // Keeping as many pages off screen as there are tabs (two) keeps both pages alive instead
        // of rebuilding them on each swipe.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());

        challenge_view_pager.setAdapter(challengesPagerAdapter);
        // This listener moves the tab indicator when the pager is swiped; the tab-selected
        // listener below moves the pager when a tab is tapped.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));

        //Initially setting tab position to 0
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
