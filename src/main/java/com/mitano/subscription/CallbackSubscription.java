/*
 * Callback contract that hands an implementer one subscription list entry together with a check
 * string.
 */
package com.mitano.subscription;

import com.mitano.subscription.model.SubscriptionListResponseData;

public interface CallbackSubscription {
    void paySub(SubscriptionListResponseData subscriptionListResponseData, String check);
}
