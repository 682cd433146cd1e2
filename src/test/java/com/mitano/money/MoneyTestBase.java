package com.mitano.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.BackendTestBase;
import com.mitano.MainNewActivity;
import com.mitano.utils.SharedData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, incentive, plan and donation tests: a signed-in user on a phone with a SIM of some country. */
abstract class MoneyTestBase extends BackendTestBase {

    /** Signs the user in on a phone whose SIM belongs to the country and opens home. */
    static MainNewActivity home(int userId, String simCountry) {
        Context app = RuntimeEnvironment.getApplication();
        SharedData.saveString(app, "USER_ID", String.valueOf(userId));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        return Robolectric.buildActivity(MainNewActivity.class).setup().get();
    }

    /** Clicks the view and opens the screen it starts. */
    static <T extends Activity> T click(View view) throws Exception {
        view.performClick();
        return open(nextScreen());
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at the position, once the list has been filled with at least count rows. */
    static View row(RecyclerView list, int count, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a dialog is on screen. */
    static void waitForDialog() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
