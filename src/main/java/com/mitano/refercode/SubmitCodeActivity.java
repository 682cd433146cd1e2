/*
 * Screen with an editable referral-code field and a submit button, both bound by ButterKnife once
 * the layout is set.
 */
package com.mitano.refercode;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.R;
import com.mitano.base.BaseActivity;

public class SubmitCodeActivity extends BaseActivity {

    @BindView(R.id.referral_code)
    AppCompatEditText referral_code;
    @BindView(R.id.submit_code)
    AppCompatButton submit_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_code);
        // Binding has to follow setContentView because it looks up views in that layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit_code)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_code:
                break;
        }
    }

    /**
     * Finishes, then plays BaseActivity's slide transition instead of the default back animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }
}
