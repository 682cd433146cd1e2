/*
 * Drives the incentive payment flow through the real screens. scan opens the QR scanner from home
 * for user 50 on an Indian SIM, waits for the incentive balance, and feeds a decoded code straight
 * into the scanner's callback instead of the camera. pay then fills the amount on the screen the
 * scan started and taps pay. The tests chain these two helpers, then read the receipt, the history
 * pages and the balance queried directly through post, so each check covers what the app shows and
 * what was stored. The last test only checks that leaving the history screen early keeps the app
 * running.
 */
package com.mitano.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitano.R;
import com.mitano.incentive.IncentiveAmountActivity;
import com.mitano.incentive.IncentiveHistoryActivity;
import com.mitano.incentive.IncentiveReceiptActivity;
import com.mitano.incentive.QRCodeIncentiveActivity;
import com.mitano.incentive.fragments.EarnedIncentiveFragment;
import com.mitano.incentive.fragments.SpendIncentiveFragment;
import com.mitano.qrcode.CodeScanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Pay a partner with the incentive balance by scanning its QR code. */
public class IncentiveTest extends MoneyTestBase {

    /** Opens the scanner from home once the balance has arrived, and plays the camera decoding the code. */
    private static QRCodeIncentiveActivity scan(String code) throws Exception {
        QRCodeIncentiveActivity scanner = click(home(50, "in").findViewById(R.id.scan_menu_button));
        // Waiting for the ₹ 100 balance makes sure the scanner screen has finished loading before
        // a decode is injected.
        waitUntil(() -> "₹ 100".equals(text(scanner, R.id.wallet_incentive)));
        // The scanner and its decode callback are private fields, so they are read by reflection;
        // renaming either field in the app breaks this helper.
        CodeScanner camera = ReflectionHelpers.getField(scanner, "mCodeScanner");
        CodeScanner.DecodeCallback decoded = ReflectionHelpers.getField(camera, "decodeCallback");
        // Only the text and the format matter here, so raw bytes and result points are passed as
        // null.
        decoded.onDecoded(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    private static IncentiveAmountActivity pay(String amount) throws Exception {
        // pay must follow a scan that started the amount screen, because it opens whatever intent
        // was started next.
        IncentiveAmountActivity screen = open(nextScreen());
        ((EditText) screen.findViewById(R.id.amount_et)).setText(amount);
        // Drains the main looper after typing, so work the screen has queued runs before the pay
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.pay_amount).performClick();
        return screen;
    }

    @Test
    public void paysAPartnerAndSeesTheReceiptAndTheHistory() throws Exception {
        scan("PARTNER-GREENLEAF-01");
        // With a balance of 100, paying 30 leaves 70, which the last assertion reads back.
        pay("30");
        IncentiveReceiptActivity receipt = open(nextScreen());
        assertEquals("30", text(receipt, R.id.txt_amount));
        assertEquals("Paid to Green Leaf Cafe", text(receipt, R.id.text));
        assertEquals("INC500001", text(receipt, R.id.trans_id));

        IncentiveHistoryActivity history = click(receipt.findViewById(R.id.check_history));
        View earned = page(history, EarnedIncentiveFragment.class);
        // The earned list must hold at least two rows, and the second one is the +60 entry.
        assertEquals("+ ₹60", text(row(earned.findViewById(R.id.earned_recyclerview), 2, 1), R.id.history_amount));
        assertEquals("₹ 100", text(earned, R.id.history_amount));
        View spent = page(history, SpendIncentiveFragment.class);
        // The spend list now holds the 30 just paid, at position 0.
        assertEquals("- ₹30", text(row(spent.findViewById(R.id.spend_recyclerview), 1, 0), R.id.history_amount));
        // 100 − 30 = 70, so the payment was recorded and not just shown.
        assertEquals("70", post("users1/IncentiveAvailableBalance", "{\"userid\":\"50\"}").get("balance").getAsString());
    }

    @Test
    public void anUnknownCodeAndAnAmountAboveTheBalanceAreRefused() throws Exception {
        scan("SOMEONE-ELSES-CODE");
        // A code that is not a partner's is refused with a toast and starts no screen, which the
        // next line checks.
        waitUntil(() -> "This QR code does not belong to a partner".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        scan("PARTNER-FITHUB-02");
        // 150 is above the 100 balance; the same refusal is checked as the app's toast and as the
        // message the endpoint returns for the same request.
        pay("150");
        assertEquals("The amount is more than your balance", ShadowToast.getTextOfLatestToast());
        assertEquals("The amount is more than your balance", post("users1/IncentiveSpendAmount",
                "{\"userid\":\"50\",\"qr_code\":\"PARTNER-FITHUB-02\",\"amount\":\"150\"}").get("message").getAsString());
    }

    @Test
    public void leavingTheHistoryBeforeItFailsKeepsTheAppRunning() throws Exception {
        home(50, "in");
        // Opening the history and its earned page inside leaveBeforeTheRequestsFail covers leaving
        // the screen while its requests are still pending.
        leaveBeforeTheRequestsFail(() -> {
            IncentiveHistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), IncentiveHistoryActivity.class));
            page(history, EarnedIncentiveFragment.class);
            return history;
        });
    }
}
