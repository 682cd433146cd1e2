/*
 * Covers the subscription screens end to end. myPlan signs a user in through home and walks
 * Settings to the My Plan screen, planCards goes from there to the list of plan cards, and
 * showsPlan checks what My Plan displays for a held plan. Users 40 and 52 are used with an Indian
 * or a US SIM, and the SIM country decides the currency and minimums shown on the cards. Purchases
 * are checked both on screen and against the user's plan list read through post. One test adds a
 * paid-order shadow through @Config so that the purchase completes.
 */
package com.mitano.money;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitano.R;
import com.mitano.leaderboard.LeaderboardNewActivity;
import com.mitano.settings.SettingsActivity;
import com.mitano.subscription.MyPlanActivity;
import com.mitano.subscription.SubscriptionMainActivity;
import com.mitano.subscription.SubscriptionViewActivity;
import com.mitano.subscription.model.SubscriptionListResponseData;
import com.mitano.utils.SharedData;
import com.paytm.pgsdk.ShadowPaidPaytmOrder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/** See, cancel and buy a plan; say whether a plan interests me. */
public class PlanTest extends MoneyTestBase {

    /** Home, Settings, the "My Plan" row. */
    private static MyPlanActivity myPlan(int userId, String simCountry) throws Exception {
        SettingsActivity settings = click(home(userId, simCountry).findViewById(R.id.settings_icon));
        // The first settings row is the My Plan entry; row waits until the list has at least that
        // one row.
        return click(row(settings.findViewById(R.id.settings_recycler), 1, 0).findViewById(R.id.card_item));
    }

    /** My Plan's "Buy Now" on the regular plan: the plan cards. */
    private static RecyclerView planCards(MyPlanActivity plan) throws Exception {
        // The button reads Buy Now only once My Plan has loaded, so this wait also covers the
        // load.
        waitUntil(() -> "Buy Now".equals(text(plan, R.id.purchase_plan)));
        SubscriptionMainActivity plans = click(plan.findViewById(R.id.purchase_plan));
        RecyclerView cards = plans.findViewById(R.id.subscription_cards);
        // Four cards are expected, with Regular first; callers then take the card at position 2.
        assertEquals("Regular", text(row(cards, 4, 0), R.id.plan_name));
        // Scrolling lays out the card at position 2 so that its view holder exists when callers
        // ask row for it.
        cards.scrollToPosition(2);
        return cards;
    }

    /** My Plan shows the plan bought, its price and the day it expires. */
    private static void showsPlan(MyPlanActivity plan, String name, String price, LocalDate expiry) throws Exception {
        waitUntil(() -> name.equals(text(plan, R.id.plan_name)));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.plan_amount).getVisibility());
        assertEquals(price + " per month", text(plan, R.id.plan_amount));
        // The English locale keeps the month abbreviation the same whatever the JVM's default
        // locale is.
        assertEquals("Your plan will expire on " + expiry.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                text(plan, R.id.subscription_text));
        // A shown plan must leave the stored PREMIUM_USER flag at "1".
        assertEquals("1", SharedData.getString(RuntimeEnvironment.getApplication(), "PREMIUM_USER"));
    }

    @Test
    public void seesMyPlanItsPriceAndExpiry() throws Exception {
        // User 40 already holds a pro plan that expires 12 days from today.
        showsPlan(myPlan(40, "in"), "pro", "199", LocalDate.now().plusDays(12));
    }

    @Test
    public void buyingAPlanEndsUnpaidAndBuysNothing() throws Exception {
        // Position 2 of the four cards is the pro plan; user 52 starts with no plan.
        View pro = row(planCards(myPlan(52, "in")), 4, 2);
        assertEquals("pro", text(pro, R.id.plan_name));
        assertEquals("199", text(pro, R.id.plan_amount));
        pro.findViewById(R.id.buy_plan).performClick();
        // The payment host gives no order to pay, or, where it gives one, the Paytm stand-in ends it unpaid.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Either toast is accepted, so the test passes whichever way the payment ends.
        assertTrue(List.of("No data found!!!", "Payment not completed: unpaid").contains(ShadowToast.getTextOfLatestToast()));
        // An empty data array means no plan was recorded for user 52.
        assertEquals(0, post("subscription/userSubcriptionPlanGet", "{\"userid\":\"52\"}").getAsJsonArray("data").size());
    }

    @Test
    @Config(shadows = ShadowPaidPaytmOrder.class)
    public void aPaidPlanIsKeptUntilItsExpiryAndOpensThePremiumGates() throws Exception {
        MyPlanActivity plan = myPlan(52, "in");
        row(planCards(plan), 4, 2).findViewById(R.id.buy_plan).performClick();
        // A completed payment restarts the plan list screen, which is the next started intent.
        Intent reopened = nextScreen();
        assertEquals(SubscriptionMainActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("You are now on the pro plan", ShadowToast.getTextOfLatestToast());

        // Back on My Plan, which reloads on resume. The purchase's own cancel call has ended the
        // renewal; the plan stays until it expires.
        getInstrumentation().callActivityOnPause(plan);
        getInstrumentation().callActivityOnResume(plan);
        // The bought plan expires one month from today, unlike the 12 days left on user 40's
        // existing plan.
        showsPlan(plan, "pro", "199", LocalDate.now().plusMonths(1));
        // A fresh home for the same user opens the league, which is one of the gates a plan opens.
        LeaderboardNewActivity league = click(home(52, "in").findViewById(R.id.rank_layout));
        RecyclerView board = league.findViewById(R.id.leader_recycler_view);
        waitUntil(() -> board.getAdapter() != null);
        // The full rank layout being visible shows that the premium gate is open.
        assertEquals(View.VISIBLE, league.findViewById(R.id.full_rank_layout).getVisibility());
    }

    @Test
    public void outsideIndiaThePlansShowDollarPricesAndMinimums() throws Exception {
        // With a US SIM the same pro card shows its dollar price and a withdrawal minimum.
        View pro = row(planCards(myPlan(52, "us")), 4, 2);
        assertEquals("4.99", text(pro, R.id.plan_amount));
        assertEquals("Min Withdrawal: 7", text(pro, R.id.withdrawal));
    }

    @Test
    public void saysAPlanInterestsMe() throws Exception {
        home(50, "in");
        // The fourth plan of the full list is taken as the elite plan and rebuilt as the model the
        // view screen expects in its extra.
        SubscriptionListResponseData elite = new Gson().fromJson(post("subscription/Allplansinfo", "{}")
                .getAsJsonArray("data").get(3), SubscriptionListResponseData.class);
        SubscriptionViewActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SubscriptionViewActivity.class)
                .putExtra("subscribe_plan", elite));
        screen.findViewById(R.id.install_now).performClick();
        // The answer's toast is read only after the screen has finished.
        waitUntil(screen::isFinishing);
        assertEquals("Thank you, we will tell you about the elite plan", ShadowToast.getTextOfLatestToast());
    }
}
