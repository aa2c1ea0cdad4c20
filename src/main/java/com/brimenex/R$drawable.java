package com.brimenex;

/**
 * Each field is a drawable resource ID in the form 0xPPTTEEEE: PP is the package byte (0x7f for
 * the app's own resources), TT is the type byte (0x02 here), and EEEE is the entry index. For
 * example, body_line_bg = 0x7f02000a is package 0x7f, type 0x02, entry 10. The values are
 * compile-time constants, so Java copies them into every class that reads them. If one changes
 * here, every referencing class must be rebuilt with it, or that class keeps the old number and
 * loads the wrong image. The class is final and has only static fields, so it is never
 * instantiated or extended.
 */
public final class R$drawable {
    /**
     * Entry indices start at 0 and run without gaps in alphabetical order of the names. Adding,
     * removing or renaming a drawable shifts the ID of every name that sorts after it. Do not
     * store these numbers in preferences, databases or saved state across builds. Store the name
     * and look it up again instead.
     */
    public static final int about_logo=0x7f020000;
    public static final int add_icon=0x7f020001;
    public static final int arrows=0x7f020002;
    public static final int arrows_icon=0x7f020003;
    public static final int back=0x7f020004;
    public static final int back_icon=0x7f020005;
    public static final int back_icon_sel=0x7f020006;
    public static final int bg_msglist_item_select=0x7f020007;
    public static final int bg_orderinfo_detail_item_select=0x7f020008;
    public static final int bg_sp_item_select=0x7f020009;
    /**
     * Worked example of the layout: 0x7f02000a minus the base 0x7f020000 gives 0x0a, which is
     * entry 10. That matches its position as the eleventh name in sorted order.
     */
    public static final int body_line_bg=0x7f02000a;
    public static final int bottom_msg=0x7f02000b;
    public static final int bottom_msg_sel=0x7f02000c;
    public static final int bottom_my=0x7f02000d;
    public static final int bottom_my_sel=0x7f02000e;
    public static final int bottom_sell=0x7f02000f;
    public static final int bottom_sell_sel=0x7f020010;
    public static final int btn_back_select=0x7f020011;
    public static final int btn_gray=0x7f020012;
    public static final int btn_gray_bg=0x7f020013;
    public static final int btn_green_bg=0x7f020014;
    public static final int btn_green_bg_sel=0x7f020015;
    public static final int btn_guide_select=0x7f020016;
    public static final int btn_header_select=0x7f020017;
    public static final int btn_login_select=0x7f020018;
    public static final int btn_register_select=0x7f020019;
    public static final int btn_sava=0x7f02001a;
    public static final int btn_selled_left_bg=0x7f02001b;
    public static final int btn_selled_right_bg=0x7f02001c;
    public static final int btn_ticketdetail_item_checked=0x7f02001d;
    public static final int btn_ticketdetail_item_select=0x7f02001e;
    public static final int btn_ticketdetail_item_unchecked=0x7f02001f;
    public static final int btn_unselled_left_bg=0x7f020020;
    public static final int btn_unselled_right_bg=0x7f020021;
    public static final int btn_write=0x7f020022;
    public static final int btn_yellow_bg=0x7f020023;
    public static final int btn_yellow_bg_sel=0x7f020024;
    public static final int buyer_detail_bg=0x7f020025;
    public static final int buyer_icon=0x7f020026;
    public static final int capture_zxing_bg=0x7f020027;
    public static final int category_tab_select_indicator=0x7f020028;
    public static final int category_tabs_ly=0x7f020029;
    public static final int close_icon=0x7f02002a;
    public static final int close_icon_sel=0x7f02002b;
    public static final int comment_bg_left=0x7f02002c;
    public static final int comment_bg_right=0x7f02002d;
    public static final int comment_orderdetail_select=0x7f02002e;
    public static final int complaindetail_bg=0x7f02002f;
    public static final int content_bg=0x7f020030;
    public static final int custom_back=0x7f020031;
    public static final int custom_back_sel=0x7f020032;
    /**
     * The bare name, _sel and _select variants here are three separate drawables with consecutive
     * IDs. A view shows whichever ID it is given, so passing the wrong one of the three still
     * compiles and loads without error.
     */
    public static final int custom_back_select=0x7f020033;
    public static final int custom_confirm=0x7f020034;
    public static final int custom_confirm_sel=0x7f020035;
    public static final int custom_confirm_select=0x7f020036;
    public static final int custom_fail_bg_select=0x7f020037;
    public static final int custom_load_fail_iv_icon=0x7f020038;
    public static final int custom_load_fail_iv_icon_sel=0x7f020039;
    public static final int customdialog_bg=0x7f02003a;
    public static final int cutting_line=0x7f02003b;
    public static final int dealrecord_list_item_parent_bg=0x7f02003c;
    /**
     * Names ending in a digit sort after the same name without one. That is why the 2 variant
     * follows the plain name at the next index.
     */
    public static final int dealrecord_list_item_parent_bg2=0x7f02003d;
    public static final int default_icon=0x7f02003e;
    public static final int detail_default=0x7f02003f;
    public static final int discover_bg=0x7f020040;
    public static final int discuss_bad_nomal_bg=0x7f020041;
    public static final int discuss_bad_select=0x7f020042;
    public static final int discuss_bad_select_bg=0x7f020043;
    public static final int discuss_good_nomal_bg=0x7f020044;
    public static final int discuss_good_select=0x7f020045;
    public static final int discuss_good_select_bg=0x7f020046;
    public static final int discuss_item_bg=0x7f020047;
    public static final int discuss_item_detail_click_bg=0x7f020048;
    public static final int discuss_item_detail_click_bg_sel=0x7f020049;
    public static final int discuss_item_detail_nomal_bg=0x7f02004a;
    public static final int discuss_mid_nomal_bg=0x7f02004b;
    public static final int discuss_mid_select=0x7f02004c;
    public static final int discuss_mid_select_bg=0x7f02004d;
    public static final int discuss_pup_order_detail_select=0x7f02004e;
    public static final int dotted_line=0x7f02004f;
    public static final int evaluate_checkbox_select=0x7f020050;
    public static final int evaluate_checked=0x7f020051;
    public static final int evaluate_uncheck=0x7f020052;
    public static final int filter_spider_line=0x7f020053;
    public static final int getpwd=0x7f020054;
    public static final int guide_button=0x7f020055;
    public static final int guide_button_sel=0x7f020056;
    public static final int head_icon=0x7f020057;
    public static final int head_icon_sel=0x7f020058;
    public static final int homefrg_dot_focused=0x7f020059;
    public static final int homefrgdot_normal=0x7f02005a;
    public static final int ic_launcher=0x7f02005b;
    public static final int icon_marka=0x7f02005c;
    public static final int img_close_select=0x7f02005d;
    public static final int img_msg_select=0x7f02005e;
    public static final int img_my_ticket_select=0x7f02005f;
    public static final int img_sell_ticket_select=0x7f020060;
    public static final int img_wallet_changebank_select=0x7f020061;
    public static final int img_wallet_charge_select=0x7f020062;
    public static final int introduce_01=0x7f020063;
    public static final int introduce_02=0x7f020064;
    public static final int introduce_03=0x7f020065;
    public static final int list_default=0x7f020066;
    public static final int ll_my_attention_bg=0x7f020067;
    public static final int ll_my_attention_iv_bg=0x7f020068;
    public static final int ll_my_commandme_bg=0x7f020069;
    public static final int ll_my_moey_bg=0x7f02006a;
    public static final int ll_my_order_bg=0x7f02006b;
    /**
     * Names are used exactly as declared, misspellings included. Code that refers to a corrected
     * spelling will not compile against this class.
     */
    public static final int ll_nenotiate_bg=0x7f02006c;
    public static final int ll_record_sellnum_bg=0x7f02006d;
    public static final int load_fail_button_back=0x7f02006e;
    public static final int load_fail_button_back_click=0x7f02006f;
    public static final int load_fail_button_selector=0x7f020070;
    public static final int load_fail_icon=0x7f020071;
    public static final int login_qq_bg=0x7f020072;
    public static final int login_weibo_bg=0x7f020073;
    public static final int login_weixin_bg=0x7f020074;
    public static final int loginname_icon=0x7f020075;
    public static final int loginpsw_icon=0x7f020076;
    public static final int logo_icon=0x7f020077;
    public static final int lv_bg_green=0x7f020078;
    public static final int lv_bg_green_sel=0x7f020079;
    public static final int maginary_line=0x7f02007a;
    public static final int maintitle_left_icon=0x7f02007b;
    public static final int member_bg=0x7f02007c;
    public static final int member_icon=0x7f02007d;
    public static final int member_icon_bg=0x7f02007e;
    public static final int my_careuser_bg0=0x7f02007f;
    public static final int my_careuser_bg1=0x7f020080;
    public static final int my_command_bg0=0x7f020081;
    public static final int my_command_bg1=0x7f020082;
    public static final int my_discuss_nonmal_bg=0x7f020083;
    public static final int my_discuss_select=0x7f020084;
    public static final int my_discuss_select_bg=0x7f020085;
    public static final int my_followers_bg=0x7f020086;
    public static final int my_fragment_statusbar_bg=0x7f020087;
    public static final int my_identity_bg=0x7f020088;
    public static final int my_identity_status_true_bg=0x7f020089;
    public static final int my_iv_moneyicon=0x7f02008a;
    public static final int my_money_nomoal_bg=0x7f02008b;
    public static final int my_money_select=0x7f02008c;
    public static final int my_money_select_bg=0x7f02008d;
    public static final int my_money_system_message_chekc_bg=0x7f02008e;
    public static final int my_money_system_message_nonmal_bg=0x7f02008f;
    public static final int my_money_system_message_select=0x7f020090;
    public static final int my_negotiate_bg0=0x7f020091;
    public static final int my_negotiate_bg1=0x7f020092;
    public static final int my_order_message_nomal_bg=0x7f020093;
    public static final int my_order_message_select=0x7f020094;
    public static final int my_order_message_select_bg=0x7f020095;
    public static final int my_package_bg0=0x7f020096;
    public static final int my_package_bg1=0x7f020097;
    public static final int my_seller_ticket_nomoal_bg=0x7f020098;
    public static final int my_seller_ticket_select=0x7f020099;
    public static final int my_seller_ticket_select_bg=0x7f02009a;
    public static final int my_sellrecord_bg0=0x7f02009b;
    public static final int my_sellrecord_bg1=0x7f02009c;
    public static final int my_top_line=0x7f02009d;
    public static final int myfragment_setting=0x7f02009e;
    public static final int not_read=0x7f02009f;
    public static final int open_wallet=0x7f0200a0;
    public static final int order_cancel=0x7f0200a1;
    public static final int order_detail_address=0x7f0200a2;
    public static final int order_discuss_bg=0x7f0200a3;
    public static final int order_info_item_typebg=0x7f0200a4;
    public static final int order_nopay=0x7f0200a5;
    public static final int order_pay=0x7f0200a6;
    public static final int orderinfo_item_bg=0x7f0200a7;
    public static final int orderinfo_item_bg_sel=0x7f0200a8;
    public static final int orderinfo_item_line=0x7f0200a9;
    public static final int packageoff=0x7f0200aa;
    public static final int packageon=0x7f0200ab;
    public static final int pop_line=0x7f0200ac;
    public static final int pulltorefresh_down_arrow=0x7f0200ad;
    public static final int pulltorefresh_up_arrow=0x7f0200ae;
    public static final int push_dot=0x7f0200af;
    public static final int ratingbar_bg=0x7f0200b0;
    public static final int ratingbar_drawable=0x7f0200b1;
    public static final int ratingbar_select=0x7f0200b2;
    public static final int ratingbar_two_unselect=0x7f0200b3;
    public static final int ratingbar_unselect=0x7f0200b4;
    public static final int register_icon=0x7f0200b5;
    public static final int scan_icon=0x7f0200b6;
    public static final int selector_tabtext=0x7f0200b7;
    public static final int selector_tabtext_comment=0x7f0200b8;
    public static final int seller_detail_bg=0x7f0200b9;
    public static final int seller_detail_body_line_bg=0x7f0200ba;
    public static final int seller_detail_nonmal_bg=0x7f0200bb;
    public static final int seller_detail_select_bg=0x7f0200bc;
    public static final int seller_info=0x7f0200bd;
    public static final int sellticket_title_bg=0x7f0200be;
    public static final int sellticket_title_bg_icon_down=0x7f0200bf;
    public static final int sellticket_title_bg_icon_up=0x7f0200c0;
    public static final int sellticketrecord_list_item_bg=0x7f0200c1;
    public static final int show_item_detail_select=0x7f0200c2;
    public static final int showlist_item_add=0x7f0200c3;
    public static final int sp_bg=0x7f0200c4;
    public static final int sp_bg_sel=0x7f0200c5;
    public static final int spinner_select_bg=0x7f0200c6;
    public static final int system_info_item_icon=0x7f0200c7;
    public static final int systeminfo1_click=0x7f0200c8;
    /**
     * systeminfo1_normal and systeminfo1_nornal are two distinct entries with their own IDs.
     * Changing which one a caller uses changes the image it gets.
     */
    public static final int systeminfo1_normal=0x7f0200c9;
    public static final int systeminfo1_nornal=0x7f0200ca;
    public static final int systeminfo2_click=0x7f0200cb;
    public static final int systeminfo3_click=0x7f0200cc;
    public static final int systeminfo3_normal=0x7f0200cd;
    public static final int systeminfo4_click=0x7f0200ce;
    public static final int systeminfo4_normal=0x7f0200cf;
    public static final int systeminfo5_click=0x7f0200d0;
    public static final int systeminfo5_normal=0x7f0200d1;
    public static final int tab_indicator=0x7f0200d2;
    public static final int tab_indicator_comment=0x7f0200d3;
    public static final int telphone=0x7f0200d4;
    public static final int text_ticketdetail_item_select=0x7f0200d5;
    public static final int ticket_bg_bottom=0x7f0200d6;
    public static final int ticket_bg_top=0x7f0200d7;
    public static final int ticket_filter_bg=0x7f0200d8;
    public static final int ticket_filter_bottom_arrows_bg=0x7f0200d9;
    public static final int ticket_filter_top_arrows_bg=0x7f0200da;
    public static final int ticketdetail_item_img=0x7f0200db;
    public static final int translate_frame_bg=0x7f0200dc;
    /**
     * Entries with this prefix are numbered in the same single sequence as the app's own
     * drawables, with nothing reserved for them. Adding an app drawable whose name sorts before
     * this block moves every ID in it.
     */
    public static final int umeng_socialize_action_back=0x7f0200dd;
    public static final int umeng_socialize_action_back_normal=0x7f0200de;
    public static final int umeng_socialize_action_back_selected=0x7f0200df;
    public static final int umeng_socialize_at_button=0x7f0200e0;
    public static final int umeng_socialize_at_normal=0x7f0200e1;
    public static final int umeng_socialize_at_selected=0x7f0200e2;
    public static final int umeng_socialize_bind_bg=0x7f0200e3;
    public static final int umeng_socialize_button_blue=0x7f0200e4;
    public static final int umeng_socialize_button_grey=0x7f0200e5;
    public static final int umeng_socialize_button_grey_blue=0x7f0200e6;
    public static final int umeng_socialize_button_login=0x7f0200e7;
    public static final int umeng_socialize_button_login_normal=0x7f0200e8;
    public static final int umeng_socialize_button_login_pressed=0x7f0200e9;
    public static final int umeng_socialize_button_red=0x7f0200ea;
    public static final int umeng_socialize_button_red_blue=0x7f0200eb;
    public static final int umeng_socialize_button_white=0x7f0200ec;
    public static final int umeng_socialize_button_white_blue=0x7f0200ed;
    public static final int umeng_socialize_default_avatar=0x7f0200ee;
    public static final int umeng_socialize_douban_off=0x7f0200ef;
    public static final int umeng_socialize_douban_on=0x7f0200f0;
    public static final int umeng_socialize_facebook=0x7f0200f1;
    public static final int umeng_socialize_fetch_image=0x7f0200f2;
    public static final int umeng_socialize_follow_check=0x7f0200f3;
    public static final int umeng_socialize_follow_off=0x7f0200f4;
    public static final int umeng_socialize_follow_on=0x7f0200f5;
    public static final int umeng_socialize_google=0x7f0200f6;
    public static final int umeng_socialize_light_bar_bg=0x7f0200f7;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f0200f8;
    public static final int umeng_socialize_location_ic=0x7f0200f9;
    public static final int umeng_socialize_location_off=0x7f0200fa;
    public static final int umeng_socialize_location_on=0x7f0200fb;
    public static final int umeng_socialize_nav_bar_bg=0x7f0200fc;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200fd;
    public static final int umeng_socialize_oauth_check=0x7f0200fe;
    public static final int umeng_socialize_oauth_check_off=0x7f0200ff;
    public static final int umeng_socialize_oauth_check_on=0x7f020100;
    public static final int umeng_socialize_qq_off=0x7f020101;
    public static final int umeng_socialize_qq_on=0x7f020102;
    public static final int umeng_socialize_qzone_off=0x7f020103;
    public static final int umeng_socialize_qzone_on=0x7f020104;
    public static final int umeng_socialize_refersh=0x7f020105;
    public static final int umeng_socialize_renren_off=0x7f020106;
    public static final int umeng_socialize_renren_on=0x7f020107;
    public static final int umeng_socialize_search_icon=0x7f020108;
    public static final int umeng_socialize_shape_solid_black=0x7f020109;
    public static final int umeng_socialize_shape_solid_grey=0x7f02010a;
    public static final int umeng_socialize_share_music=0x7f02010b;
    public static final int umeng_socialize_share_pic=0x7f02010c;
    public static final int umeng_socialize_share_to_button=0x7f02010d;
    public static final int umeng_socialize_share_transparent_corner=0x7f02010e;
    public static final int umeng_socialize_share_video=0x7f02010f;
    public static final int umeng_socialize_shareboard_item_background=0x7f020110;
    public static final int umeng_socialize_sidebar_normal=0x7f020111;
    public static final int umeng_socialize_sidebar_selected=0x7f020112;
    public static final int umeng_socialize_sidebar_selector=0x7f020113;
    public static final int umeng_socialize_sina_off=0x7f020114;
    public static final int umeng_socialize_sina_on=0x7f020115;
    public static final int umeng_socialize_title_back_bt=0x7f020116;
    public static final int umeng_socialize_title_back_bt_normal=0x7f020117;
    public static final int umeng_socialize_title_back_bt_selected=0x7f020118;
    public static final int umeng_socialize_title_right_bt=0x7f020119;
    public static final int umeng_socialize_title_right_bt_normal=0x7f02011a;
    public static final int umeng_socialize_title_right_bt_selected=0x7f02011b;
    public static final int umeng_socialize_title_tab_button_left=0x7f02011c;
    public static final int umeng_socialize_title_tab_button_right=0x7f02011d;
    public static final int umeng_socialize_title_tab_left_normal=0x7f02011e;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f02011f;
    public static final int umeng_socialize_title_tab_right_normal=0x7f020120;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f020121;
    public static final int umeng_socialize_twitter=0x7f020122;
    public static final int umeng_socialize_tx_off=0x7f020123;
    public static final int umeng_socialize_tx_on=0x7f020124;
    public static final int umeng_socialize_wechat=0x7f020125;
    public static final int umeng_socialize_wechat_gray=0x7f020126;
    public static final int umeng_socialize_window_shadow_pad=0x7f020127;
    public static final int umeng_socialize_wxcircle=0x7f020128;
    public static final int umeng_socialize_wxcircle_gray=0x7f020129;
    public static final int umeng_socialize_x_button=0x7f02012a;
    public static final int upload_icard=0x7f02012b;
    public static final int user_icon=0x7f02012c;
    public static final int view_line=0x7f02012d;
    public static final int viewpage_bg_sel=0x7f02012e;
    /**
     * The double underscore is part of the name as declared. Underscores sort before lowercase
     * letters, so vpi__ names come ahead of names such as vpi_x.
     */
    public static final int vpi__tab_indicator=0x7f02012f;
    public static final int vpi__tab_selected_focused_holo=0x7f020130;
    public static final int vpi__tab_selected_holo=0x7f020131;
    public static final int vpi__tab_selected_pressed_holo=0x7f020132;
    public static final int vpi__tab_unselected_focused_holo=0x7f020133;
    public static final int vpi__tab_unselected_holo=0x7f020134;
    public static final int vpi__tab_unselected_pressed_holo=0x7f020135;
    public static final int wallet_account_bg=0x7f020136;
    public static final int wallet_add_bankcard_bg=0x7f020137;
    public static final int wallet_back_bg=0x7f020138;
    public static final int wallet_changebank_bg=0x7f020139;
    public static final int wallet_changebank_bg_sel=0x7f02013a;
    public static final int wallet_charge_bg=0x7f02013b;
    public static final int wallet_charge_bg_sel=0x7f02013c;
    public static final int wallet_money_bg=0x7f02013d;
    public static final int wantsell=0x7f02013e;
    public static final int withdraw_icon=0x7f02013f;
    public static final int withdrawcash_bg=0x7f020140;
    /**
     * This is the last and highest entry. 0x7f020141 minus 0x7f020000 is 0x141, which is 321, so
     * this type holds 322 drawables, indexed 0 to 321. An int passed as a drawable ID outside
     * 0x7f020000 to 0x7f020141 does not name an entry of this type.
     */
    public static final int zx_code_line=0x7f020141;
}
