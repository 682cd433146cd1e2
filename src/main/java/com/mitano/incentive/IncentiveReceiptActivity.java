/*
 * Shows a receipt for one incentive transaction. onCreate binds the layout views, then fills the
 * amount, text, transaction id and date from a SpendAmountData passed under the "INCENTIVE_DATA"
 * extra, and fills the user's name and avatar from SharedData. Both the header back view and the
 * system back key finish the screen with the slideRightToLeft transition. The history link opens
 * IncentiveHistoryActivity.
 */
package com.mitano.incentive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.incentive.SpendAmountData;
import com.mitano.utils.SharedData;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncentiveReceiptActivity extends BaseActivity {

    @BindView(R.id.txt_amount)
    AppCompatTextView txt_amount;
    @BindView(R.id.txt_name)
    AppCompatTextView txt_name;
    @BindView(R.id.text)
    AppCompatTextView text;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.check_history)
    AppCompatTextView check_history;
    @BindView(R.id.trans_id)
    AppCompatTextView trans_id;
    @BindView(R.id.date)
    AppCompatTextView date;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.verification_image)
    AppCompatImageView verification_image;
    /**
     * Stays null unless the launching intent carries "INCENTIVE_DATA", and then the four
     * transaction views keep whatever text the layout gives them.
     */
    private SpendAmountData spendAmountData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_incentive_receipt);

        // Must come after setContentView, because the binding looks views up in the window's decor
        // view; every @BindView field is null until this runs.
        ButterKnife.bind(IncentiveReceiptActivity.this);

        header_text.setText("Receipt");

        Glide.with(this).load(R.drawable.paytm_tick).into(verification_image);

        Intent intent = getIntent();
        // getSerializableExtra is cast directly, so an extra of some other Serializable type
        // throws ClassCastException here.
        if (intent != null && intent.hasExtra("INCENTIVE_DATA")){
            spendAmountData = (SpendAmountData) intent.getSerializableExtra("INCENTIVE_DATA");
        }

        if (spendAmountData != null){
            txt_amount.setText(spendAmountData.getAmount());
            text.setText(spendAmountData.getText());
            trans_id.setText(spendAmountData.getTransId());
            date.setText(spendAmountData.getDate());
        }

        // The stored value is shown as is, with no fallback text.
        String username = SharedData.getString(IncentiveReceiptActivity.this, "USERNAME");
        txt_name.setText(username);

        String gender = SharedData.getString(IncentiveReceiptActivity.this, "PROFILE_GENDER");
        String profile_url = SharedData.getString(IncentiveReceiptActivity.this, "PROFILE_IMG");
        // A non-empty URL is loaded remotely with gender art as the placeholder; with no URL the
        // gender art itself is loaded. Only "m", in any case, picks male art, so null, "" or "F"
        // all give female art.
        if (profile_url != null && !profile_url.equalsIgnoreCase("")) {
            if(gender != null && gender.equalsIgnoreCase("m")){
                Glide.with(IncentiveReceiptActivity.this)
                        .load(profile_url)
                        .apply(new RequestOptions().placeholder(R.drawable.male_art))
                        .into(profile_image);
            }else{
                Glide.with(IncentiveReceiptActivity.this)
                        .load(profile_url)
                        .apply(new RequestOptions().placeholder(R.drawable.female_art))
                        .into(profile_image);
            }
        } else {
            if(gender != null && gender.equalsIgnoreCase("m")){
                Glide.with(IncentiveReceiptActivity.this)
                        .load(R.drawable.male_art)
                        .into(profile_image);
            }else{
                Glide.with(IncentiveReceiptActivity.this)
                        .load(R.drawable.female_art)
                        .into(profile_image);
            }
        }
    }

    /**
     * One handler serves both bound views and tells them apart by view id.
     */
    @OnClick({R.id.check_history, R.id.join_back_view})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.join_back_view:

                // Header back behaves like the system back key in onBackPressed.
                finish();
                slideRightToLeft();

                break;

            case R.id.check_history:

                // The true/false flags are passed through to BaseActivity.openActivity, which
                // decides how the navigation is done.
                openActivity(IncentiveReceiptActivity.this, IncentiveHistoryActivity.class, true, false);
                slideRightToLeft();

                break;
        }
    }

    /**
     * Overrides the default back handling so that the same slide transition is used as for the
     * header back view.
     */
    @Override
    public void onBackPressed() {

        finish();
        slideRightToLeft();
    }
}
