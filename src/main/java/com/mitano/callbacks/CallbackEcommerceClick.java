/*
 * Listener whose openEcommerce method receives one EcommerceListData object from its caller.
 */
package com.mitano.callbacks;

import com.mitano.model.ecommerce.EcommerceListData;

public interface CallbackEcommerceClick {
    void openEcommerce(EcommerceListData ecommerceListData);
}
