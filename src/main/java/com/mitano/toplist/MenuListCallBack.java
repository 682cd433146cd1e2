/*
 * A callback that receives a tapped menu entry's label and its associated Class.
 */
package com.mitano.toplist;

public interface MenuListCallBack {

    void setClasses(String menuItem, Class aClass);
}
