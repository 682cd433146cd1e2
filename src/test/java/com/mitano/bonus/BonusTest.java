/*
 * Tests the bonus screen opened from home's bonus tile: the survey SDK's list and the surveys it
 * starts, the new-survey link, credits reported through onReward, joining the survey panel through
 * the profile questions, and the survey page in MphActivity. bonus and homeBonus read the user's
 * bonus points from the server's HomeApi reply and wait until the screens show them. Expected
 * totals are that baseline plus 3000, so the checks do not depend on credits that earlier tests
 * gave the same user while the server keeps running.
 */
package com.mitano.bonus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;
import com.mitano.paytmsurvey.SurveyActivity;
import com.mitano.utils.SharedData;
import com.obrirex.surveysdk.MphActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;

/** Surveys for bonus points from the home screen's bonus tile. */
public class BonusTest extends ScreenTestBase {

    /** The user's bonus points as the home screen shows them, once its reply is in. */
    private static String homeBonus(MainNewActivity home) throws Exception {
        // Uses the id that signIn saved, so the reply is for the user the screen shows.
        String userId = SharedData.getString(home, "USER_ID");
        String points = post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data").get("bonuspoint").getAsString();
        // Polling until the screen matches is what tells the caller that home's reply has arrived.
        waitUntil(() -> points.equals(text(home.getWindow().getDecorView(), R.id.bonus_points)));
        return points;
    }

    /** Home's bonus tile as the given user, then the bonus screen once its rows are listed. */
    private static BonusActivity bonus(String userId, int[] homePoints) throws Exception {
        signIn(userId);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // homePoints is a one-element array so that the baseline goes back to the caller along
        // with the screen.
        homePoints[0] = Integer.parseInt(homeBonus(home));
        BonusActivity bonus = click(home.findViewById(R.id.get_bonus));
        RecyclerView rows = bonus.findViewById(R.id.recycler_list);
        // The tests wait until all three rows are listed, then tap only positions 0 and 2.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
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
        // The list's position doubles as the survey id in the SDK, so row 1 starts the second
        // survey; per the assertions its screen goes on at once to MphActivity with that survey's
        // link.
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
        // Clearing the toast keeps the next wait from passing on the first row's message.
        ShadowToast.reset();
        tapRow(bonus, 2);
        waitUntil(() -> "No Survey Available".equals(ShadowToast.getTextOfLatestToast()));

        bonus.onReward(1);
        waitUntil(() -> "3000 bonus points added".equals(ShadowToast.getTextOfLatestToast()));
        // A second report of the same reward must not credit again: after its dialog closes, both
        // the screen and the server still show the baseline plus 3000 only once.
        bonus.onReward(1);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        String once = String.valueOf(before[0] + 3000);
        assertEquals(once, text(bonus.getWindow().getDecorView(), R.id.bonus_points));
        assertEquals(once, post("users1/HomeApi", "{\"userid\":\"4\"}").getAsJsonObject("data").get("bonuspoint").getAsString());
    }

    /** Picks the option at the position of the question on screen and goes on. */
    private static void answer(View profile, String question, int option) throws InterruptedException {
        // Each question appears only after the previous step is handled, so the test waits for its
        // text before picking an option.
        waitUntil(() -> question.equals(text(profile, R.id.questionText)));
        // row lays the option list out tall, so an option at any position has a view to tap.
        row(profile.findViewById(R.id.optionList), option).performClick();
        profile.findViewById(R.id.btn_next).performClick();
    }

    /** On the survey screen the row opened: joins the panel from the given city, with the first year and gender. */
    private static void joinPanel(int city) throws Exception {
        // A registration entry shows the profile questions inside the survey screen; the header
        // confirms the panel offer before the yes button accepts it.
        View profile = ((SurveyActivity) open(nextScreen())).findViewById(R.id.custom_survey_view);
        assertEquals("Join the survey panel", text(profile, R.id.headar));
        profile.findViewById(R.id.btn_yes).performClick();
        // The city is chosen by position and decides which surveys the answers unlock; year and
        // gender always take the first option.
        answer(profile, "Which city do you live in?", city);
        answer(profile, "Your year of birth?", 0);
        answer(profile, "Your gender?", 0);
    }

