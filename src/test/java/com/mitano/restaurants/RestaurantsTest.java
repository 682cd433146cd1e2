package com.mitano.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ScreenTestBase;
import com.mitano.loyalty.CongratsLoyaltyActivity;
import com.mitano.loyalty.LoyaltyPOIActivity;
import com.mitano.loyalty.RatingLoyaltyActivity;
import com.mitano.loyalty.fragments.HygieneFragment;
import com.mitano.loyalty.fragments.MenuImagesFragment;
import com.smarteist.autoimageslider.SliderView;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Partner restaurants, a loyalty visit by QR code, a rating, menu and hygiene photos. */
public class RestaurantsTest extends ScreenTestBase {

    private static final String SCAN_RESULT = "com.blikoon.qrcodescanner.got_qr_scan_relult";

    /** Home's restaurant tile as the given user, then the grid once the server's list is in. */
    private static RestaurantsListActivity restaurants(String userId) throws Exception {
        signIn(userId);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        RestaurantsListActivity screen = click(home.findViewById(R.id.get_restaurants));
        RecyclerView grid = screen.findViewById(R.id.hotels_recycler_view);
        waitUntil(() -> grid.getAdapter() != null);
        return screen;
    }

    /** Taps a restaurant of the grid and waits until its stages are listed. */
    private static LoyaltyPOIActivity restaurant(String userId, int position) throws Exception {
        RecyclerView grid = restaurants(userId).findViewById(R.id.hotels_recycler_view);
        LoyaltyPOIActivity poi = click(row(grid, position));
        RecyclerView stages = poi.findViewById(R.id.discounts_recycler_view);
        waitUntil(() -> stages.getAdapter() != null && stages.getAdapter().getItemCount() > 0);
        // the screen's own copy of the stages arrives by its own call, behind its loading dialog
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return poi;
    }

    /** Taps a stage; the scanner (the camera) hands back the given text. */
    private static void scan(LoyaltyPOIActivity poi, int stage, String code) throws InterruptedException {
        row(poi.findViewById(R.id.discounts_recycler_view), stage).performClick();
        Intent scanner = nextScreen();
        shadowOf(poi).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, code));
    }

    @Test
    public void listsTheRestaurantsNearestFirstWithEachNextOffer() throws Exception {
        RecyclerView grid = restaurants("1").findViewById(R.id.hotels_recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Spice Garden", text(row(grid, 0), R.id.simple_title));
        assertEquals("10% off", text(row(grid, 0), R.id.scan_text));
        // one visit at Green Bowl Cafe: its second offer is next
        assertEquals("Green Bowl Cafe", text(row(grid, 2), R.id.simple_title));
        assertEquals("10% off", text(row(grid, 2), R.id.scan_text));
        assertEquals("10% off any bowl", text(row(grid, 2), R.id.description_title));
    }

    @Test
    public void aScanOfTheRestaurantsCodeRecordsTheVisitAndARatingFollows() throws Exception {
        // two visits at Spice Garden: the third stage is the one to scan
        LoyaltyPOIActivity poi = restaurant("2", 0);
        RecyclerView stages = poi.findViewById(R.id.discounts_recycler_view);
        assertEquals("Claimed", text(row(stages, 1), R.id.status));
        assertEquals("Available", text(row(stages, 2), R.id.status));
        assertEquals("Locked", text(row(stages, 3), R.id.status));
        scan(poi, 2, "LOYALTY-SPICE-GARDEN-1");

        CongratsLoyaltyActivity congrats = open(nextScreen());
        assertEquals("20% off", text(congrats.getWindow().getDecorView(), R.id.next_offer));
        assertEquals("Visit next time and get 25% off at Spice Garden",
                text(congrats.getWindow().getDecorView(), R.id.restaurant_name));
        JsonObject list = post("loyality/listofresturantvsTwo", "{\"userid\":\"2\"}");
        assertEquals("3", list.getAsJsonArray("visit").get(0).getAsJsonObject().get("visit").getAsString());

        RatingLoyaltyActivity rating = click(congrats.findViewById(R.id.rate_experience));
        ((ScaleRatingBar) rating.findViewById(R.id.hygiene_rate)).setRating(4);
        ((ScaleRatingBar) rating.findViewById(R.id.cost_rate)).setRating(3);
        ((ScaleRatingBar) rating.findViewById(R.id.taste_rate)).setRating(5);
        rating.findViewById(R.id.submit_rating).performClick();
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        JsonObject rated = post("loyality/hygieneList", "{\"userid\":2}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Spice Garden", rated.get("restaurant_name").getAsString());
        assertEquals(4.0, rated.get("hygieneRating").getAsDouble(), 0);
        assertEquals(5.0, rated.get("tasteRating").getAsDouble(), 0);
    }

    @Test
    public void aCodeOfAnotherRestaurantIsRefused() throws Exception {
        LoyaltyPOIActivity poi = restaurant("3", 0);
        scan(poi, 0, "LOYALTY-GREEN-BOWL-2");
        waitUntil(() -> "This QR code does not belong to Spice Garden".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static int slides(View page) {
        return ((ViewPager) ((SliderView) page.findViewById(R.id.imageSlider)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void theMenuAndHygieneTabsShowTheRestaurantsPhotos() throws Exception {
        LoyaltyPOIActivity spice = restaurant("4", 0);
        View menu = page(spice, MenuImagesFragment.class);
        View hygiene = page(spice, HygieneFragment.class);
        waitUntil(() -> slides(menu) == 2 && slides(hygiene) == 3);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.image_card).getVisibility());

        // Dosa Point has no menu photos
        LoyaltyPOIActivity dosa = restaurant("4", 1);
        View dosaMenu = page(dosa, MenuImagesFragment.class);
        View dosaHygiene = page(dosa, HygieneFragment.class);
        waitUntil(() -> dosaMenu.findViewById(R.id.no_image).getVisibility() == View.VISIBLE && slides(dosaHygiene) == 1);
    }
}
