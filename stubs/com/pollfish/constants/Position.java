// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.constants;

/** Where the survey indicator sits. */
public enum Position {
    MIDDLE_RIGHT
}
