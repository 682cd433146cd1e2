package com.mitano.paytmweb;

import com.mitano.subscription.SubscriptionWebViewActivity;

/**
 * Paytm payment page for a challenge entry fee: the subscription payment page serves it as it is
 * (extras "PAYTM_LINK" and "PAYTM_REDIRECT_URL"; RESULT_OK with Intent.EXTRA_TEXT "DONE" once the
 * redirect page is reached, back blocked from then on).
 */
public class PaytmWebViewActivity extends SubscriptionWebViewActivity {
}
