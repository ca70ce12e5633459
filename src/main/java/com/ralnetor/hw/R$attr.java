/*
 * Assigns integer IDs to 23 custom view attributes. The same values reappear inside the
 * R$styleable arrays, which is how an index constant there is tied back to an attribute here.
 */
package com.ralnetor.hw;

public final class R$attr
{

    public R$attr()
    {
    }

    /**
     * Fields are sorted by name, not by value. Together they fill 2130771968 to 2130771990 with no
     * gap and no repeat.
     */
    public static final int fontFamily = 2130771972;
    public static final int fontPath = 2130771970;
    /**
     * spbStyle at 2130771975 through spb_gradients at 2130771990 follow the order of
     * R$styleable.SmoothProgressBar, so ID minus 2130771975 gives the index there; for example
     * spb_speed, 2130771980, is index 5.
     */
    public static final int spbStyle = 2130771975;
    public static final int spb_background = 2130771988;
    public static final int spb_color = 2130771976;
    public static final int spb_colors = 2130771986;
    public static final int spb_generate_background_with_colors = 2130771989;
    public static final int spb_gradients = 2130771990;
    public static final int spb_interpolator = 2130771983;
    public static final int spb_mirror_mode = 2130771985;
    public static final int spb_progressiveStart_activated = 2130771987;
    public static final int spb_progressiveStart_speed = 2130771981;
    public static final int spb_progressiveStop_speed = 2130771982;
    public static final int spb_reversed = 2130771984;
    public static final int spb_sections_count = 2130771979;
    public static final int spb_speed = 2130771980;
    public static final int spb_stroke_separator_length = 2130771978;
    public static final int spb_stroke_width = 2130771977;
    public static final int tabPageIndicator = 2130771968;
    public static final int tabView = 2130771969;
    public static final int textStyle = 2130771974;
    public static final int textWeight = 2130771973;
    /**
     * typeface holds the lowest of the four text attribute IDs, 2130771971, and so sits at index 0
     * in every Roboto array.
     */
    public static final int typeface = 2130771971;
}
