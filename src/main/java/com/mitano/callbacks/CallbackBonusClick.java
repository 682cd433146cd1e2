/*
 * Listener whose openBonusClick method receives an id string from its caller.
 */
package com.mitano.callbacks;

public interface CallbackBonusClick {
    void openBonusClick(String id);
}
