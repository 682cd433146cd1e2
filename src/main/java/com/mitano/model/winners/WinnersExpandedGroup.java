/*
 * Expandable list group made of a title header and WinnerSubData children, handed unchanged to the
 * library's ExpandableGroup.
 */
package com.mitano.model.winners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class WinnersExpandedGroup extends ExpandableGroup<WinnerSubData> {

    public WinnersExpandedGroup(String title, List<WinnerSubData> items) {
        super(title, items);
    }

}
