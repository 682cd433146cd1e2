/*
 * Listener whose leagueDate method receives a date passed as a string.
 */
package com.mitano.callbacks;

public interface CallbackLeagueDate {
    void leagueDate(String date);
}
