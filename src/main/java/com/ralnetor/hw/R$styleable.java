/*
 * Pairs each attribute group with an int array of attribute IDs from R$attr, together with index
 * constants that give each attribute's position in that array. On the platform,
 * obtainStyledAttributes returns values in the array's order, so a constant such as
 * RobotoTextView_textStyle reads back the attribute whose ID sits at that position. Arrays and
 * their constants must change together.
 */
package com.ralnetor.hw;

public final class R$styleable
{

    public R$styleable()
    {
    }

    /**
     * Every Roboto group uses the same positions: typeface 0, fontFamily 1, textWeight 2,
     * textStyle 3. These follow the ascending IDs 2130771971 to 2130771974 in the array, not the
     * name order of these constants.
     */
    public static final int RobotoAutoCompleteTextView_fontFamily = 1;
    public static final int RobotoAutoCompleteTextView_textStyle = 3;
    public static final int RobotoAutoCompleteTextView_textWeight = 2;
    public static final int RobotoAutoCompleteTextView_typeface = 0;
    public static final int RobotoButton_fontFamily = 1;
    public static final int RobotoButton_textStyle = 3;
    public static final int RobotoButton_textWeight = 2;
    public static final int RobotoButton_typeface = 0;
    public static final int RobotoCheckBox_fontFamily = 1;
    public static final int RobotoCheckBox_textStyle = 3;
    public static final int RobotoCheckBox_textWeight = 2;
    public static final int RobotoCheckBox_typeface = 0;
    /**
     * Trace: RobotoCheckedTextView_fontFamily is 1, RobotoCheckedTextView[1] is 2130771972, and
     * that equals R$attr.fontFamily.
     */
    public static final int RobotoCheckedTextView_fontFamily = 1;
    public static final int RobotoCheckedTextView_textStyle = 3;
    public static final int RobotoCheckedTextView_textWeight = 2;
    public static final int RobotoCheckedTextView_typeface = 0;
    public static final int RobotoChronometer_fontFamily = 1;
    public static final int RobotoChronometer_textStyle = 3;
    public static final int RobotoChronometer_textWeight = 2;
    public static final int RobotoChronometer_typeface = 0;
    public static final int RobotoCompoundButton_fontFamily = 1;
    public static final int RobotoCompoundButton_textStyle = 3;
    public static final int RobotoCompoundButton_textWeight = 2;
    public static final int RobotoCompoundButton_typeface = 0;
    public static final int RobotoDigitalClock_fontFamily = 1;
    public static final int RobotoDigitalClock_textStyle = 3;
    public static final int RobotoDigitalClock_textWeight = 2;
    public static final int RobotoDigitalClock_typeface = 0;
    /**
     * The RobotoEditText constants match RobotoEditText below, which holds the same four IDs as
     * every other Roboto array.
     */
    public static final int RobotoEditText_fontFamily = 1;
    public static final int RobotoEditText_textStyle = 3;
    public static final int RobotoEditText_textWeight = 2;
    public static final int RobotoEditText_typeface = 0;
    public static final int RobotoExtractEditText_fontFamily = 1;
    public static final int RobotoExtractEditText_textStyle = 3;
    public static final int RobotoExtractEditText_textWeight = 2;
    public static final int RobotoExtractEditText_typeface = 0;
    public static final int RobotoMultiAutoCompleteTextView_fontFamily = 1;
    public static final int RobotoMultiAutoCompleteTextView_textStyle = 3;
    public static final int RobotoMultiAutoCompleteTextView_textWeight = 2;
    public static final int RobotoMultiAutoCompleteTextView_typeface = 0;
    public static final int RobotoRadioButton_fontFamily = 1;
    public static final int RobotoRadioButton_textStyle = 3;
    public static final int RobotoRadioButton_textWeight = 2;
    public static final int RobotoRadioButton_typeface = 0;
    public static final int RobotoSwitch_fontFamily = 1;
    public static final int RobotoSwitch_textStyle = 3;
    public static final int RobotoSwitch_textWeight = 2;
    public static final int RobotoSwitch_typeface = 0;
    public static final int RobotoTextClock_fontFamily = 1;
    public static final int RobotoTextClock_textStyle = 3;
    public static final int RobotoTextClock_textWeight = 2;
    public static final int RobotoTextClock_typeface = 0;
    /**
     * RobotoTextView_textStyle is 3, and RobotoTextView[3] is 2130771974, which is
     * R$attr.textStyle.
     */
    public static final int RobotoTextView_fontFamily = 1;
    public static final int RobotoTextView_textStyle = 3;
    public static final int RobotoTextView_textWeight = 2;
    public static final int RobotoTextView_typeface = 0;
    public static final int RobotoToggleButton_fontFamily = 1;
    public static final int RobotoToggleButton_textStyle = 3;
    public static final int RobotoToggleButton_textWeight = 2;
    public static final int RobotoToggleButton_typeface = 0;
    /**
     * The SmoothProgressBar constants are listed by name but numbered by ID order. spb_mirror_mode
     * is 10, and SmoothProgressBar[10] is 2130771985, which is R$attr.spb_mirror_mode. All sixteen
     * positions 0 to 15 are used once.
     */
    public static final int SmoothProgressBar_spbStyle = 0;
    public static final int SmoothProgressBar_spb_background = 13;
    public static final int SmoothProgressBar_spb_color = 1;
    public static final int SmoothProgressBar_spb_colors = 11;
    public static final int SmoothProgressBar_spb_generate_background_with_colors = 14;
    public static final int SmoothProgressBar_spb_gradients = 15;
    public static final int SmoothProgressBar_spb_interpolator = 8;
    public static final int SmoothProgressBar_spb_mirror_mode = 10;
    public static final int SmoothProgressBar_spb_progressiveStart_activated = 12;
    public static final int SmoothProgressBar_spb_progressiveStart_speed = 6;
    public static final int SmoothProgressBar_spb_progressiveStop_speed = 7;
    public static final int SmoothProgressBar_spb_reversed = 9;
    public static final int SmoothProgressBar_spb_sections_count = 4;
    /**
     * spb_speed is 5, and SmoothProgressBar[5] is 2130771980, which equals R$attr.spb_speed.
     */
    public static final int SmoothProgressBar_spb_speed = 5;
    public static final int SmoothProgressBar_spb_stroke_separator_length = 3;
    public static final int SmoothProgressBar_spb_stroke_width = 2;
    /**
     * tabPageIndicator is 0 and tabView is 1, matching TabView[0] = 2130771968 and TabView[1] =
     * 2130771969.
     */
    public static final int TabView_tabPageIndicator = 0;
    public static final int TabView_tabView = 1;
    /**
     * Each Roboto array holds the four text attribute IDs in ascending order. final fixes only the
     * array reference, not its elements, so the elements must be left unchanged for the index
     * constants to stay correct.
     */
    public static final int RobotoAutoCompleteTextView[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoButton[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoCheckBox[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoCheckedTextView[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoChronometer[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoCompoundButton[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoDigitalClock[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    /**
     * The same four IDs in the same order as the other Roboto arrays. Each array is a separate
     * object, so one can be read without the others.
     */
    public static final int RobotoEditText[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoExtractEditText[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoMultiAutoCompleteTextView[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoRadioButton[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoSwitch[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoTextClock[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    /**
     * RobotoTextView is read with the RobotoTextView_ constants above. Its typeface is at index 0
     * because 2130771971 is the smallest ID.
     */
    public static final int RobotoTextView[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    public static final int RobotoToggleButton[] = {
        2130771971, 2130771972, 2130771973, 2130771974
    };
    /**
     * Sixteen consecutive IDs, 2130771975 to 2130771990, in ascending order. An element's index
     * equals its ID minus 2130771975: spb_gradients, 2130771990, sits at 15.
     */
    public static final int SmoothProgressBar[] = {
        2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 
        2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990
    };
    /**
     * Two IDs, 2130771968 and 2130771969, the lowest values in R$attr, read with
     * TabView_tabPageIndicator and TabView_tabView.
     */
    public static final int TabView[] = {
        2130771968, 2130771969
    };

}
