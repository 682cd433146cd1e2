// Stand-in for material-dialogs (com.afollestad.material-dialogs:core 0.9.6.0, pre-AndroidX), replaced here: only the members this app calls.
package com.afollestad.materialdialogs;

/**
 * Which button of a dialog was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
