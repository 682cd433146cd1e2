/*
 * Holds one menu row: its display text, its icon drawable, and a Class handed back on tap. All
 * three start null and are set individually.
 */
package com.mitano.toplist;

import android.graphics.drawable.Drawable;

public class MenuListData {
    String menu_list_item;
    Drawable menu_list_icon;
    /**
     * A raw Class, passed to MenuListCallBack unchanged. The adapter never inspects or
     * instantiates it.
     */
    Class classes;

    public MenuListData() {
    }

    public String getMenu_list_item() {
        return menu_list_item;
    }

    public void setMenu_list_item(String menu_list_item) {
        this.menu_list_item = menu_list_item;
    }

    public Drawable getMenu_list_icon() {
        return menu_list_icon;
    }

    public void setMenu_list_icon(Drawable menu_list_icon) {
        this.menu_list_icon = menu_list_icon;
    }

    public Class getClasses() {
        return classes;
    }

    public void setClasses(Class classes) {
        this.classes = classes;
    }
}
