/*
 * Checks the coin-to-diamond screen opened from home. The helper waits for the server's rate
 * before any field is read, and the coin field starts at the user's balance. Typing coins previews
 * the diamonds at 30 coins each. Submitting and confirming moves the balance, and a new home
 * screen then shows the new coin and diamond counts.
 */
package com.mitano.coinsdiamondsconversion;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.ecommerce.StoreTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Converting gold coins to diamonds from the home tile. */
public class CoinsToDiamondsTest extends StoreTestBase {

    private static CoinsDiamondsConversionActivity conversion(MainNewActivity home) throws Exception {
        CoinsDiamondsConversionActivity screen = click(home.findViewById(R.id.gold_to_diamond_click));
        // The layout's own text stands until the server's rate arrives.
        waitUntil(() -> text(screen, R.id.conversion_text).contains("-->"));
        return screen;
    }

    @Test
    public void convertingMovesCoinsToDiamonds() throws Exception {
        CoinsDiamondsConversionActivity screen = conversion(home("40"));
        assertEquals("30.0 Gold coins --> 1 Diamond", text(screen, R.id.conversion_text));
        assertEquals("250", text(screen, R.id.et_coins));
        type(screen, R.id.et_coins, "60");
        // The preview is 60 / 30.0 = 2.0. After the confirmed conversion the balance drops from
        // 250 to 190.
        assertEquals("2.0", text(screen, R.id.et_diamonds));
        screen.findViewById(R.id.submit).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "190".equals(text(screen, R.id.et_coins)));
        assertEquals("60 coins converted to 2 diamonds", ShadowToast.getTextOfLatestToast());
        // A new home screen is built to show that the balances changed outside the conversion
        // screen too.
        MainNewActivity after = home("40");
        waitUntil(() -> "7".equals(text(after, R.id.mitano_diamonds)));
        assertEquals("190", text(after, R.id.mitano_coins));
    }

    @Test
    public void previewDividesTheWholeCoinsAndMoreThanHeldIsRefused() throws Exception {
        CoinsDiamondsConversionActivity screen = conversion(home("41"));
        assertEquals("30", text(screen, R.id.et_coins));
        assertEquals("1.0", text(screen, R.id.et_diamonds));
        type(screen, R.id.et_coins, "25");
        // The preview is the plain double quotient, 25 / 30.0 = 0.8333333333333334, with no
        // rounding. Then 31 is one more than user 41's balance of 30, so submitting it is refused
        // with a toast.
        assertEquals("0.8333333333333334", text(screen, R.id.et_diamonds));
        type(screen, R.id.et_coins, "31");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("You can not enter more coins value then you earned", ShadowToast.getTextOfLatestToast());
    }
}
