/*
 * Gives each of 289 drawable resources a fixed integer ID, from 2130837504 to 2130837792 with no
 * gap. Fields are sorted by name. In this class each value happens to be one more than the value
 * above it, but code should still treat every value as an opaque key and refer to it through its
 * field.
 */
package com.ralnetor.hw;

public final class R$drawable
{

    public R$drawable()
    {
    }

    /**
     * 2130837504 is 0x7F020000. Every field here shares the upper bytes 0x7F02, and the low 16
     * bits are the entry number, 0 for this first field. Subtracting 2130837504 from any value
     * gives its entry, e.g. close_button 2130837518 is entry 14.
     */
    public static final int bang_sdk_umeng_msg_error_pic = 2130837504;
    public static final int bang_sdk_user_centre_service_question_bg = 2130837505;
    public static final int bang_user_centre_service_answer_bg = 2130837506;
    /**
     * Field names must match the resource names character for character, spellings included,
     * because they are the only link between code and resource. A resource renamed alone would
     * leave code pointing at a missing field.
     */
    public static final int banner_dian_blur = 2130837507;
    public static final int banner_dian_focus = 2130837508;
    public static final int bg_common_touming = 2130837509;
    /**
     * Entry 6. The three names before it that begin with b sort ahead of it, since "ba" comes
     * before "bt" and "bg" comes before "bt".
     */
    public static final int btn_common_radiobotton = 2130837510;
    public static final int buton_share_selector = 2130837511;
    public static final int button_common_button = 2130837512;
    public static final int button_informaition_four_selector = 2130837513;
    public static final int button_informaiton_one_selector = 2130837514;
    public static final int button_informaiton_three_selector = 2130837515;
    public static final int button_information_two_selector = 2130837516;
    public static final int button_shape_normal = 2130837517;
    /**
     * Entries 14 to 16 run close_button, common_divider, delete, which follows plain character
     * order.
     */
    public static final int close_button = 2130837518;
    public static final int common_divider = 2130837519;
    public static final int delete = 2130837520;
    /**
     * ic_home_radio_group_bg (entry 17) and ic_launcher (entry 18) come before every icon_ field
     * because '_' (0x5F) sorts before 'o' (0x6F).
     */
    public static final int ic_home_radio_group_bg = 2130837521;
    public static final int ic_launcher = 2130837522;
    /**
     * The icon_back_ fields (2130837523 to 2130837525) precede the icon_backup_ fields (2130837526
     * to 2130837530) because '_' sorts before 'u'.
     */
    public static final int icon_back_bg = 2130837523;
    public static final int icon_back_up_city_bg = 2130837524;
    public static final int icon_back_up_map_bg = 2130837525;
    public static final int icon_backup_down_bg = 2130837526;
    public static final int icon_backup_lbs_bg = 2130837527;
    public static final int icon_backup_main = 2130837528;
    public static final int icon_backup_normal = 2130837529;
    public static final int icon_backup_presse = 2130837530;
    /**
     * icon_botton_common_pressed is entry 27. The name is spelled as shown, so a search for
     * "button" will not find it.
     */
    public static final int icon_botton_common_pressed = 2130837531;
    public static final int icon_city_bg = 2130837532;
    /**
     * Normal and pressed variants sit next to each other, 2130837533 and 2130837534, only because
     * both names share a prefix. Code choosing between them must name each field, not add one.
     */
    public static final int icon_collect_normal = 2130837533;
    public static final int icon_collect_pressed = 2130837534;
    public static final int icon_filter_bg = 2130837535;
    /**
     * The n and p variants of icon_foot_ are 2130837536 and 2130837537. "n" sorts before "p", so
     * the pair keeps that order.
     */
    public static final int icon_foot_n_bg = 2130837536;
    public static final int icon_foot_p_bg = 2130837537;
    public static final int icon_go_bg = 2130837538;
    /**
     * The information item fields run 2130837539 to 2130837546. icon_information_iten_one_normal
     * comes last, at 2130837546, after icon_information_item_two_pressed, because 'n' follows 'm'.
     * Its partner icon_information_item_one_pressed therefore sits five entries away.
     */
    public static final int icon_information_item_four_normal = 2130837539;
    public static final int icon_information_item_four_pressed = 2130837540;
    public static final int icon_information_item_one_pressed = 2130837541;
    public static final int icon_information_item_three_normal = 2130837542;
    public static final int icon_information_item_three_pressed = 2130837543;
    public static final int icon_information_item_two_normal = 2130837544;
    public static final int icon_information_item_two_pressed = 2130837545;
    public static final int icon_information_iten_one_normal = 2130837546;
    /**
     * Entries 43 and 44 sit between the information group and the logo group, following name
     * order.
     */
    public static final int icon_list_normal_bg = 2130837547;
    public static final int icon_login_edittext_bg = 2130837548;
    /**
     * icon_logo (2130837549) precedes icon_logo_n and icon_logo_p (2130837550, 2130837551) because
     * a name that is a prefix of another sorts first.
     */
    public static final int icon_logo = 2130837549;
    public static final int icon_logo_n = 2130837550;
    public static final int icon_logo_p = 2130837551;
    public static final int icon_map_cloud_bg = 2130837552;
    public static final int icon_map_end_bg = 2130837553;
    public static final int icon_map_foot_bg = 2130837554;
    public static final int icon_map_start_bg = 2130837555;
    /**
     * The thirteen icon_my_ fields take 2130837556 through 2130837568 in name order.
     */
    public static final int icon_my_collect_bg = 2130837556;
    public static final int icon_my_feedback_bg = 2130837557;
    public static final int icon_my_forgetpassword_bg = 2130837558;
    public static final int icon_my_login_account_bg = 2130837559;
    public static final int icon_my_login_password_bg = 2130837560;
    public static final int icon_my_name_bg = 2130837561;
    /**
     * icon_my_password_hide (2130837562) and icon_my_password_show_bg (2130837563) are separate
     * resources. Swapping the view between states means switching between these two IDs.
     */
    public static final int icon_my_password_hide = 2130837562;
    public static final int icon_my_password_show_bg = 2130837563;
    public static final int icon_my_push_off_bg = 2130837564;
    public static final int icon_my_register_phone_bg = 2130837565;
    public static final int icon_my_setting = 2130837566;
    public static final int icon_my_updae_user_insetnes = 2130837567;
    public static final int icon_my_update_user_nicknam_bg = 2130837568;
    /**
     * Entries 65 and 66 are icon_password_bg and icon_phone_bg. "pa" sorts before "ph".
     */
    public static final int icon_password_bg = 2130837569;
    public static final int icon_phone_bg = 2130837570;
    /**
     * The icon_record_ pair takes 2130837571 and 2130837572. As elsewhere, normal precedes pressed
     * by name.
     */
    public static final int icon_record_normal = 2130837571;
    public static final int icon_record_pressed = 2130837572;
    /**
     * icon_search_bg (2130837573) and icon_serch_normal (2130837574) are distinct names. The
     * second is spelled as shown.
     */
    public static final int icon_search_bg = 2130837573;
    public static final int icon_serch_normal = 2130837574;
    public static final int icon_service_bg = 2130837575;
    public static final int icon_service_user_bg = 2130837576;
    /**
     * The icon_share_ pair takes entries 73 and 74.
     */
    public static final int icon_share_normal = 2130837577;
    public static final int icon_share_pressed = 2130837578;
    public static final int icon_special_normal_bg = 2130837579;
    public static final int icon_time_end_bg = 2130837580;
    public static final int icon_time_start = 2130837581;
    public static final int icon_type_bg = 2130837582;
    /**
     * icon_user_icon (entry 79) precedes icon_user_iocn_bg (entry 80) because "ic" sorts before
     * "io". Both names stand as written.
     */
    public static final int icon_user_icon = 2130837583;
    public static final int icon_user_iocn_bg = 2130837584;
    /**
     * icon_user_normal and icon_user_presse take 2130837585 and 2130837586. The second name ends
     * in "presse", not "pressed".
     */
    public static final int icon_user_normal = 2130837585;
    public static final int icon_user_presse = 2130837586;
    /**
     * The two icon_welcom fields are entries 83 and 84. "main" sorts before "mian".
     */
    public static final int icon_welcom_main_m = 2130837587;
    public static final int icon_welcom_mian_bg = 2130837588;
    public static final int open_button = 2130837589;
    /**
     * The photo_ fields fill 2130837590 to 2130837595, six in all.
     */
    public static final int photo_bg = 2130837590;
    public static final int photo_loading_album = 2130837591;
    public static final int photo_loading_album_failure = 2130837592;
    public static final int photo_nothing = 2130837593;
    public static final int photo_uploading_add = 2130837594;
    public static final int photo_uploading_bg = 2130837595;
    public static final int public_list_item_bg = 2130837596;
    /**
     * The pull_ fields take 2130837597 to 2130837599. "arrow" sorts before "default", which sorts
     * before "loading".
     */
    public static final int pull_arrow_down = 2130837597;
    public static final int pull_default_ptr_rotate = 2130837598;
    public static final int pull_loading = 2130837599;
    /**
     * The two radiobotton_pic fields take entries 96 and 97.
     */
    public static final int radiobotton_pic_nor = 2130837600;
    public static final int radiobotton_pic_select = 2130837601;
    /**
     * The search fields take entries 98 to 100, so search_top_background is 2130837604.
     */
    public static final int search_btn_background = 2130837602;
    public static final int search_frame = 2130837603;
    public static final int search_top_background = 2130837604;
    /**
     * The ssdk_ fields begin here at 2130837605 and end with ssdk_title_div at 2130837759, 155
     * fields in all. ssdk_auth, ssdk_back and ssdk_logo sort before ssdk_oks, and ssdk_title sorts
     * after it.
     */
    public static final int ssdk_auth_title_back = 2130837605;
    public static final int ssdk_back_arr = 2130837606;
    public static final int ssdk_logo = 2130837607;
    /**
     * The follow checkbox pair, cb_chd and cb_unc, takes 2130837608 and 2130837609.
     */
    public static final int ssdk_oks_auth_follow_cb_chd = 2130837608;
    public static final int ssdk_oks_auth_follow_cb_unc = 2130837609;
    public static final int ssdk_oks_auth_title_back = 2130837610;
    /**
     * ssdk_oks_blue_point (2130837611) and ssdk_oks_light_blue_point (2130837616) are separated by
     * the b-to-l range of names between them.
     */
    public static final int ssdk_oks_blue_point = 2130837611;
    public static final int ssdk_oks_btn_back_nor = 2130837612;
    public static final int ssdk_oks_classic_platform_corners_bg = 2130837613;
    public static final int ssdk_oks_edittext_back = 2130837614;
    public static final int ssdk_oks_img_cancel = 2130837615;
    public static final int ssdk_oks_light_blue_point = 2130837616;
    /**
     * The ssdk_oks_logo_ fields run 2130837617 to 2130837656, 40 entries. For example
     * ssdk_oks_logo_alipay is entry 113 (0x71), i.e. 2130837617 minus 2130837504.
     */
    public static final int ssdk_oks_logo_alipay = 2130837617;
    public static final int ssdk_oks_logo_bluetooth = 2130837618;
    public static final int ssdk_oks_logo_douban = 2130837619;
    public static final int ssdk_oks_logo_dropbox = 2130837620;
    public static final int ssdk_oks_logo_email = 2130837621;
    public static final int ssdk_oks_logo_evernote = 2130837622;
    public static final int ssdk_oks_logo_facebook = 2130837623;
    public static final int ssdk_oks_logo_facebookmessenger = 2130837624;
    public static final int ssdk_oks_logo_flickr = 2130837625;
    public static final int ssdk_oks_logo_foursquare = 2130837626;
    public static final int ssdk_oks_logo_googleplus = 2130837627;
    public static final int ssdk_oks_logo_instagram = 2130837628;
    public static final int ssdk_oks_logo_instapaper = 2130837629;
    public static final int ssdk_oks_logo_kaixin = 2130837630;
    public static final int ssdk_oks_logo_kakaostory = 2130837631;
    public static final int ssdk_oks_logo_kakaotalk = 2130837632;
    /**
     * ssdk_oks_logo_laiwang (2130837633) precedes ssdk_oks_logo_laiwangmoments (2130837634)
     * because it is a prefix of it.
     */
    public static final int ssdk_oks_logo_laiwang = 2130837633;
    public static final int ssdk_oks_logo_laiwangmoments = 2130837634;
    public static final int ssdk_oks_logo_line = 2130837635;
    public static final int ssdk_oks_logo_linkedin = 2130837636;
    public static final int ssdk_oks_logo_mingdao = 2130837637;
    public static final int ssdk_oks_logo_pinterest = 2130837638;
    public static final int ssdk_oks_logo_pocket = 2130837639;
    public static final int ssdk_oks_logo_qq = 2130837640;
    public static final int ssdk_oks_logo_qzone = 2130837641;
    public static final int ssdk_oks_logo_renren = 2130837642;
    public static final int ssdk_oks_logo_shortmessage = 2130837643;
    public static final int ssdk_oks_logo_sinaweibo = 2130837644;
    public static final int ssdk_oks_logo_sohusuishenkan = 2130837645;
    public static final int ssdk_oks_logo_tencentweibo = 2130837646;
    public static final int ssdk_oks_logo_tumblr = 2130837647;
    public static final int ssdk_oks_logo_twitter = 2130837648;
    public static final int ssdk_oks_logo_vkontakte = 2130837649;
    /**
     * The three wechat logo fields take 2130837650 to 2130837652: plain, then favorite, then
     * moments, in name order.
     */
    public static final int ssdk_oks_logo_wechat = 2130837650;
    public static final int ssdk_oks_logo_wechatfavorite = 2130837651;
    public static final int ssdk_oks_logo_wechatmoments = 2130837652;
    public static final int ssdk_oks_logo_whatsapp = 2130837653;
    public static final int ssdk_oks_logo_yixin = 2130837654;
    public static final int ssdk_oks_logo_yixinmoments = 2130837655;
    public static final int ssdk_oks_logo_youdao = 2130837656;
    /**
     * ssdk_oks_pin and ssdk_oks_ptr_ptr (2130837657, 2130837658) fall between the logo and shake
     * groups by name.
     */
    public static final int ssdk_oks_pin = 2130837657;
    public static final int ssdk_oks_ptr_ptr = 2130837658;
    public static final int ssdk_oks_shake_to_share_back = 2130837659;
    /**
     * The ssdk_oks_skyblue_ fields begin here at 2130837660 and run to 2130837755.
     */
    public static final int ssdk_oks_skyblue_actionbar_back_btn = 2130837660;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn = 2130837661;
    public static final int ssdk_oks_skyblue_editpage_bg = 2130837662;
    public static final int ssdk_oks_skyblue_editpage_close = 2130837663;
    public static final int ssdk_oks_skyblue_editpage_divider = 2130837664;
    public static final int ssdk_oks_skyblue_editpage_image_bg = 2130837665;
    public static final int ssdk_oks_skyblue_editpage_image_remove = 2130837666;
    /**
     * From here through 2130837750, each name is followed by its _checked partner, and the
     * partner's value is one higher; ssdk_oks_skyblue_logo_alipayshare is 2130837667 and its
     * checked form is 2130837668. Code should still use the _checked field rather than adding 1.
     */
    public static final int ssdk_oks_skyblue_logo_alipayshare = 2130837667;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 2130837668;
    public static final int ssdk_oks_skyblue_logo_baidutieba = 2130837669;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 2130837670;
    public static final int ssdk_oks_skyblue_logo_bluetooth = 2130837671;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 2130837672;
    public static final int ssdk_oks_skyblue_logo_douban = 2130837673;
    public static final int ssdk_oks_skyblue_logo_douban_checked = 2130837674;
    public static final int ssdk_oks_skyblue_logo_dropbox = 2130837675;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked = 2130837676;
    public static final int ssdk_oks_skyblue_logo_email = 2130837677;
    public static final int ssdk_oks_skyblue_logo_email_checked = 2130837678;
    public static final int ssdk_oks_skyblue_logo_evernote = 2130837679;
    public static final int ssdk_oks_skyblue_logo_evernote_checked = 2130837680;
    public static final int ssdk_oks_skyblue_logo_facebook = 2130837681;
    public static final int ssdk_oks_skyblue_logo_facebook_checked = 2130837682;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger = 2130837683;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 2130837684;
    public static final int ssdk_oks_skyblue_logo_flickr = 2130837685;
    public static final int ssdk_oks_skyblue_logo_flickr_checked = 2130837686;
    public static final int ssdk_oks_skyblue_logo_foursquare = 2130837687;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked = 2130837688;
    public static final int ssdk_oks_skyblue_logo_googleplus = 2130837689;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked = 2130837690;
    public static final int ssdk_oks_skyblue_logo_instagram = 2130837691;
    public static final int ssdk_oks_skyblue_logo_instagram_checked = 2130837692;
    public static final int ssdk_oks_skyblue_logo_instapaper = 2130837693;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked = 2130837694;
    public static final int ssdk_oks_skyblue_logo_kaixin = 2130837695;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked = 2130837696;
    public static final int ssdk_oks_skyblue_logo_kakaostory = 2130837697;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 2130837698;
    public static final int ssdk_oks_skyblue_logo_kakaotalk = 2130837699;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 2130837700;
    /**
     * This block has 42 name/checked pairs in name order, taking 84 consecutive IDs from
     * 2130837667.
     */
    public static final int ssdk_oks_skyblue_logo_laiwangmoments = 2130837701;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 2130837702;
    public static final int ssdk_oks_skyblue_logo_line = 2130837703;
    public static final int ssdk_oks_skyblue_logo_line_checked = 2130837704;
    public static final int ssdk_oks_skyblue_logo_linkedin = 2130837705;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked = 2130837706;
    public static final int ssdk_oks_skyblue_logo_mingdao = 2130837707;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked = 2130837708;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 2130837709;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 2130837710;
    public static final int ssdk_oks_skyblue_logo_pinterest = 2130837711;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked = 2130837712;
    public static final int ssdk_oks_skyblue_logo_pocket = 2130837713;
    public static final int ssdk_oks_skyblue_logo_pocket_checked = 2130837714;
    public static final int ssdk_oks_skyblue_logo_qq = 2130837715;
    public static final int ssdk_oks_skyblue_logo_qq_checked = 2130837716;
    public static final int ssdk_oks_skyblue_logo_qzone = 2130837717;
    public static final int ssdk_oks_skyblue_logo_qzone_checked = 2130837718;
    public static final int ssdk_oks_skyblue_logo_renren = 2130837719;
    public static final int ssdk_oks_skyblue_logo_renren_checked = 2130837720;
    public static final int ssdk_oks_skyblue_logo_shortmessage = 2130837721;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 2130837722;
    public static final int ssdk_oks_skyblue_logo_sinaweibo = 2130837723;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 2130837724;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog = 2130837725;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 2130837726;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 2130837727;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 2130837728;
    public static final int ssdk_oks_skyblue_logo_tencentweibo = 2130837729;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 2130837730;
    public static final int ssdk_oks_skyblue_logo_tumblr = 2130837731;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked = 2130837732;
    public static final int ssdk_oks_skyblue_logo_twitter = 2130837733;
    public static final int ssdk_oks_skyblue_logo_twitter_checked = 2130837734;
    public static final int ssdk_oks_skyblue_logo_vkontakte = 2130837735;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 2130837736;
    /**
     * The three wechat pairs take 2130837737 to 2130837742, so checked values 2130837738,
     * 2130837740 and 2130837742 are all even here.
     */
    public static final int ssdk_oks_skyblue_logo_wechat = 2130837737;
    public static final int ssdk_oks_skyblue_logo_wechat_checked = 2130837738;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite = 2130837739;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 2130837740;
    public static final int ssdk_oks_skyblue_logo_wechatmoments = 2130837741;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 2130837742;
    public static final int ssdk_oks_skyblue_logo_whatsapp = 2130837743;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 2130837744;
    public static final int ssdk_oks_skyblue_logo_yixin = 2130837745;
    public static final int ssdk_oks_skyblue_logo_yixin_checked = 2130837746;
    public static final int ssdk_oks_skyblue_logo_yixinmoments = 2130837747;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 2130837748;
    public static final int ssdk_oks_skyblue_logo_youdao = 2130837749;
    public static final int ssdk_oks_skyblue_logo_youdao_checked = 2130837750;
    /**
     * The five skyblue_platform fields take 2130837751 to 2130837755. The suffixes checked,
     * checked_disabled, list_item, list_item_selected and list_selector follow name order.
     */
    public static final int ssdk_oks_skyblue_platform_checked = 2130837751;
    public static final int ssdk_oks_skyblue_platform_checked_disabled = 2130837752;
    public static final int ssdk_oks_skyblue_platform_list_item = 2130837753;
    public static final int ssdk_oks_skyblue_platform_list_item_selected = 2130837754;
    public static final int ssdk_oks_skyblue_platform_list_selector = 2130837755;
    /**
     * ssdk_oks_title_back and ssdk_oks_title_shadow take entries 252 and 253.
     */
    public static final int ssdk_oks_title_back = 2130837756;
    public static final int ssdk_oks_title_shadow = 2130837757;
    public static final int ssdk_oks_yaoyiyao = 2130837758;
    public static final int ssdk_title_div = 2130837759;
    /**
     * The four tab_ selector fields take 2130837760 to 2130837763.
     */
    public static final int tab_record_selector = 2130837760;
    public static final int tab_text_selector = 2130837761;
    public static final int tab_up_selector = 2130837762;
    public static final int tab_user_selector = 2130837763;
    /**
     * tb_munion_icon and tb_munion_item_selector take 2130837764 and 2130837765. "ic" sorts before
     * "it".
     */
    public static final int tb_munion_icon = 2130837764;
    public static final int tb_munion_item_selector = 2130837765;
    /**
     * top_background is entry 262 and sits between the tb_ and umeng_ groups.
     */
    public static final int top_background = 2130837766;
    /**
     * The three umeng_common_gradient_ fields take 2130837767 to 2130837769. green, orange and red
     * follow name order.
     */
    public static final int umeng_common_gradient_green = 2130837767;
    public static final int umeng_common_gradient_orange = 2130837768;
    public static final int umeng_common_gradient_red = 2130837769;
    /**
     * Six check-button fields take 2130837770 to 2130837775. The off set comes before the on set
     * because 'f' sorts before 'n'.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837770;
    public static final int umeng_update_btn_check_off_holo_light = 2130837771;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837772;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837773;
    public static final int umeng_update_btn_check_on_holo_light = 2130837774;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837775;
    /**
     * The cancel button fields take 2130837776 to 2130837779: focused, normal, selector, tap.
     */
    public static final int umeng_update_button_cancel_bg_focused = 2130837776;
    public static final int umeng_update_button_cancel_bg_normal = 2130837777;
    public static final int umeng_update_button_cancel_bg_selector = 2130837778;
    public static final int umeng_update_button_cancel_bg_tap = 2130837779;
    /**
     * umeng_update_button_check_selector and umeng_update_button_close_bg_selector take 2130837780
     * and 2130837781.
     */
    public static final int umeng_update_button_check_selector = 2130837780;
    public static final int umeng_update_button_close_bg_selector = 2130837781;
    /**
     * The ok button fields repeat the cancel group's suffix order at 2130837782 to 2130837785.
     */
    public static final int umeng_update_button_ok_bg_focused = 2130837782;
    public static final int umeng_update_button_ok_bg_normal = 2130837783;
    public static final int umeng_update_button_ok_bg_selector = 2130837784;
    public static final int umeng_update_button_ok_bg_tap = 2130837785;
    /**
     * The close background normal and tap fields take 2130837786 and 2130837787.
     */
    public static final int umeng_update_close_bg_normal = 2130837786;
    public static final int umeng_update_close_bg_tap = 2130837787;
    public static final int umeng_update_dialog_bg = 2130837788;
    public static final int umeng_update_title_bg = 2130837789;
    /**
     * umeng_update_wifi_disable is entry 286.
     */
    public static final int umeng_update_wifi_disable = 2130837790;
    /**
     * wheel_bg and wheel_val close the class. The last value, 2130837792, is 0x7F020120, i.e.
     * entry 288, which gives the count of 289.
     */
    public static final int wheel_bg = 2130837791;
    public static final int wheel_val = 2130837792;
}
