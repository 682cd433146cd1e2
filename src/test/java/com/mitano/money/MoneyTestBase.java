package com.mitano.money;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Wallet, incentive, plan and donation tests: a signed-in user on a phone with a SIM of some country. */
abstract class MoneyTestBase extends ScreenTestBase {

    /** Signs the user in on a phone whose SIM belongs to the country and opens home. */
    static MainNewActivity home(int userId, String simCountry) {
        Context app = RuntimeEnvironment.getApplication();
        signIn(String.valueOf(userId));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        return Robolectric.buildActivity(MainNewActivity.class).setup().get();
    }

    /** The row at the position, once the list has been filled with at least count rows. */
    static View row(RecyclerView list, int count, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
