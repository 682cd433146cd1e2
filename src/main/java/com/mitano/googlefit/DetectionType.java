package com.mitano.googlefit;

/**
 * Where a step count came from: automatic detection, or manual entry by the user.
 */
enum DetectionType {
    /**
     * The steps were detected automatically.
     */
    AUTOMATICALLY_DETECTED,

    /**
     * The steps were added by the user.
     */
    ADDED_BY_USER,
}
