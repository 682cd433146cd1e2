// Stand-in for QRCodeScanner (com.github.blikoon:QRCodeScanner), not served here: only the members this app calls.
//
// There is no camera here. The activity answers at once with the text of the code it "sees":
// the String extra "com.blikoon.qrcodescanner.qr_text" of its Intent if present, else the system
// property mitano.qr.text. With a text it finishes with RESULT_OK and the text in the String
// extra "com.blikoon.qrcodescanner.got_qr_scan_relult" (the key the library uses); without one,
// with RESULT_CANCELED.
package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QrCodeActivity extends Activity {

    private static final String EXTRA_QR_TEXT = "com.blikoon.qrcodescanner.qr_text";
    private static final String EXTRA_RESULT = "com.blikoon.qrcodescanner.got_qr_scan_relult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_QR_TEXT);
        if (text == null || text.isEmpty()) {
            text = System.getProperty("mitano.qr.text");
        }
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        }
        finish();
    }
}
