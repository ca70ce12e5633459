/*
 * Empty type that the indicator holds as tabSelectedListener and that TabClickListener checks for
 * null.
 */
package com.ralnetor.hw.view.widgets.bottomtab;

public interface TabSelectedListener {
}
