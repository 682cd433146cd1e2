/*
 * Listener whose openSettingsClick method receives an id string from its caller.
 */
package com.mitano.callbacks;

public interface CallbackSettingsClick {
    void openSettingsClick(String id);
}
