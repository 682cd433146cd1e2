package com.obrirex.surveysdk;

/**
 * How the survey window is laid out (MphActivity.applyViewType).
 */
public enum ViewType {
    FULL_SCREEN,
    FULL_SCREEN_NO_TITLE,
    FULL_NO_STATUSBAR,
    PERCENTAGE
}
