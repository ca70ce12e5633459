/*
 * Gives two animation resources fixed integer IDs that code uses in place of their names.
 */
package com.ralnetor.hw;

public final class R$anim
{

    public R$anim()
    {
    }

    public static final int alpha_in = 2130968576;
    public static final int pull_update_loading_progressbar_anim = 2130968577;
}
