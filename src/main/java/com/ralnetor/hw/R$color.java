/*
 * Gives ten color resources fixed integer IDs running from 2131099648 to 2131099657 with no gap.
 */
package com.ralnetor.hw;

public final class R$color
{

    public R$color()
    {
    }

    public static final int bocop_dialog_bg = 2131099656;
    /**
     * A name ending in six hex digits is only a name. No color value is stored in this class, so
     * read the color from the resource itself.
     */
    public static final int color_000000 = 2131099652;
    public static final int color_404040 = 2131099653;
    public static final int color_8f8f8f = 2131099650;
    public static final int color_a9a9a9 = 2131099651;
    public static final int color_c9c9ce = 2131099649;
    public static final int color_ebebeb = 2131099655;
    public static final int color_f39800 = 2131099654;
    public static final int color_ffe700 = 2131099648;
    public static final int tb_munion_item_force = 2131099657;
}
