/*
 * Shows a static layout whose only actions close the screen. The back view, the done button and
 * the system back key all take the same finish-then-slideRightToLeft path.
 */
package com.mitano.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;

/**
 * First-run tutorial shown once after login: a short text on how the app works. "Got it" and back
 * close it.
 */
public class TutorialActivity extends BaseActivity {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.tutorial_done)
    QButton tutorial_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Must follow setContentView, because the binding looks up required views in the window
        // and throws when they are absent.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.join_back_view, R.id.tutorial_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
            case R.id.tutorial_done:
                // finish() comes before slideRightToLeft(), the same order onBackPressed uses.
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this finish() replaces the default back handling.
        finish();
        slideRightToLeft();
    }
}
