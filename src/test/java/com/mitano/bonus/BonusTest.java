package com.mitano.bonus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;
import com.mitano.paytmsurvey.SurveyActivity;
import com.mitano.utils.SharedData;
import com.obrirex.surveysdk.MphActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J42, J43: surveys and video ads for bonus points from the home screen's bonus tile. */
public class BonusTest extends ScreenTestBase {

    /** The user's bonus points as the home screen shows them, once its reply is in. */
    private static String homeBonus(MainNewActivity home) throws Exception {
        String userId = SharedData.getString(home, "USER_ID");
        String points = post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data").get("bonuspoint").getAsString();
        waitUntil(() -> points.equals(text(home.getWindow().getDecorView(), R.id.bonus_points)));
        return points;
    }

    /** Home's bonus tile as the given user, then the bonus screen once its rows are listed. */
    private static BonusActivity bonus(String userId, int[] homePoints) throws Exception {
        signIn(userId);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        homePoints[0] = Integer.parseInt(homeBonus(home));
        BonusActivity bonus = click(home.findViewById(R.id.get_bonus));
        RecyclerView rows = bonus.findViewById(R.id.recycler_list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals(String.valueOf(homePoints[0]), text(bonus.getWindow().getDecorView(), R.id.bonus_points));
        return bonus;
    }

    private static void tapRow(BonusActivity bonus, int position) {
        row(bonus.findViewById(R.id.recycler_list), position).findViewById(R.id.cv_cardview).performClick();
    }

    @Test
    public void surveysOpenFromTheBonusScreenAndARewardAddsBonusPoints() throws Exception {
        int[] before = new int[1];
        BonusActivity bonus = bonus("1", before);
        assertEquals("Paytm cash", text(row(bonus.findViewById(R.id.recycler_list), 0), R.id.getBonustext));

        // the survey SDK's list for this member
        tapRow(bonus, 0);
        BonusSurveyActivity list = open(nextScreen());
        RecyclerView surveys = list.findViewById(R.id.settings_recycler);
        waitUntil(() -> surveys.getAdapter() != null && surveys.getAdapter().getItemCount() == 2);
        assertEquals("Food habits", text(row(surveys, 0), R.id.text_setting));
        row(surveys, 1).findViewById(R.id.card_item).performClick();
        Intent survey = nextScreen();
        assertEquals(SurveyActivity.class.getName(), survey.getComponent().getClassName());
        open(survey);
        Intent taking = nextScreen();
        assertEquals(MphActivity.class.getName(), taking.getComponent().getClassName());
        assertEquals("https://surveys.questhost.example/survey/TX-1002", taking.getStringExtra("survey_url"));

        // the app's new-survey link
        tapRow(bonus, 2);
        Intent page = nextScreen();
        assertEquals(BonusSurveyWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://surveys.survey-host.example/newsurvey?uid=1", page.getStringExtra("SURVEY_URL"));

        // the survey partner reports a completed survey
        bonus.onReward(1);
        String after = String.valueOf(before[0] + 3000);
        waitUntil(() -> after.equals(text(bonus.getWindow().getDecorView(), R.id.bonus_points)));
        assertEquals(after, homeBonus(Robolectric.buildActivity(MainNewActivity.class).setup().get()));
    }

    @Test
    public void withoutSurveysNoSurveyAvailableShowsAndARewardCountsOnce() throws Exception {
        int[] before = new int[1];
        BonusActivity bonus = bonus("4", before);
        tapRow(bonus, 0);
        waitUntil(() -> "No Survey Available".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tapRow(bonus, 2);
        waitUntil(() -> "No Survey Available".equals(ShadowToast.getTextOfLatestToast()));

        bonus.onReward(1);
        waitUntil(() -> "3000 bonus points added".equals(ShadowToast.getTextOfLatestToast()));
        bonus.onReward(1);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        String once = String.valueOf(before[0] + 3000);
        assertEquals(once, text(bonus.getWindow().getDecorView(), R.id.bonus_points));
        assertEquals(once, post("users1/HomeApi", "{\"userid\":\"4\"}").getAsJsonObject("data").get("bonuspoint").getAsString());
    }

    @Test
    public void theVideoRowReadsTheServersVideoBonus() throws Exception {
        signIn("1");
        // tapped before home's first reply: no daily video limit is known
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).create().get();
        BonusActivity bonus = click(home.findViewById(R.id.get_bonus));
        RecyclerView rows = bonus.findViewById(R.id.recycler_list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals("Video ad", text(row(rows, 3), R.id.getBonustext));
        assertEquals("Play", text(row(rows, 3), R.id.refresh_icon));
        tapRow(bonus, 3);
        waitUntil(() -> bonus.videobonus == 40);
    }

    @Test
    public void theDailyVideoLimitRefusesAnotherVideo() throws Exception {
        BonusActivity bonus = bonus("60", new int[1]);
        tapRow(bonus, 3);
        waitUntil(() -> "You already watched 5 video ads for today. Try again tomorrow!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the first option of the question on screen and goes on. */
    private static void answer(View profile, String question) throws InterruptedException {
        waitUntil(() -> question.equals(text(profile, R.id.questionText)));
        row(profile.findViewById(R.id.optionList), 0).performClick();
        profile.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void aMemberNewToTheSurveyPanelAnswersTheProfileQuestionsFirst() throws Exception {
        tapRow(bonus("5", new int[1]), 0);
        SurveyActivity survey = open(nextScreen());
        View profile = survey.findViewById(R.id.custom_survey_view);
        assertEquals("Join the survey panel", text(profile, R.id.headar));
        profile.findViewById(R.id.btn_yes).performClick();
        answer(profile, "Which city do you live in?");
        answer(profile, "Your year of birth?");
        answer(profile, "Your gender?");
        Intent taking = nextScreen();
        assertEquals(MphActivity.class.getName(), taking.getComponent().getClassName());
        assertEquals("https://surveys.questhost.example/survey/TX-1002", taking.getStringExtra("survey_url"));
    }
}
