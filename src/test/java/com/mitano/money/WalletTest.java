/*
 * Exercises the wallet for users on Indian and US SIMs. wallet opens the withdrawal screen
 * directly and waits for its balance text. submit fills the destination field, picks the first
 * payment mode and taps the submit button whose ids the caller passes, since the rupee and dollar
 * forms use different views. Withdrawals are checked through toasts and dialogs, then against the
 * wallet amount read back with post. One test checks the MCT_USER and INDIAN_USER flags that home
 * stores in SharedData, and that the incentive card then leads to the incentive history.
 */
package com.mitano.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.incentive.IncentiveHistoryActivity;
import com.mitano.utils.SharedData;
import com.mitano.wallet.WalletActivity;
import com.mitano.wallet.WalletHistoryActivity;
import com.mitano.wallet.WalletListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Wallet balances, league winnings and withdrawal; the country and incentive flags home writes. */
public class WalletTest extends MoneyTestBase {

    private static WalletActivity wallet(String balance) throws Exception {
        WalletActivity wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // The balance text appearing shows the screen has loaded; callers pass the expected text
        // including its currency sign.
        waitUntil(() -> balance.equals(text(wallet, R.id.total_balance)));
        return wallet;
    }

    private static void submit(WalletActivity wallet, int field, String to, int modes, int submit) {
        // Idled first so the screen's pending main-thread work has run before the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) wallet.findViewById(field)).setText(to);
        ((RadioGroup) wallet.findViewById(modes)).getChildAt(0).performClick();
        wallet.findViewById(submit).performClick();
    }

    @Test
    public void withdrawsTheWinningsToAPaytmNumber() throws Exception {
        WalletListActivity list = click(home(50, "in").findViewById(R.id.wallet_layout));
        RecyclerView cards = list.findViewById(R.id.wallet_list_recycler);
        // The list holds two cards: position 0 is the main balance and position 1 the incentive
        // balance.
        View incentive = row(cards, 2, 1);
        assertEquals("₹ 100", text(incentive, R.id.actual_balance));
        View balance = row(cards, 2, 0);
        assertEquals("₹ 1500", text(balance, R.id.actual_balance));

        WalletHistoryActivity history = click(balance.findViewById(R.id.details));
        assertEquals("₹ 1500", text(history, R.id.available_balance));
        // The first spend row of the history, which must hold at least two rows.
        assertEquals("₹ 1000", text(row(history.findViewById(R.id.spend_recyclerview), 2, 0), R.id.history_amount));

        WalletActivity wallet = click(history.findViewById(R.id.withdraw));
        waitUntil(() -> "₹ 1500".equals(text(wallet, R.id.total_balance)));
        submit(wallet, R.id.enter_mobile, "9876543210", R.id.mode_group, R.id.submit_request);
        dialog();
        // The whole 1500 was withdrawn, leaving 0.
        assertEquals("0", post("users1/getWalletAmount", "{\"userid\":\"50\"}").get("amount").getAsString());

        // With a 0 balance the submit is refused with the plan-upgrade hint.
        wallet(("₹ 0")).findViewById(R.id.submit_request).performClick();
        assertEquals("Insufficient balance. Upgrade your plan to reduce your withdrawal limit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeWritesTheCountryFromTheSimAndTheIncentiveFlagThatOpensTheIncentiveCard() throws Exception {
        MainNewActivity home = home(50, "in");
        // MCT_USER is written after home loads, so it is waited for; INDIAN_USER follows from the
        // "in" SIM.
        waitUntil(() -> SharedData.getBool(RuntimeEnvironment.getApplication(), "MCT_USER"));
        assertTrue(SharedData.getBool(RuntimeEnvironment.getApplication(), "INDIAN_USER"));
        WalletListActivity list = click(home.findViewById(R.id.wallet_layout));
        row(list.findViewById(R.id.wallet_list_recycler), 2, 1).findViewById(R.id.details).performClick();
        // With the flag set, the incentive card's details open the incentive history.
        assertEquals(IncentiveHistoryActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Set to true by hand, so the next wait proves that home for user 51 clears it and does
        // not just leave it unset.
        SharedData.saveBool(RuntimeEnvironment.getApplication(), "MCT_USER", true);
        home(51, "us");
        waitUntil(() -> !SharedData.getBool(RuntimeEnvironment.getApplication(), "MCT_USER"));
        // A US SIM leaves INDIAN_USER false.
        assertFalse(SharedData.getBool(RuntimeEnvironment.getApplication(), "INDIAN_USER"));
    }

    @Test
    public void outsideIndiaTheWinningsGoInDollarsToAPayPalEmail() throws Exception {
        home(51, "us");
        // Dollar balances are shown with two decimals.
        WalletActivity wallet = wallet("$ 20.00");
        // The rupee form is hidden, so the dollar field, mode group and button ids are used
        // instead.
        assertEquals(View.GONE, wallet.findViewById(R.id.submit_layout_indian).getVisibility());
        submit(wallet, R.id.enter_email, "tom-at-mail", R.id.mode_group_usd, R.id.submit_request_usd);
        // An address without @ is refused with a toast.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        submit(wallet, R.id.enter_email, "tom@mail.example", R.id.mode_group_usd, R.id.submit_request_usd);
        dialog();
    }

    @Test
    public void anEmptyNumberAndABalanceBelowThePlansMinimumAreRefused() throws Exception {
        home(52, "in");
        // User 52 holds 300, which is under the 1000 minimum named in the refusal toast.
        WalletActivity wallet = wallet("₹ 300");
        // An empty number is refused first, by the app.
        submit(wallet, R.id.enter_mobile, "", R.id.mode_group, R.id.submit_request);
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        submit(wallet, R.id.enter_mobile, "9876543210", R.id.mode_group, R.id.submit_request);
        waitUntil(() -> "Insufficient balance. The minimum withdrawal is Rs 1000".equals(ShadowToast.getTextOfLatestToast()));
        // The balance stays 300, so the refused withdrawal changed nothing.
        assertEquals("300", post("users1/getWalletAmount", "{\"userid\":\"52\"}").get("amount").getAsString());
    }
}
