/*
 * Shows two tabs, "Hindi" and "English", above a ViewPager that is driven by a VideoPagerAdapter.
 * onCreate binds the views and sets the header, then plotTabs builds the tabs and links pager and
 * tab strip in both directions. Swiping the pager updates the selected tab, and tapping a tab
 * moves the pager. The back view and the system back button both finish the activity and then play
 * slideRightToLeft.
 */
package com.mitano.videotutorial;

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

public class VideoTutorialActivity extends BaseActivity {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.video_tab_layout)
    TabLayout video_tab_layout;

    @BindView(R.id.video_view_pager)
    ViewPager video_view_pager;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    VideoPagerAdapter videoPagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tutorial);
        // Must follow setContentView, because the binding looks up required views in the inflated
        // layout and fails when they are absent.
        ButterKnife.bind(this);

        header_text.setText("Video Tutorials");
        plotTabs(2);
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        int id = view.getId(); //get view id of clicked view
        switch (id) {
            case R.id.join_back_view:
                // finish comes first, and the slide transition is then applied to that exit.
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


    private void plotTabs(int tab_count) {
        video_tab_layout.addTab(video_tab_layout.newTab().setText("Hindi"));
        video_tab_layout.addTab(video_tab_layout.newTab().setText("English"));
        video_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        video_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The page count is read from the tab strip, so it is 2 after the two addTab calls; adding
        // a tab here also adds a page.
        videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), video_tab_layout.getTabCount());
        // With the limit equal to the page count (2), both pages stay alive once created. Each
        // page therefore keeps its loaded list while the user switches tabs.
        video_view_pager.setOffscreenPageLimit(video_tab_layout.getTabCount());
        video_view_pager.setAdapter(videoPagerAdapter);
        // Keeps the tab indicator in step with swipes; the tab listener below covers the opposite
        // direction.
        video_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(video_tab_layout));
        video_view_pager.setCurrentItem(0);

        video_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                video_view_pager.setCurrentItem(tab.getPosition());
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
