// Stand-in for EtsyBlur (com.ms-square:etsyblur), not served here: only the members this app calls.
package com.ms_square.etsyblur;

/**
 * Whether blurring runs off the main thread. The app only keeps an instance.
 */
public interface AsyncPolicy {
}
