package com.mitano.qrcode;

/**
 * How a {@link CodeScanner} goes on after a decode.
 */
public enum ScanMode {
    /**
     * Decodes once, then holds until the mode is set again or the preview restarts.
     */
    SINGLE,
    /**
     * Keeps decoding and reports every code seen.
     */
    CONTINUOUS
}
