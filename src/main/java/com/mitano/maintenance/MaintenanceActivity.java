package com.mitano.maintenance;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitano.R;
import com.mitano.base.BaseActivity;

/**
 * Shown when the league-date call cannot reach the server: the app icon and an "under
 * maintenance" text.
 */
public class MaintenanceActivity extends BaseActivity {

    @BindView(R.id.splash_icon)
    AppCompatImageView splash_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);
    }
}
