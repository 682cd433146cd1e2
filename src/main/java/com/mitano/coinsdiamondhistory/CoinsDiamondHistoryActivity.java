/*
 * Shows a two-tab history screen, Coins then Diamonds, whose pages come from
 * CoinsDiamondPagerAdapter inside a ViewPager. onCreate binds the views, reads an optional "TAB"
 * int extra into the tab field, and then calls plotTabs, which builds the tabs, wires up the pager
 * and opens the requested page. Listeners in both directions keep the tab strip and the pager in
 * step. The header back view and the system back button both finish the screen with the same slide
 * transition.
 */
package com.mitano.coinsdiamondhistory;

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
import com.mitano.coinsdiamondhistory.adapter.CoinsDiamondPagerAdapter;

public class CoinsDiamondHistoryActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;

    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;

    CoinsDiamondPagerAdapter challengesPagerAdapter = null;
    /**
     * Index of the page to open first: 0 for Coins and 1 for Diamonds, following the order in
     * which plotTabs adds the tabs.
     */
    int tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_coins_diamond);
        // Must run after setContentView so the annotated views exist, and before any of them is
        // used.
        ButterKnife.bind(this);
        header_text.setText("History");
        // Optional tab to open first
        Intent it = getIntent();
        if (it != null) {
            if (it.hasExtra("TAB")) {
                // Replaces the default 0 only when the extra is present.
                tab = it.getIntExtra("TAB", 0);
            }
        }

        plotTabs();
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void plotTabs() {

        // The order of these two calls fixes the positions: Coins is 0 and Diamonds is 1.
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Coins"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Diamonds"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Passing the tab count (2) gives the adapter one page per tab.
        challengesPagerAdapter = new CoinsDiamondPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // With the limit equal to the tab count, both pages stay loaded, so switching tabs never
        // rebuilds either page.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(challengesPagerAdapter);
        // Moves the tab indicator when the user swipes. It is added before setCurrentItem so that
        // the first page shown also selects its matching tab.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(tab);
        challenge_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The parameter tab shadows the field tab here; it is the tab just tapped, and its
                // position becomes the pager page.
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
