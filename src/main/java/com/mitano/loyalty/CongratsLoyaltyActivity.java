/*
 * Shows a loyalty reward confirmation. onCreate reads the offer details from the launching Intent,
 * shows the current discount and a prompt for the next one, and keeps the venue name and id for
 * the rating screen. Close and back both go to MainNewActivity, while the rate button passes the
 * venue on to RatingLoyaltyActivity.
 */
package com.mitano.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.htextview.RainbowTextView;

public class CongratsLoyaltyActivity extends BaseActivity {
    /**
     * These defaults stay when the Intent lacks NEXT_OFFER, so the texts then read "% off" and
     * "Visit next time and get % off at ".
     */
    String nextOffer = "";
    String preOffer = "";
    String poiName = "";
    int poi_id = 0;

    @BindView(R.id.close)
    AppCompatTextView close;
    @BindView(R.id.next_offer)
    RainbowTextView next_offer;
    @BindView(R.id.restaurant_name)
    AppCompatTextView restaurant_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats_loyalty);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Only NEXT_OFFER is checked; if another string extra is absent, getStringExtra gives null
        // and the text shows "null".
        if (intent != null && intent.hasExtra("NEXT_OFFER")) {
            nextOffer = intent.getStringExtra("NEXT_OFFER");
            poiName = intent.getStringExtra("POI_NAME");
            preOffer = intent.getStringExtra("PRE_OFFER");
            poi_id = intent.getIntExtra("POI_ID", 0);
        }
        // With PRE_OFFER "20" this shows "20% off".
        next_offer.setText(preOffer + "% off");
        restaurant_name.setText("Visit next time and get " + nextOffer + "% off at " + poiName);


    }

    @OnClick({R.id.close, R.id.rate_experience})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.close:
                openActivity(this, MainNewActivity.class, true, true);
                slideRightToLeft();
                break;
            case R.id.rate_experience:
                Intent intent = new Intent(this, RatingLoyaltyActivity.class);
                // The keys sent here are lowercase "poiName" and "poi_id", unlike the uppercase
                // extras this screen receives.
                intent.putExtra("poiName", poiName);
                intent.putExtra("poi_id", poi_id);
                startActivity(intent);
                // Calling finishAffinity after startActivity closes this activity and those below
                // it in the task, so back from the rating screen does not return here.
                finishAffinity();
                slideLeftToRight();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        openActivity(this, MainNewActivity.class, true, true);
        slideRightToLeft();

    }
}
