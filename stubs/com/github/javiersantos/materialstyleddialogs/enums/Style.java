// Stand-in for MaterialStyledDialogs (com.github.javiersantos:MaterialStyledDialogs 2.x), not served here: only the members this app calls.
package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Layout of the dialog's coloured header.
 */
public enum Style {
    HEADER_WITH_TITLE
}