    /** The entries the survey host lists for a member of the panel. */
    private static JsonArray surveyList(String member) throws Exception {
        // Reads the member's list straight from the server's get_surveys path and returns its data
        // array.
        try (InputStream in = new URL(System.getProperty("mitano.server") + "/survey_route/get_surveys/key/" + member).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    @Test
    public void newPanelistsGetTheSurveysTheirAnswersMatch() throws Exception {
        tapRow(bonus("6", new int[1]), 0);
        // Per the assertions, the city at position 0 unlocks a survey, and its page opens in
        // MphActivity as soon as the last answer is in.
        joinPanel(0);
        Intent taking = nextScreen();
        assertEquals(MphActivity.class.getName(), taking.getComponent().getClassName());
        assertEquals("https://surveys.questhost.example/survey/TX-1002", taking.getStringExtra("survey_url"));

        // No survey's audience lives in Pune: the panel is joined, and no survey follows.
        BonusActivity bonus = bonus("5", new int[1]);
        tapRow(bonus, 0);
        joinPanel(2);
        // Joining finishes on the server side; the test polls until the member's list is empty,
        // then expects row 0 to report no survey.
        waitForServer(() -> surveyList("52021").size() == 0);
        tapRow(bonus, 0);
        waitUntil(() -> "No Survey Available".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The survey page loads as given and comes back after the network drops, on a phone without
     * mobile data too; a help page from the bar below opens in the page above.
     */
    @Test
    public void aSurveyPageLoadsAsGivenAndComesBackWhenTheNetworkReturns() throws Exception {
        bonus("1", new int[1]);
        String link = "https://surveys.questhost.example/survey/TX-1002";
        // The survey screen is opened straight from an intent carrying only survey_url, which it
        // loads as given.
        MphActivity survey = open(new Intent(RuntimeEnvironment.getApplication(), MphActivity.class).putExtra("survey_url", link));
        WebView page = survey.findViewById(R.id.main_webview);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so each page finish is reported by hand as a real
        // load would.
        shadowOf(page).getWebViewClient().onPageFinished(page, link);

        ShadowConnectivityManager network = shadowOf((ConnectivityManager) survey.getSystemService(Context.CONNECTIVITY_SERVICE));
        // No mobile network and a disconnected Wi-Fi, announced by the connectivity broadcast,
        // model a phone that has lost its network; the page turns to the bundled offline asset.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        survey.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        String offline = "file:///android_asset/nointernet.html";
        assertEquals(offline, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, offline);
        // Wi-Fi coming back with a fresh broadcast makes the page reload the survey link.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        survey.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(link, shadowOf(page).getLastLoadedUrl());

        WebView bar = survey.findViewById(R.id.unsubscribe_webview);
        String bars = shadowOf(bar).getLastLoadedUrl();
        String help = "https://surveys.questhost.example/register/help/key/52021";
        // A help page finished in the bottom bar is loaded in the main page, while the bar keeps
        // the address it had.
        shadowOf(bar).getWebViewClient().onPageFinished(bar, help);
        assertEquals(help, shadowOf(page).getLastLoadedUrl());
        assertEquals(bars, shadowOf(bar).getLastLoadedUrl());
    }

    /** A survey page that asks for the location or the camera gets it only once the user allows. */
    @Test
    public void aSurveyPageGetsLocationOrCameraOnlyWhenTheUserAllows() throws Exception {
        MphActivity survey = open(new Intent(RuntimeEnvironment.getApplication(), MphActivity.class)
                .putExtra("survey_url", "https://surveys.questhost.example/survey/TX-1002"));
        WebChromeClient page = shadowOf((WebView) survey.findViewById(R.id.main_webview)).getWebChromeClient();
        List<Boolean> location = new ArrayList<>();
        // The lambda records each answer the page receives; nothing is recorded until the user
        // taps the dialog's positive button, and then exactly one allow.
        page.onGeolocationPermissionsShowPrompt("https://surveys.questhost.example", (origin, allow, retain) -> location.add(allow));
        assertEquals(List.of(), location);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> location.equals(List.of(true)));

        List<String> camera = new ArrayList<>();
        // A hand-built request for the camera records whether it was granted or denied.
        page.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse("https://surveys.questhost.example");
            }

            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE};
            }

            public void grant(String[] resources) {
                camera.add("granted");
            }

            public void deny() {
                camera.add("denied");
            }
        });
        assertEquals(List.of(), camera);
        // Tapping the negative button must deny once and never grant.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> camera.equals(List.of("denied")));
    }
}
