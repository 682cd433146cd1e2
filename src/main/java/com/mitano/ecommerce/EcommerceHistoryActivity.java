/*
 * Shows a header, a three-tab strip and a ViewPager of reward-history pages, keeping the tabs and
 * pages in step. onCreate sets the layout, binds the views through ButterKnife, then builds the
 * tabs and the adapter. The adapter takes its page count from the tab layout, so the tabs must
 * exist before it is created. Tapping the rules row opens the rules screen, and the back view or
 * system back finishes this screen with a slide transition.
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
import com.mitano.ecommerce.adapter.EcommerceHistoryAdapter;

/**
 * EcommerceHistoryActivity.java
 * Shows the reward history in tabs.
 */
public class EcommerceHistoryActivity extends BaseActivity {
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.history_tab_layout)
    TabLayout history_tab_layout;
    @BindView(R.id.history_view_pager)
    ViewPager history_view_pager;
    @BindView(R.id.rules_layout)
    RelativeLayout rules_layout;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Created in plotTabs; null until onCreate has run.
     */
    EcommerceHistoryAdapter ecommerceHistoryAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_history);
        // Must follow setContentView, because binding looks the views up in the content already
        // set.
        ButterKnife.bind(this);

        header_text.setText("Rewards History");
//        History Tab Setting
        plotTabs(3);
    }

    /**
     * Clicks on either id land in this one method, which tells them apart by view id.
     */
    @OnClick({R.id.rules_layout, R.id.join_back_view})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rules_layout:
//                Opening the rewards rules
                openActivity(this, EcommerceRulesActivity.class, false, false);
                slideLeftToRight();
                break;
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the same slide-out transition as the back view is
        // used.
        finish();
        slideRightToLeft();
    }

    private void plotTabs(int tabCount) {
        // Tab order fixes page positions: Claimed is 0, Processing 1, Delivered 2.
        history_tab_layout.addTab(history_tab_layout.newTab().setText("Claimed"));
        history_tab_layout.addTab(history_tab_layout.newTab().setText("Processing"));
        history_tab_layout.addTab(history_tab_layout.newTab().setText("Delivered"));
        history_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        history_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // getTabCount is 3 at this point, so the adapter is told there are three pages.
        ecommerceHistoryAdapter = new EcommerceHistoryAdapter(getSupportFragmentManager(), history_tab_layout.getTabCount());
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not rebuild
        // them.
        history_view_pager.setOffscreenPageLimit(history_tab_layout.getTabCount());
        history_view_pager.setAdapter(ecommerceHistoryAdapter);
        // Swipes update the selected tab, and the tab listener below handles the reverse
        // direction, keeping both in sync.
        history_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(history_tab_layout));
        history_view_pager.setCurrentItem(0);
        history_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab moves the pager to the page at the same position.
                history_view_pager.setCurrentItem(tab.getPosition());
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
