/*
 * Shows a list of surveys passed in the launching intent and opens SurveyActivity for the one
 * tapped. onCreate binds the views, builds a SurveyManager for the stored user id, reads the
 * CustomSurvey list from the "SURVEY_LIST" extra, and attaches a BonusSurveyAdapter that calls
 * back into openSurvey. The back view and the system back key both close the screen the same way.
 */
package com.mitano.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrirex.surveysdk.SurveyManager;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackSurveyClick;
import com.mitano.paytmsurvey.SurveyActivity;
import com.mitano.utils.SharedData;

import java.util.ArrayList;

public class BonusSurveyActivity extends BaseActivity implements CallbackSurveyClick {

    @BindView(R.id.settings_recycler)
    RecyclerView settings_recycler;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /**
     * Replaced as a whole by the intent's list when that extra is present.
     */
    private ArrayList<CustomSurvey> surveyList = new ArrayList<>();
    BonusSurveyAdapter bonusSurveyAdapter = null;
    SurveyManager surveyManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bouns_survey);
        ButterKnife.bind(this);

        header_text.setText("Available Surveys");

        if(surveyList!=null && surveyList.size()>0){
            surveyList.clear();
        }

        String userId = SharedData.getString(BonusSurveyActivity.this, "USER_ID");
        SurveyManager.Builder builder = new SurveyManager.Builder(BonusSurveyActivity.this, "YOUR_SURVEY_APP_KEY").setUserId(userId+"2021");
        surveyManager = builder.build();

        Intent intent = getIntent();
        // The hasExtra check keeps the list unchanged when the screen is launched without one.
        if (intent!=null && intent.hasExtra("SURVEY_LIST")) {
            surveyList = intent.getParcelableArrayListExtra("SURVEY_LIST");
        }

        // The intent may yield a null or empty list; then no adapter or layout manager is set and
        // the list stays blank.
        if(surveyList!=null && surveyList.size()>0){
            bonusSurveyAdapter = new BonusSurveyAdapter(this, surveyList);
            bonusSurveyAdapter.setCallbackSurveyClick(this);

            LinearLayoutManager llm1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            settings_recycler.setLayoutManager(llm1);
            settings_recycler.setAdapter(bonusSurveyAdapter);
            bonusSurveyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void openSurvey(CustomSurvey customSurvey) {
        // finish only marks this activity to close and the method keeps running, so the survey
        // screen still starts and takes its place.
        finish();
        startActualSurvey(customSurvey.surveyId);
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
        // Back behaves exactly like the header's back view.
        finish();
        slideRightToLeft();
    }

    private void startActualSurvey(int surveyId) {
        Intent intent = new Intent(this, SurveyActivity.class);
        // SurveyActivity receives the id as the int extra "surveyId".
        intent.putExtra("surveyId", surveyId);
        startActivity(intent);

    }
}
