/*
 * Gives each of 49 layout resources a fixed integer ID, from 2130903040 to 2130903088 with no gap.
 * Fields are sorted by name, and here each value is one more than the value above it. Code should
 * still use the field rather than an offset.
 */
package com.ralnetor.hw;

public final class R$layout
{

    public R$layout()
    {
    }

    /**
     * 2130903040 is 0x7F030000. The byte 0x03 is shared by every layout ID and differs from the
     * 0x02 of drawables and the 0x04 of animations, so IDs from different classes never collide.
     */
    public static final int bang_backup_list_item = 2130903040;
    public static final int bang_backup_main = 2130903041;
    public static final int bang_centre_service_online = 2130903042;
    public static final int bang_custom_loding_dialog_layout = 2130903043;
    public static final int bang_favorite_list_item_main = 2130903044;
    public static final int bang_favorite_list_main = 2130903045;
    public static final int bang_forget_password_main = 2130903046;
    public static final int bang_information_details_main = 2130903047;
    public static final int bang_information_list_item = 2130903048;
    public static final int bang_information_list_main = 2130903049;
    public static final int bang_information_main = 2130903050;
    public static final int bang_information_main_head = 2130903051;
    public static final int bang_information_main_item = 2130903052;
    public static final int bang_information_search_main = 2130903053;
    /**
     * bang_main (2130903054) sorts after bang_information_search_main and before bang_map_main
     * because "mai" precedes "map".
     */
    public static final int bang_main = 2130903054;
    public static final int bang_map_main = 2130903055;
    public static final int bang_my_login_main = 2130903056;
    public static final int bang_my_main = 2130903057;
    public static final int bang_my_register_main = 2130903058;
    public static final int bang_my_set_password_main = 2130903059;
    /**
     * bang_pop_activity_type_main and bang_pop_fillter_main take entries 20 and 21. The second
     * name is spelled as shown.
     */
    public static final int bang_pop_activity_type_main = 2130903060;
    public static final int bang_pop_fillter_main = 2130903061;
    /**
     * The bang_sdk_ fields (2130903062, 2130903063) sort after bang_pop_ and before
     * bang_setting_main because "sd" precedes "se".
     */
    public static final int bang_sdk_umeng_fb_dev_reply = 2130903062;
    public static final int bang_sdk_umeng_fb_user_reply = 2130903063;
    public static final int bang_setting_main = 2130903064;
    public static final int bang_update_user_main = 2130903065;
    public static final int bang_web_main = 2130903066;
    public static final int bang_welcome_main = 2130903067;
    /**
     * The fields without the bang_ prefix start here, at entry 28, and run to the end.
     */
    public static final int dialog_normal_layout = 2130903068;
    public static final int hd_sdk_umeng_fb_msg_time = 2130903069;
    public static final int image_cycle_view = 2130903070;
    /**
     * The photo_ layouts take 2130903071 to 2130903074. photo_album precedes its longer variants
     * because it is a prefix of them.
     */
    public static final int photo_album = 2130903071;
    public static final int photo_album_details_item = 2130903072;
    public static final int photo_album_item = 2130903073;
    public static final int photo_select = 2130903074;
    public static final int pull_to_load_footer = 2130903075;
    /**
     * pull_to_refresh_header (2130903076) precedes pull_to_refresh_header_rouate (2130903077) by
     * the prefix rule. The second name stands as written.
     */
    public static final int pull_to_refresh_header = 2130903076;
    public static final int pull_to_refresh_header_rouate = 2130903077;
    /**
     * The six ssdk_oks_skyblue_ layouts take 2130903078 to 2130903083.
     */
    public static final int ssdk_oks_skyblue_editpage = 2130903078;
    public static final int ssdk_oks_skyblue_editpage_at_layout = 2130903079;
    public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 2130903080;
    public static final int ssdk_oks_skyblue_share_actionbar = 2130903081;
    public static final int ssdk_oks_skyblue_share_platform_list = 2130903082;
    public static final int ssdk_oks_skyblue_share_platform_list_item = 2130903083;
    public static final int tab_view = 2130903084;
    public static final int tb_munion_aditem = 2130903085;
    public static final int timepicker = 2130903086;
    public static final int umeng_common_download_notification = 2130903087;
    /**
     * The last layout is entry 48, 0x7F030030.
     */
    public static final int umeng_update_dialog = 2130903088;
}
