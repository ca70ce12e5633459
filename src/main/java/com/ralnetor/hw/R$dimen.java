/*
 * Gives ten dimension resources fixed integer IDs, 2131165184 to 2131165193, with no gap.
 */
package com.ralnetor.hw;

public final class R$dimen
{

    public R$dimen()
    {
    }

    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    public static final int cutting_line_hight = 2131165191;
    /**
     * Name order and value order differ here: this field is 2131165193 and the field listed after
     * it is 2131165192. Never assume a field's value is greater than the one above it.
     */
    public static final int pull_to_refresh_last_update_time_text_size = 2131165193;
    public static final int pull_to_refresh_last_update_time_top_margin = 2131165192;
    public static final int text_size_big = 2131165187;
    public static final int text_size_large = 2131165186;
    public static final int text_size_medium = 2131165188;
    public static final int text_size_small = 2131165189;
    public static final int title_hight = 2131165190;
}
