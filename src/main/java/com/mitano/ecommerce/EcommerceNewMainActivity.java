/*
 * Shows a two-tab screen whose tab strip and ViewPager stay in step. onCreate inflates the layout,
 * binds the views through ButterKnife, sets the header and builds the tabs. After that, page
 * swipes update the selected tab and tab taps move the pager. The back button and the back view
 * both close the screen with a right-to-left slide, while the history view opens the history
 * screen with a left-to-right slide.
 */
package com.mitano.ecommerce;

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
import com.mitano.ecommerce.adapter.EcommercePagerAdapter;

public class EcommerceNewMainActivity extends BaseActivity {
    /**
     * Created in plotTabs with the tab count, so it is null until onCreate has built the tabs.
     */
    EcommercePagerAdapter challengesPagerAdapter = null;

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
        setContentView(R.layout.activity_main_rewards);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and the header text call below needs header_text bound.
        ButterKnife.bind(this);
        header_text.setText("Global Rewards");
        plotTabs(2);
    }

    @OnClick({R.id.join_back_view, R.id.history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.history:
                openActivity(this, EcommerceHistoryActivity.class, false, false);
                slideLeftToRight();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void plotTabs(int pos) {

        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Rewards"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Offers"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The count is read after both addTab calls, so the adapter receives 2; adding a tab above
        // changes this number.
        challengesPagerAdapter = new EcommercePagerAdapter(getSupportFragmentManager(),
                challenge_tab_layout.getTabCount());
        // With an off-screen limit equal to the tab count (2), both pages are kept alive, so
        // switching tabs does not rebuild either page.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(challengesPagerAdapter);
        // Together with the tab listener below, this two-way link keeps the tab strip and the
        // pager on the same position whichever one the user moves.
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
