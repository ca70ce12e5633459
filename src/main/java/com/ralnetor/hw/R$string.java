/*
 * Gives each of 223 string resources a fixed integer ID, from 2131230720 to 2131230942. Fields are
 * sorted by name, but values cluster by prefix in a different order, so list position says nothing
 * about value. Code must name the field it needs and never compute one ID from another.
 */
package com.ralnetor.hw;

public final class R$string
{

    public R$string()
    {
    }

    /**
     * The uppercase UM fields are listed first because uppercase letters sort before lowercase.
     * Yet they hold the highest values, 2131230929 to 2131230942. UMUpdateCheck, 2131230942, is
     * entry 222 (0xDE) from the base 2131230720.
     */
    public static final int UMAppUpdate = 2131230937;
    public static final int UMBreak_Network = 2131230929;
    public static final int UMDialog_InstallAPK = 2131230941;
    public static final int UMGprsCondition = 2131230935;
    public static final int UMIgnore = 2131230939;
    public static final int UMNewVersion = 2131230931;
    public static final int UMNotNow = 2131230938;
    public static final int UMTargetSize = 2131230934;
    public static final int UMToast_IsUpdating = 2131230940;
    public static final int UMUpdateCheck = 2131230942;
    public static final int UMUpdateContent = 2131230932;
    public static final int UMUpdateNow = 2131230936;
    public static final int UMUpdateSize = 2131230933;
    public static final int UMUpdateTitle = 2131230930;
    /**
     * app_name is 2131230814, between the ssdk_ block ending at 2131230813 and the toast_text_
     * block starting at 2131230815.
     */
    public static final int app_name = 2131230814;
    /**
     * Names sort as text, so backup_main_text_str10 to str16 come before str2. Values follow the
     * number instead: str1 is 2131230897, str2 is 2131230898 and str10 is 2131230906.
     */
    public static final int backup_main_text_str1 = 2131230897;
    public static final int backup_main_text_str10 = 2131230906;
    public static final int backup_main_text_str11 = 2131230907;
    public static final int backup_main_text_str12 = 2131230908;
    public static final int backup_main_text_str13 = 2131230909;
    public static final int backup_main_text_str14 = 2131230910;
    public static final int backup_main_text_str15 = 2131230911;
    public static final int backup_main_text_str16 = 2131230912;
    public static final int backup_main_text_str2 = 2131230898;
    public static final int backup_main_text_str3 = 2131230899;
    public static final int backup_main_text_str4 = 2131230900;
    public static final int backup_main_text_str5 = 2131230901;
    public static final int backup_main_text_str6 = 2131230902;
    public static final int backup_main_text_str7 = 2131230903;
    public static final int backup_main_text_str8 = 2131230904;
    public static final int backup_main_text_str9 = 2131230905;
    /**
     * The four dialog_text_ fields take 2131230828 to 2131230831.
     */
    public static final int dialog_text_str1 = 2131230828;
    public static final int dialog_text_str2 = 2131230829;
    public static final int dialog_text_str3 = 2131230830;
    public static final int dialog_text_str4 = 2131230831;
    /**
     * The information fields span 2131230843 to 2131230858. The _mian_ set is lowest (843 to 848),
     * then filter, list_item and search, and the details set is highest (857, 858), although
     * details is listed first.
     */
    public static final int information_details_mian_text_str1 = 2131230857;
    public static final int information_details_mian_text_str2 = 2131230858;
    /**
     * The six information_list_filter_ fields take 2131230849 to 2131230854.
     */
    public static final int information_list_filter_str1 = 2131230849;
    public static final int information_list_filter_str2 = 2131230850;
    public static final int information_list_filter_str3 = 2131230851;
    public static final int information_list_filter_str4 = 2131230852;
    public static final int information_list_filter_str5 = 2131230853;
    public static final int information_list_filter_str6 = 2131230854;
    /**
     * information_list_item_str1 is 2131230855 and information_search_main_str1 is 2131230856,
     * each a single field.
     */
    public static final int information_list_item_str1 = 2131230855;
    public static final int information_mian_text_str1 = 2131230843;
    public static final int information_mian_text_str2 = 2131230844;
    public static final int information_mian_text_str3 = 2131230845;
    public static final int information_mian_text_str4 = 2131230846;
    public static final int information_mian_text_str5 = 2131230847;
    public static final int information_mian_text_str6 = 2131230848;
    public static final int information_search_main_str1 = 2131230856;
    /**
     * The my_forget_ set (2131230884 to 2131230889) is listed first among the my_ strings, but in
     * value it comes after my_main, login and register.
     */
    public static final int my_forget_main_text_str1 = 2131230884;
    public static final int my_forget_main_text_str2 = 2131230885;
    public static final int my_forget_main_text_str3 = 2131230886;
    public static final int my_forget_main_text_str4 = 2131230887;
    public static final int my_forget_main_text_str5 = 2131230888;
    public static final int my_forget_main_text_str6 = 2131230889;
    /**
     * my_login_main_text_str1 to str5 take 2131230867 to 2131230871.
     */
    public static final int my_login_main_text_str1 = 2131230867;
    public static final int my_login_main_text_str2 = 2131230868;
    public static final int my_login_main_text_str3 = 2131230869;
    public static final int my_login_main_text_str4 = 2131230870;
    public static final int my_login_main_text_str5 = 2131230871;
    /**
     * my_main_text_str1 to str8 take 2131230859 to 2131230866, the lowest values of any my_ group.
     */
    public static final int my_main_text_str1 = 2131230859;
    public static final int my_main_text_str2 = 2131230860;
    public static final int my_main_text_str3 = 2131230861;
    public static final int my_main_text_str4 = 2131230862;
    public static final int my_main_text_str5 = 2131230863;
    public static final int my_main_text_str6 = 2131230864;
    public static final int my_main_text_str7 = 2131230865;
    public static final int my_main_text_str8 = 2131230866;
    /**
     * my_register_main_text_str10 is listed second, but its value is 2131230881, nine above str1's
     * 2131230872.
     */
    public static final int my_register_main_text_str1 = 2131230872;
    public static final int my_register_main_text_str10 = 2131230881;
    public static final int my_register_main_text_str11 = 2131230882;
    public static final int my_register_main_text_str12 = 2131230883;
    public static final int my_register_main_text_str2 = 2131230873;
    public static final int my_register_main_text_str3 = 2131230874;
    public static final int my_register_main_text_str4 = 2131230875;
    public static final int my_register_main_text_str5 = 2131230876;
    public static final int my_register_main_text_str6 = 2131230877;
    public static final int my_register_main_text_str7 = 2131230878;
    public static final int my_register_main_text_str8 = 2131230879;
    public static final int my_register_main_text_str9 = 2131230880;
    /**
     * The two my_setting_ strings, 2131230895 and 2131230896, are the highest my_ values, although
     * they are listed before the update_user set.
     */
    public static final int my_setting_main_text_str1 = 2131230895;
    public static final int my_setting_main_text_str2 = 2131230896;
    /**
     * The my_update_user_ strings take 2131230890 to 2131230894.
     */
    public static final int my_update_user_main_text_str1 = 2131230890;
    public static final int my_update_user_main_text_str2 = 2131230891;
    public static final int my_update_user_main_text_str3 = 2131230892;
    public static final int my_update_user_main_text_str4 = 2131230893;
    public static final int my_update_user_main_text_str5 = 2131230894;
    /**
     * The pop_text_ fields take 2131230837 to 2131230842 in number order.
     */
    public static final int pop_text_str1 = 2131230837;
    public static final int pop_text_str2 = 2131230838;
    public static final int pop_text_str3 = 2131230839;
    public static final int pop_text_str4 = 2131230840;
    public static final int pop_text_str5 = 2131230841;
    public static final int pop_text_str6 = 2131230842;
    /**
     * The pull_to_refresh strings hold the lowest values. 2131230720 is 0x7F080000, i.e. entry 0
     * of the string type.
     */
    public static final int pull_to_refresh_header_hint_loading = 2131230720;
    /**
     * pull_to_refresh_header_hint_normal is 2131230724 while hint_normal2 is 2131230721, so the
     * suffix number does not match value order.
     */
    public static final int pull_to_refresh_header_hint_normal = 2131230724;
    public static final int pull_to_refresh_header_hint_normal2 = 2131230721;
    public static final int pull_to_refresh_header_hint_ready = 2131230722;
    public static final int pull_to_refresh_header_last_time = 2131230725;
    public static final int pull_to_refresh_no_more_data = 2131230723;
    /**
     * The ssdk_ strings span 2131230726 to 2131230813, 88 fields listed in name order, with values
     * that follow a different grouping.
     */
    public static final int ssdk_alipay = 2131230806;
    /**
     * The *_client_inavailable strings take 2131230746 to 2131230758, thirteen fields. The suffix
     * is spelled as shown.
     */
    public static final int ssdk_alipay_client_inavailable = 2131230758;
    public static final int ssdk_baidutieba = 2131230803;
    public static final int ssdk_baidutieba_client_inavailable = 2131230756;
    public static final int ssdk_bluetooth = 2131230793;
    public static final int ssdk_douban = 2131230774;
    public static final int ssdk_dropbox = 2131230784;
    public static final int ssdk_email = 2131230769;
    public static final int ssdk_evernote = 2131230776;
    public static final int ssdk_facebook = 2131230765;
    public static final int ssdk_facebookmessenger = 2131230802;
    public static final int ssdk_flickr = 2131230782;
    public static final int ssdk_foursquare = 2131230779;
    public static final int ssdk_google_plus_client_inavailable = 2131230747;
    public static final int ssdk_googleplus = 2131230778;
    public static final int ssdk_instagram = 2131230786;
    public static final int ssdk_instagram_client_inavailable = 2131230750;
    /**
     * The ssdk_instapager_ and ssdk_instapaper_ prefixes are distinct. A search on one will miss
     * fields under the other.
     */
    public static final int ssdk_instapager_email_or_password_incorrect = 2131230801;
    public static final int ssdk_instapager_login_html = 2131230726;
    public static final int ssdk_instapaper = 2131230796;
    public static final int ssdk_instapaper_email = 2131230797;
    public static final int ssdk_instapaper_login = 2131230799;
    public static final int ssdk_instapaper_logining = 2131230800;
    public static final int ssdk_instapaper_pwd = 2131230798;
    public static final int ssdk_kaixin = 2131230768;
    public static final int ssdk_kakaostory = 2131230791;
    public static final int ssdk_kakaostory_client_inavailable = 2131230754;
    public static final int ssdk_kakaotalk = 2131230790;
    public static final int ssdk_kakaotalk_client_inavailable = 2131230753;
    public static final int ssdk_laiwang = 2131230804;
    public static final int ssdk_laiwang_client_inavailable = 2131230757;
    public static final int ssdk_laiwangmoments = 2131230805;
    public static final int ssdk_line = 2131230792;
    public static final int ssdk_line_client_inavailable = 2131230752;
    public static final int ssdk_linkedin = 2131230777;
    public static final int ssdk_mingdao = 2131230789;
    public static final int ssdk_mingdao_share_content = 2131230810;
    public static final int ssdk_neteasemicroblog = 2131230773;
    /**
     * The sixteen ssdk_oks_ strings fill 2131230727 to 2131230742.
     */
    public static final int ssdk_oks_cancel = 2131230727;
    public static final int ssdk_oks_finish = 2131230728;
    public static final int ssdk_oks_list_friends = 2131230736;
    public static final int ssdk_oks_multi_share = 2131230732;
    public static final int ssdk_oks_pull_to_refresh = 2131230738;
    public static final int ssdk_oks_refreshing = 2131230740;
    public static final int ssdk_oks_release_to_refresh = 2131230739;
    public static final int ssdk_oks_select_a_friend = 2131230742;
    public static final int ssdk_oks_select_one_plat_at_least = 2131230735;
    public static final int ssdk_oks_shake2share = 2131230741;
    public static final int ssdk_oks_share = 2131230731;
    public static final int ssdk_oks_share_canceled = 2131230734;
    public static final int ssdk_oks_share_completed = 2131230733;
    public static final int ssdk_oks_share_failed = 2131230737;
    public static final int ssdk_oks_share_to = 2131230730;
    public static final int ssdk_oks_sharing = 2131230729;
    public static final int ssdk_pinterest = 2131230781;
    public static final int ssdk_pinterest_client_inavailable = 2131230749;
    public static final int ssdk_pocket = 2131230795;
    public static final int ssdk_qq = 2131230780;
    public static final int ssdk_qq_client_inavailable = 2131230748;
    public static final int ssdk_qzone = 2131230761;
    public static final int ssdk_renren = 2131230767;
    /**
     * The ssdk_share_to_ strings take 2131230807 to 2131230812. ssdk_share_to_qzone_default is the
     * highest of them although it is not listed last.
     */
    public static final int ssdk_share_to_baidutieba = 2131230807;
    public static final int ssdk_share_to_mingdao = 2131230811;
    public static final int ssdk_share_to_qq = 2131230809;
    public static final int ssdk_share_to_qzone = 2131230808;
    public static final int ssdk_share_to_qzone_default = 2131230812;
    public static final int ssdk_shortmessage = 2131230770;
    public static final int ssdk_sinaweibo = 2131230759;
    public static final int ssdk_sohumicroblog = 2131230771;
    public static final int ssdk_sohusuishenkan = 2131230772;
    public static final int ssdk_tencentweibo = 2131230760;
    public static final int ssdk_tumblr = 2131230783;
    public static final int ssdk_twitter = 2131230766;
    /**
     * ssdk_use_login_button, 2131230813, is the highest ssdk_ value and sits just below app_name.
     */
    public static final int ssdk_use_login_button = 2131230813;
    public static final int ssdk_vkontakte = 2131230785;
    public static final int ssdk_website = 2131230744;
    public static final int ssdk_wechat = 2131230762;
    public static final int ssdk_wechat_client_inavailable = 2131230746;
    public static final int ssdk_wechatfavorite = 2131230764;
    public static final int ssdk_wechatmoments = 2131230763;
    public static final int ssdk_weibo_oauth_regiseter = 2131230743;
    public static final int ssdk_weibo_upload_content = 2131230745;
    public static final int ssdk_whatsapp = 2131230794;
    public static final int ssdk_whatsapp_client_inavailable = 2131230755;
    public static final int ssdk_yixin = 2131230787;
    public static final int ssdk_yixin_client_inavailable = 2131230751;
    public static final int ssdk_yixinmoments = 2131230788;
    public static final int ssdk_youdao = 2131230775;
    /**
     * The string_text_ fields take 2131230832 to 2131230836.
     */
    public static final int string_text_str1 = 2131230832;
    public static final int string_text_str2 = 2131230833;
    public static final int string_text_str3 = 2131230834;
    public static final int string_text_str4 = 2131230835;
    public static final int string_text_str5 = 2131230836;
    /**
     * tb_munion_tip_download_prefix, 2131230913, sits between the backup_ block and the
     * umeng_common_ block.
     */
    public static final int tb_munion_tip_download_prefix = 2131230913;
    /**
     * The toast_text_ values mostly follow their suffix number, but str7 is 2131230822 and str8 is
     * 2131230821, so arithmetic on the suffix would pick the wrong string.
     */
    public static final int toast_text_str1 = 2131230815;
    public static final int toast_text_str10 = 2131230824;
    public static final int toast_text_str11 = 2131230825;
    public static final int toast_text_str12 = 2131230826;
    public static final int toast_text_str13 = 2131230827;
    public static final int toast_text_str2 = 2131230816;
    public static final int toast_text_str3 = 2131230817;
    public static final int toast_text_str4 = 2131230818;
    public static final int toast_text_str5 = 2131230819;
    public static final int toast_text_str6 = 2131230820;
    public static final int toast_text_str7 = 2131230822;
    public static final int toast_text_str8 = 2131230821;
    public static final int toast_text_str9 = 2131230823;
    /**
     * The umeng_common_ strings fill 2131230914 to 2131230928.
     */
    public static final int umeng_common_action_cancel = 2131230918;
    public static final int umeng_common_action_continue = 2131230917;
    public static final int umeng_common_action_info_exist = 2131230914;
    public static final int umeng_common_action_pause = 2131230916;
    public static final int umeng_common_download_failed = 2131230924;
    public static final int umeng_common_download_finish = 2131230925;
    public static final int umeng_common_download_notification_prefix = 2131230919;
    public static final int umeng_common_icon = 2131230928;
    public static final int umeng_common_info_interrupt = 2131230915;
    public static final int umeng_common_network_break_alert = 2131230923;
    public static final int umeng_common_patch_finish = 2131230926;
    public static final int umeng_common_pause_notification_prefix = 2131230920;
    public static final int umeng_common_silent_download_finish = 2131230927;
    public static final int umeng_common_start_download_notification = 2131230921;
    /**
     * umeng_common_start_patch_notification, 2131230922, ends the list by name but not by value.
     */
    public static final int umeng_common_start_patch_notification = 2131230922;
}
