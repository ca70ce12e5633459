/*
 * Lets a pager adapter give a drawable resource id for each page; the indicator applies only ids
 * above zero.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

public interface PageIconProvider {
    int getIconRes(int index);
}
