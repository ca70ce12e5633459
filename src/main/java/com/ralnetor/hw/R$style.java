/*
 * Gives eleven style resources fixed integer IDs, from 2131296256 to 2131296266, where 2131296256
 * is 0x7F090000.
 */
package com.ralnetor.hw;

public final class R$style
{

    public R$style()
    {
    }

    /**
     * The list is sorted by name, with uppercase first, so Appcoo (2131296258) follows AppTheme
     * because 'T' precedes 'c'. Dialog and Dialog_bocop are listed fourth and fifth but hold the
     * highest values, 2131296265 and 2131296266.
     */
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int Appcoo = 2131296258;
    public static final int Dialog = 2131296265;
    public static final int Dialog_bocop = 2131296266;
    public static final int TabIndicator = 2131296259;
    public static final int TabView = 2131296260;
    public static final int left_drawer_item_layout = 2131296261;
    public static final int line_style = 2131296262;
    /**
     * list_back_up_view_style (2131296264) sorts before list_view_style (2131296263) by name, but
     * its value is one higher.
     */
    public static final int list_back_up_view_style = 2131296264;
    public static final int list_view_style = 2131296263;
}
