package com.brimenex;

/**
 * Every field is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies the number into each class that reads it. Changing a value here
 * does not reach classes compiled against the old value until they are compiled again. Such a
 * stale reader looks up a view by the old int and gets null or a different view. The same constant
 * status is what lets these names stand as case labels in a switch over a view's getId(); a
 * non-constant field would not compile there.
 */
public final class R$id {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE. The top byte 0x7f is the
     * package, the next byte 0x07 is the type shared by every entry in this class, and the low 16
     * bits are the entry index. For about_content, 0x7f070016 gives entry 0x0016, which is 22.
     * Code and layout meet only through the number, so two fields with the same value would make
     * one view indistinguishable from the other in a lookup. A new entry therefore takes an index
     * not already used here; the highest in use is 0x0295, on btn_withdrawcompile_submit.
     */
    public static final int about_content=0x7f070016;
    public static final int addpill_content=0x7f07001b;
    public static final int addpill_main_layout=0x7f0701a2;
    public static final int addwalletinfo_content=0x7f07001c;
    public static final int alpha=0x7f07005b;
    public static final int areasearch_content=0x7f070025;
    public static final int attention_item_list=0x7f07003d;
    public static final int attentionlist_content=0x7f07003c;
    /**
     * auto_focus at 0x7f070005 sits directly below decode at 0x7f070006 and above selected_view at
     * 0x7f070004. The low entries mix names of unrelated kinds, so no meaning attaches to an id
     * being small.
     */
    public static final int auto_focus=0x7f070005;
    public static final int barcodescan_content=0x7f070040;
    public static final int both=0x7f070002;
    public static final int bottom=0x7f070014;
    public static final int bt_cancle=0x7f0700e3;
    public static final int bt_create_order=0x7f07020e;
    public static final int bt_go_ordercenter=0x7f07017a;
    public static final int bt_login=0x7f0700c5;
    public static final int bt_register=0x7f0700c6;
    public static final int bt_register_next=0x7f070186;
    public static final int bt_sel_picture=0x7f0700e2;
    public static final int bt_submit=0x7f070077;
    public static final int bt_take_photo=0x7f0700e1;
    public static final int btn_comment_orderdetail=0x7f070066;
    public static final int btn_customdialog_back=0x7f07007a;
    public static final int btn_customdialog_confirm=0x7f07007b;
    public static final int btn_force_control=0x7f07007c;
    public static final int btn_left=0x7f070236;
    public static final int btn_main_left=0x7f0700d5;
    public static final int btn_main_right=0x7f0700d6;
    public static final int btn_my_left=0x7f07011a;
    public static final int btn_my_right=0x7f07011b;
    public static final int btn_openwallet_open=0x7f070024;
    public static final int btn_right=0x7f070237;
    public static final int btn_sellticketdetail_selled=0x7f0701c6;
    public static final int btn_sellticketdetail_unselled=0x7f0701c7;
    public static final int btn_setting_loginout=0x7f0701da;
    public static final int btn_ticketdetail_item_bn=0x7f070224;
    /**
     * Name order and value order differ in this group. By value the sequence is position
     * 0x7f07021e, init_price 0x7f07021f, sell_price 0x7f070220, mobile 0x7f070221, and bn
     * 0x7f070224. iv_ticketdetail_item_extend at 0x7f070222 and ticketdetail_item_delete_btn at
     * 0x7f070223 fill the gap. Code that walks these buttons should list them by name rather than
     * count up from one value.
     */
    public static final int btn_ticketdetail_item_init_price=0x7f07021f;
    public static final int btn_ticketdetail_item_mobile=0x7f070221;
    public static final int btn_ticketdetail_item_position=0x7f07021e;
    public static final int btn_ticketdetail_item_sell_price=0x7f070220;
    public static final int btn_withdrawcompile_submit=0x7f070295;
    public static final int businesslist_content=0x7f070046;
    public static final int buttom=0x7f0701f2;
    public static final int buttom_left=0x7f0701f3;
    public static final int buttom_middle=0x7f0701f5;
    public static final int buttom_right=0x7f070201;
    public static final int category_content=0x7f070055;
    public static final int category_main_layout=0x7f070056;
    public static final int cb_openwallet_deal=0x7f07012b;
    public static final int cllv_areasearch_cityletterlistview=0x7f070038;
    public static final int comment_content=0x7f07005f;
    public static final int comment_list_item_name=0x7f070180;
    public static final int complaindetail_content=0x7f070068;
    public static final int create_order_content=0x7f070074;
    /**
     * credit_leve1 through credit_leve5 run from 0x7f0701ed to 0x7f0701f1 with no gap. Code that
     * reaches a level by offset depends on that. For example, credit_leve1 + 4 = 0x7f0701ed + 4 =
     * 0x7f0701f1 = credit_leve5. Inserting another id between them would shift the result to the
     * wrong view.
     */
    public static final int credit_leve1=0x7f0701ed;
    public static final int credit_leve2=0x7f0701ee;
    public static final int credit_leve3=0x7f0701ef;
    public static final int credit_leve4=0x7f0701f0;
    public static final int credit_leve5=0x7f0701f1;
    public static final int ctv_cate_name=0x7f070054;
    public static final int custom_load_fail_iv=0x7f0700bc;
    public static final int custom_load_fail_layout=0x7f0700bb;
    public static final int custom_load_progress=0x7f07007d;
    public static final int custom_load_sucess=0x7f0700bd;
    public static final int dealrecord_content=0x7f07007e;
    public static final int dealrecord_list_item_benefit=0x7f070085;
    public static final int dealrecord_list_item_number=0x7f070083;
    public static final int dealrecord_list_item_parent=0x7f070082;
    public static final int dealrecord_list_item_time=0x7f070084;
    public static final int dealrecord_parent=0x7f07007f;
    /**
     * decode through search_book_contents_succeeded occupy 0x7f070006 to 0x7f070010. Like every
     * field here they are plain ints. Nothing in their type limits them to view lookup, so any API
     * keyed by int accepts them. Their values must stay distinct from one another wherever they
     * are compared.
     */
    public static final int decode=0x7f070006;
    public static final int decode_failed=0x7f070007;
    public static final int decode_succeeded=0x7f070008;
    public static final int discover_content=0x7f070086;
    public static final int discuss_bad_btn=0x7f070090;
    public static final int discuss_good_btn=0x7f07008e;
    public static final int discuss_item_content_tv=0x7f070095;
    public static final int discuss_item_icon_imageview=0x7f070092;
    public static final int discuss_item_order_textview=0x7f070096;
    public static final int discuss_item_time_textview=0x7f070094;
    public static final int discuss_item_title_textview=0x7f070093;
    public static final int discuss_linearlayout=0x7f07008d;
    public static final int discuss_main_listview=0x7f070091;
    public static final int discuss_mid_btn=0x7f07008f;
    public static final int discuss_popup_layout_cancel_button=0x7f07009e;
    public static final int discuss_pup_order_express_textview=0x7f07009d;
    public static final int discuss_pup_order_number_textview=0x7f07009a;
    public static final int discuss_pup_order_time_textview=0x7f07009c;
    public static final int discuss_pup_price_textview=0x7f070099;
    public static final int discuss_pup_projectname_textview=0x7f070097;
    public static final int discuss_pup_send_number_textview=0x7f07009b;
    public static final int discuss_pup_site_textview=0x7f070098;
    public static final int encode_failed=0x7f070009;
    public static final int encode_succeeded=0x7f07000a;
    public static final int et_addwalletinfo_bankno=0x7f070023;
    public static final int et_addwalletinfo_branchbank=0x7f070022;
    public static final int et_addwalletinfo_idcard=0x7f07001e;
    public static final int et_addwalletinfo_openingbank=0x7f070021;
    public static final int et_addwalletinfo_tel=0x7f07001d;
    public static final int et_idcard=0x7f0700e6;
    public static final int et_mobilenum=0x7f070184;
    public static final int et_new_pwd=0x7f0700ec;
    public static final int et_new_pwd_again=0x7f0700ed;
    public static final int et_nickname=0x7f0700e9;
    public static final int et_old_pwd=0x7f0700eb;
    public static final int et_openwallet_againpaypwd=0x7f07012a;
    public static final int et_openwallet_paypwd=0x7f070129;
    public static final int et_openwallet_qrcode=0x7f070128;
    public static final int et_openwallet_tel=0x7f070126;
    public static final int et_password=0x7f0700c3;
    public static final int et_pwd=0x7f0700a4;
    public static final int et_pwd2=0x7f0700a5;
    public static final int et_pwd_again=0x7f070185;
    public static final int et_realname=0x7f070188;
    public static final int et_sellpill_add_pai=0x7f0701b0;
    public static final int et_sellpill_add_zuo=0x7f0701b1;
    public static final int et_tel=0x7f0700a1;
    public static final int et_username=0x7f0700c1;
    public static final int et_vcode=0x7f0700a3;
    public static final int et_withdrawcash_amount=0x7f07028a;
    public static final int et_withdrawcash_paypwd=0x7f07028b;
    public static final int et_withdrawcompile_bankaccount=0x7f070294;
    public static final int et_withdrawcompile_branchbank=0x7f070293;
    public static final int et_withdrawcompile_identity=0x7f07028f;
    public static final int et_withdrawcompile_openingbank=0x7f070292;
    public static final int et_withdrawcompile_realname=0x7f07028e;
    public static final int fl_barcodescan_layout=0x7f070042;
    public static final int forget_pwd_content=0x7f07009f;
    public static final int fragement_message=0x7f0700cc;
    public static final int fragement_my=0x7f0700cd;
    public static final int fragement_sell_ticket=0x7f0700cb;
    public static final int game_list_foot_loading_layout=0x7f0700b8;
    public static final int gridview=0x7f070003;
    public static final int guide_button=0x7f0700a8;
    public static final int guide_content=0x7f0700a6;
    public static final int guide_viewpage=0x7f0700a7;
    public static final int header=0x7f07025c;
    public static final int ic_about_include=0x7f070017;
    public static final int ic_clude=0x7f070041;
    public static final int ic_complaindetail_include=0x7f070069;
    public static final int ic_openwallet_include=0x7f070125;
    public static final int ic_page=0x7f070039;
    public static final int ic_title=0x7f070102;
    public static final int identity_pass_edittext=0x7f0700aa;
    public static final int identity_upload_textview=0x7f0700ab;
    public static final int identity_user_edittext=0x7f0700a9;
    public static final int identity_wallet_save=0x7f0700ac;
    public static final int image_view=0x7f07005c;
    public static final int img_main_msg=0x7f0700d0;
    public static final int img_main_my=0x7f0700d2;
    public static final int img_main_sell=0x7f0700cf;
    public static final int imgcode_content=0x7f0700ad;
    public static final int ivBack=0x7f07017e;
    public static final int iv_attention_busname=0x7f07003e;
    public static final int iv_attention_icon=0x7f07003f;
    public static final int iv_businesslist_item_icon=0x7f07004a;
    public static final int iv_businesslist_item_img=0x7f070049;
    public static final int iv_buyerdetail_icon=0x7f07004f;
    public static final int iv_catergory_indicator_img=0x7f070058;
    public static final int iv_complaindetail_call=0x7f07006d;
    /**
     * The six category images take 0x7f070087 to 0x7f07008c in step with their suffixes, so
     * iv_discoverindex_category1 + 5 = 0x7f07008c = iv_discoverindex_category6. Arithmetic over
     * them is correct only while that run stays unbroken.
     */
    public static final int iv_discoverindex_category1=0x7f070087;
    public static final int iv_discoverindex_category2=0x7f070088;
    public static final int iv_discoverindex_category3=0x7f070089;
    public static final int iv_discoverindex_category4=0x7f07008a;
    public static final int iv_discoverindex_category5=0x7f07008b;
    public static final int iv_discoverindex_category6=0x7f07008c;
    public static final int iv_discoveritem_img=0x7f07020c;
    public static final int iv_forget_pwd=0x7f0700c4;
    public static final int iv_head_icon=0x7f0700f0;
    public static final int iv_idcard_img=0x7f0700e7;
    public static final int iv_img_ticketimg=0x7f0700af;
    public static final int iv_imgcode_icon=0x7f0700ae;
    public static final int iv_item_icon=0x7f07023b;
    public static final int iv_item_name=0x7f07023c;
    public static final int iv_list_item_state=0x7f070101;
    public static final int iv_main_pushmsg=0x7f0700d1;
    public static final int iv_main_pushmy=0x7f0700d3;
    public static final int iv_my_discuss=0x7f070113;
    public static final int iv_my_order_1=0x7f070116;
    public static final int iv_my_order_2=0x7f070117;
    public static final int iv_my_ordermsg=0x7f070114;
    public static final int iv_my_sysmsg=0x7f070115;
    public static final int iv_my_wallet=0x7f070112;
    public static final int iv_order_stauts=0x7f070164;
    public static final int iv_orderdetail_call=0x7f07013e;
    public static final int iv_orderdetail_img=0x7f07013a;
    public static final int iv_pay_type=0x7f070179;
    public static final int iv_paytype1_img=0x7f070075;
    public static final int iv_paytype2_img=0x7f070076;
    public static final int iv_seal_icon=0x7f070217;
    public static final int iv_seat_img=0x7f070210;
    public static final int iv_sellercomment_item_usericon=0x7f070062;
    public static final int iv_showitem_add=0x7f0701df;
    public static final int iv_ticket_list_item_image=0x7f070165;
    public static final int iv_ticketdetail_item_extend=0x7f070222;
    public static final int iv_ticketdetail_item_img=0x7f07021d;
    public static final int iv_ticktdetails_icon=0x7f070134;
    public static final int launch_content=0x7f0700b0;
    public static final int launch_product_query=0x7f07000b;
    public static final int listView=0x7f07024e;
    public static final int list_food_main_layout=0x7f0700b6;
    public static final int list_load_foot_clickload=0x7f0700b7;
    public static final int list_load_foot_clickload_text=0x7f0700ba;
    public static final int list_load_foot_loading_progress=0x7f0700b9;
    public static final int ll_about_layout=0x7f070018;
    public static final int ll_businesslist_item=0x7f070048;
    public static final int ll_detail_layout=0x7f070108;
    public static final int ll_main=0x7f0700a0;
    public static final int ll_modify_idcard=0x7f0700e5;
    public static final int ll_modify_userinfo_layout=0x7f0700f6;
    public static final int ll_msg_info=0x7f0700f9;
    public static final int ll_my_identitycard=0x7f07010f;
    public static final int ll_my_layout=0x7f07010b;
    public static final int ll_nickname=0x7f0700f1;
    public static final int ll_nomal_control=0x7f070079;
    public static final int ll_order_info_line2=0x7f07015d;
    public static final int ll_order_main=0x7f07012f;
    public static final int ll_orderdetail_call=0x7f07013c;
    public static final int ll_orderdetail_distribution=0x7f070144;
    public static final int ll_seal_content=0x7f070216;
    public static final int ll_seal_info=0x7f070214;
    public static final int ll_seal_title=0x7f070215;
    public static final int ll_seat_info=0x7f07020f;
    public static final int ll_seat_list=0x7f070211;
    public static final int ll_seat_text=0x7f07019f;
    public static final int ll_sellpill_add_seat=0x7f0701af;
    public static final int ll_sellpilladd_price=0x7f0701b5;
    public static final int ll_sellpilladd_price_text=0x7f0701b3;
    public static final int ll_tel=0x7f0700f3;
    public static final int ll_ticket_base_info=0x7f07020b;
    public static final int ll_ticket_desc=0x7f07021b;
    public static final int login_content=0x7f0700be;
    public static final int login_fragment_name_tv=0x7f0700c0;
    public static final int login_fragment_parent=0x7f0700bf;
    public static final int login_fragment_psw_tv=0x7f0700c2;
    public static final int login_qq_tv=0x7f0700c8;
    public static final int login_weibo_tv=0x7f0700c7;
    public static final int login_weixin_tv=0x7f0700c9;
    public static final int lv=0x7f0700b5;
    public static final int lv_areasearch_citylist=0x7f070037;
    public static final int lv_catergory_item_list=0x7f070059;
    public static final int lv_catergory_list=0x7f070057;
    public static final int lv_type_menu_list=0x7f07023a;
    public static final int main_anim=0x7f0700d4;
    public static final int main_arrow_imageview=0x7f0700d9;
    public static final int main_content=0x7f0700ca;
    public static final int main_right_tv=0x7f0700d8;
    public static final int main_title_right_tv=0x7f0700d7;
    public static final int message_list=0x7f0700de;
    public static final int message_popup_item_tv=0x7f0700df;
    public static final int message_popup_listview=0x7f0700e0;
    public static final int messagefragment_parent=0x7f0700dc;
    public static final int modify_idcard_content=0x7f0700e4;
    public static final int modify_nickname_content=0x7f0700e8;
    public static final int modify_pwd_content=0x7f0700ea;
    public static final int modify_tel_content=0x7f0700ee;
    public static final int modify_user_info_content=0x7f0700ef;
    public static final int msg_list_item_head_icon=0x7f070100;
    public static final int msg_main_layout=0x7f0700dd;
    public static final int my_attention_textview=0x7f070111;
    public static final int my_detail_add_btn=0x7f07010a;
    public static final int my_detail_conten_textview=0x7f070109;
    public static final int my_detali_icon_iv=0x7f070104;
    public static final int my_detali_top_fl=0x7f070103;
    public static final int my_fragment_item_top_imageview=0x7f070118;
    public static final int my_identitycard_textviews=0x7f070110;
    public static final int my_item_content_tv=0x7f070119;
    public static final int mysysteminfo_content=0x7f07011e;
    public static final int name=0x7f07005d;
    public static final int none=0x7f070011;
    public static final int notification_large_icon=0x7f070120;
    public static final int notification_small_icon=0x7f070121;
    public static final int notification_text=0x7f070123;
    public static final int notification_title=0x7f070122;
    public static final int number=0x7f07005e;
    public static final int open_wallet_content=0x7f070124;
    public static final int order_address_textview=0x7f070149;
    public static final int order_agree_price_textview=0x7f07014e;
    public static final int order_buy_name_textview=0x7f07013b;
    public static final int order_description_linearlayout=0x7f070140;
    public static final int order_description_textview=0x7f070141;
    public static final int order_detail_content=0x7f07012d;
    public static final int order_detail_popup_agree_btn=0x7f070154;
    public static final int order_detail_popup_rejest_btn=0x7f070155;
    public static final int order_discuss_relativelayout=0x7f070142;
    public static final int order_discuss_state_textview=0x7f07013f;
    public static final int order_discuss_textview=0x7f070143;
    public static final int order_express_name_textview=0x7f070147;
    public static final int order_express_textview=0x7f070146;
    public static final int order_info_detail_listview=0x7f070157;
    public static final int order_info_item_buy_textview=0x7f070161;
    public static final int order_info_item_number_textview=0x7f07015a;
    public static final int order_info_item_title_textview=0x7f07015e;
    public static final int order_info_item_user_textview=0x7f070160;
    public static final int order_list_item_iv=0x7f07016b;
    public static final int order_list_item_orderno=0x7f0701cb;
    public static final int order_list_item_people=0x7f07016c;
    public static final int order_list_item_place=0x7f07016d;
    public static final int order_list_item_position=0x7f07016e;
    public static final int order_list_item_price=0x7f07016f;
    public static final int order_list_item_seatinfo=0x7f0701ce;
    public static final int order_list_item_state=0x7f070170;
    public static final int order_list_item_time=0x7f0701cd;
    public static final int order_list_item_title=0x7f0701cc;
    public static final int order_main_relative=0x7f070156;
    public static final int order_popup_rejest_code_edittext=0x7f070153;
    public static final int order_popup_rejest_price_edittext=0x7f070152;
    public static final int order_popup_rejest_title_textview=0x7f070151;
    public static final int order_price_textview=0x7f070136;
    public static final int order_refund_price_linearlayout=0x7f07014a;
    public static final int order_refund_reason_linearlayout=0x7f07014c;
    public static final int order_rejest_price_textview=0x7f07014f;
    public static final int order_rejest_send_linearlayout=0x7f070145;
    public static final int order_rejest_send_textview=0x7f070150;
    public static final int order_scrollview=0x7f07012e;
    public static final int order_site_textview=0x7f070138;
    public static final int orderinfomanage_content=0x7f070171;
    public static final int orderinfomanage_indicator=0x7f070172;
    public static final int orderinfomanage_pager=0x7f070173;
    public static final int pay_finish_content=0x7f070178;
    public static final int pill_ib=0x7f070202;
    public static final int pill_icon=0x7f0701f4;
    public static final int pill_name=0x7f0701f6;
    public static final int pill_nums=0x7f0701f9;
    public static final int pill_nums_content=0x7f0701fa;
    public static final int pill_price_interval=0x7f0701fb;
    public static final int pill_price_interval_content=0x7f0701fc;
    public static final int pill_price_new=0x7f0701ff;
    public static final int pill_price_new_content=0x7f070200;
    public static final int pill_price_old=0x7f0701fd;
    public static final int pill_price_old_content=0x7f0701fe;
    public static final int pill_time=0x7f0701f7;
    public static final int pill_time_content=0x7f0701f8;
    public static final int preview_view=0x7f070043;
    public static final int prlv_aroundticket_list_item=0x7f07003b;
    public static final int prlv_businesslist_list_item=0x7f070047;
    public static final int prlv_comment_list_item=0x7f070067;
    public static final int prlv_sellticketdetail_list_item=0x7f0701c8;
    public static final int prlv_ticket_list_item=0x7f07011f;
    public static final int progress_bar_parent=0x7f070267;
    public static final int protocol_content=0x7f07017c;
    public static final int publish_content=0x7f07017d;
    public static final int publish_fragment_iv=0x7f07017f;
    /**
     * These three hold the lowest entries, 0x7f070000 to 0x7f070002, yet no value in this class is
     * zero or negative. The top byte 0x7f keeps every int positive, so none collides with
     * View.NO_ID, which is -1, or with a zero default. A check such as getId() > 0 holds for every
     * field here.
     */
    public static final int pullDownFromTop=0x7f070000;
    public static final int pullUpFromBottom=0x7f070001;
    public static final int pull_to_refresh_image=0x7f0700b4;
    public static final int pull_to_refresh_last_updated_text=0x7f0700b2;
    public static final int pull_to_refresh_progress=0x7f0700b3;
    public static final int pull_to_refresh_text=0x7f0700b1;
    public static final int quit=0x7f07000c;
    public static final int ratingBar=0x7f07004c;
    public static final int rb_my_ratingBar=0x7f07010e;
    public static final int register_content=0x7f070182;
    public static final int register_fragment_parent=0x7f070183;
    public static final int register_next_content=0x7f070187;
    public static final int rejest_address_linearlayout=0x7f070148;
    public static final int repairpill_content=0x7f070189;
    public static final int repairpill_dealprice=0x7f070199;
    public static final int repairpill_dealprice_tv=0x7f07019a;
    public static final int repairpill_initprice=0x7f070197;
    public static final int repairpill_initprice_tv=0x7f070198;
    public static final int repairpill_name=0x7f07018f;
    public static final int repairpill_name_tv=0x7f070190;
    public static final int repairpill_parent=0x7f07018a;
    public static final int repairpill_place=0x7f070191;
    public static final int repairpill_place_tv=0x7f070192;
    public static final int repairpill_seat=0x7f070195;
    public static final int repairpill_seat_tv=0x7f070196;
    public static final int repairpill_submit_b=0x7f07019b;
    public static final int repairpill_time=0x7f070193;
    public static final int repairpill_time_tv=0x7f070194;
    public static final int repairpill_top=0x7f07018b;
    public static final int repairpill_type=0x7f07018c;
    public static final int repairpill_type_b=0x7f07018e;
    public static final int repairpill_type_tv=0x7f07018d;
    public static final int report_ticket_content=0x7f07019c;
    public static final int restart_preview=0x7f07000d;
    public static final int return_scan_result=0x7f07000e;
    public static final int rg_main=0x7f0700ce;
    public static final int rl_areasearch_list=0x7f070036;
    public static final int rl_dealrecord_layout=0x7f070080;
    public static final int rl_list=0x7f07003a;
    public static final int rl_more_seat=0x7f070212;
    public static final int rl_msg_item=0x7f0700f8;
    public static final int rl_order_info_line1=0x7f070159;
    public static final int rl_seeling=0x7f070052;
    public static final int rl_sellpill_add_city=0x7f0701a3;
    public static final int rl_setting_about_devicetoen=0x7f0701d8;
    public static final int rl_setting_about_line=0x7f0701d7;
    public static final int rl_setting_cache_line=0x7f0701d2;
    public static final int rl_setting_help_line=0x7f0701d4;
    public static final int rl_setting_service_line=0x7f0701d5;
    public static final int rl_setting_update_line=0x7f0701d0;
    public static final int rl_ticketdetail_comment_line=0x7f07021a;
    public static final int search_book_contents_failed=0x7f07000f;
    public static final int search_book_contents_succeeded=0x7f070010;
    public static final int search_text=0x7f07024d;
    public static final int section=0x7f07024b;
    public static final int selected_view=0x7f070004;
    public static final int sellectticket_popup_item_tv=0x7f0701c3;
    public static final int seller_detail_content=0x7f07004d;
    public static final int seller_name=0x7f0701ec;
    public static final int sellercomment_indicator=0x7f070060;
    public static final int sellercomment_pager=0x7f070061;
    public static final int sellpill_add_cityname_tv=0x7f0701a5;
    public static final int sellpill_add_dealprice=0x7f0701b7;
    public static final int sellpill_add_dealprice_tv=0x7f0701b8;
    public static final int sellpill_add_initprice=0x7f0701b2;
    public static final int sellpill_add_initprice_tv=0x7f0701b4;
    public static final int sellpill_add_name=0x7f0701a7;
    public static final int sellpill_add_name_tv=0x7f0701a8;
    public static final int sellpill_add_parent=0x7f0701a0;
    public static final int sellpill_add_place=0x7f0701a9;
    public static final int sellpill_add_place_tv=0x7f0701aa;
    public static final int sellpill_add_seat=0x7f0701ad;
    public static final int sellpill_add_seat_tv=0x7f0701ae;
    public static final int sellpill_add_submit_b=0x7f0701b9;
    public static final int sellpill_add_time=0x7f0701ab;
    public static final int sellpill_add_time_tv=0x7f0701ac;
    public static final int sellpill_add_top=0x7f0701a1;
    public static final int sellpill_add_type=0x7f0701a4;
    public static final int sellpill_add_type_tv=0x7f0701a6;
    public static final int sellpillrecord_content=0x7f0701ba;
    public static final int sellpillrecord_item_iv=0x7f0701bc;
    public static final int sellpillrecord_item_people=0x7f0701bd;
    public static final int sellpillrecord_item_position=0x7f0701bf;
    public static final int sellpillrecord_item_price=0x7f0701c0;
    public static final int sellpillrecord_item_time=0x7f0701be;
    /**
     * Value blocks do not follow name prefixes. sellpillrecord_list is 0x7f070081, between
     * rl_dealrecord_layout at 0x7f070080 and dealrecord_list_item_parent at 0x7f070082. The other
     * sellpillrecord_ entries sit near 0x7f0701ba. Range checks built on a prefix would miss it.
     */
    public static final int sellpillrecord_list=0x7f070081;
    public static final int sellpillrecord_parent=0x7f0701bb;
    public static final int sellticket_indicator=0x7f0701c1;
    public static final int sellticket_pager=0x7f0701c2;
    public static final int sellticket_popup_listview=0x7f0701c4;
    public static final int sellticketdetail_content=0x7f0701c5;
    public static final int setting_content=0x7f0701cf;
    public static final int show_item_freenum=0x7f0701e5;
    public static final int show_item_list=0x7f0701dc;
    public static final int show_item_main_iv=0x7f0701de;
    public static final int show_item_main_layout=0x7f0701dd;
    public static final int show_item_main_place=0x7f0701e1;
    public static final int show_item_main_time=0x7f0701e2;
    public static final int show_item_main_title=0x7f0701e0;
    public static final int show_item_sellnum=0x7f0701e4;
    public static final int show_item_totalnum=0x7f0701e3;
    public static final int show_items_main_layout=0x7f0701db;
    public static final int slideBar=0x7f07024f;
    public static final int sp_addwalletinfo_city=0x7f070020;
    public static final int sp_addwalletinfo_province=0x7f07001f;
    public static final int sp_sellpilladd_price=0x7f0701b6;
    public static final int sp_withdrawcompile_city=0x7f070291;
    public static final int sp_withdrawcompile_province=0x7f070290;
    public static final int sv_areasearch_hotlist=0x7f070029;
    public static final int sv_main=0x7f07020a;
    public static final int system_info_item_bottom=0x7f0701eb;
    public static final int system_info_item_l=0x7f0701e6;
    public static final int system_info_item_left=0x7f0701e7;
    public static final int system_info_item_left_date=0x7f0701e9;
    public static final int system_info_item_left_type=0x7f0701e8;
    public static final int system_info_item_middle=0x7f0701ea;
    public static final int thired_login_bound_btn=0x7f070208;
    public static final int thired_login_head_icon_iv=0x7f070204;
    public static final int thired_login_identity_edittext=0x7f070207;
    public static final int thired_login_linearlayout=0x7f070203;
    public static final int thired_login_title_textview=0x7f070205;
    public static final int thired_login_user_edittext=0x7f070206;
    public static final int ticket_detail_content=0x7f070209;
    public static final int ticketdetail_item_delete_btn=0x7f070223;
    public static final int ticketlist_content=0x7f070225;
    public static final int tickettype_avatar=0x7f070233;
    public static final int tickettype_back=0x7f070227;
    public static final int tickettype_buyphone=0x7f070231;
    public static final int tickettype_buyphoneicon=0x7f070232;
    public static final int tickettype_content=0x7f070226;
    public static final int tickettype_dealtime=0x7f07022a;
    public static final int tickettype_iv=0x7f07022c;
    public static final int tickettype_map=0x7f07022f;
    public static final int tickettype_payed=0x7f07022b;
    public static final int tickettype_people=0x7f07022d;
    public static final int tickettype_place=0x7f07022e;
    public static final int tickettype_seatinfo=0x7f070234;
    public static final int tickettype_showtime=0x7f070230;
    public static final int tickettype_title=0x7f070228;
    public static final int tickettype_top=0x7f070229;
    public static final int tickettype_totalmoney=0x7f070235;
    /**
     * Short names such as title, name, number and header give one int to every view declared with
     * that name, in any layout. findViewById returns the first match found under the view it is
     * called on. When two such views share a hierarchy, the lookup must start from the parent that
     * holds the intended one.
     */
    public static final int title=0x7f07004e;
    public static final int top=0x7f070015;
    public static final int triangle=0x7f070012;
    public static final int tv_about_tel=0x7f07001a;
    public static final int tv_about_versions=0x7f070019;
    /**
     * The twelve city entries fill 0x7f07002a to 0x7f070035 without a gap, but not in name order.
     * beijing is 0x7f07002a, shanghai 0x7f07002b, guangzhou 0x7f07002c, and wuxi closes the range
     * at 0x7f070035. A loop over the value range visits them in that order, not alphabetically.
     */
    public static final int tv_areasearch_area_beijing=0x7f07002a;
    public static final int tv_areasearch_area_changsha=0x7f070034;
    public static final int tv_areasearch_area_chongqing=0x7f07002f;
    public static final int tv_areasearch_area_guangzhou=0x7f07002c;
    public static final int tv_areasearch_area_jinan=0x7f070032;
    public static final int tv_areasearch_area_qingdao=0x7f070031;
    public static final int tv_areasearch_area_shanghai=0x7f07002b;
    public static final int tv_areasearch_area_shenyang=0x7f070030;
    public static final int tv_areasearch_area_shenzhen=0x7f070033;
    public static final int tv_areasearch_area_tianjin=0x7f07002d;
    public static final int tv_areasearch_area_wuxi=0x7f070035;
    public static final int tv_areasearch_area_xian=0x7f07002e;
    public static final int tv_areasearch_currentarea=0x7f070026;
    public static final int tv_areasearch_hot=0x7f070027;
    public static final int tv_areasearch_list=0x7f070028;
    public static final int tv_businesslist_item_name=0x7f07004b;
    public static final int tv_buyerdetail_name=0x7f070050;
    public static final int tv_buyerdetail_ordernum=0x7f070053;
    public static final int tv_buyerdetail_tel=0x7f070051;
    public static final int tv_complaindetail_name=0x7f07006b;
    public static final int tv_complaindetail_note=0x7f07006a;
    public static final int tv_complaindetail_orderdate=0x7f070070;
    public static final int tv_complaindetail_ordermoney=0x7f070071;
    public static final int tv_complaindetail_ordername=0x7f07006f;
    public static final int tv_complaindetail_orderno=0x7f07006e;
    public static final int tv_complaindetail_reason=0x7f070073;
    public static final int tv_complaindetail_reasontitle=0x7f070072;
    public static final int tv_complaindetail_tel=0x7f07006c;
    public static final int tv_customdialog_title=0x7f070078;
    public static final int tv_discoveritem_title=0x7f07020d;
    public static final int tv_getcode=0x7f0700a2;
    public static final int tv_idcard=0x7f0700f7;
    public static final int tv_list_item_place=0x7f070175;
    public static final int tv_list_item_position=0x7f070176;
    public static final int tv_list_item_price=0x7f070177;
    public static final int tv_list_item_title=0x7f070174;
    public static final int tv_main_title=0x7f0700da;
    public static final int tv_modify_pwd=0x7f0700f5;
    public static final int tv_msglist_item_oldprice=0x7f0700fd;
    public static final int tv_msglist_item_place=0x7f0700fb;
    public static final int tv_msglist_item_price=0x7f0700fe;
    public static final int tv_msglist_item_seat=0x7f0700fc;
    public static final int tv_msglist_item_tel=0x7f0700ff;
    public static final int tv_msglist_item_title=0x7f0700fa;
    public static final int tv_my_tel=0x7f07010d;
    public static final int tv_my_title=0x7f07011c;
    public static final int tv_mydetail_showname=0x7f070105;
    public static final int tv_mydetail_shownum=0x7f070107;
    public static final int tv_mydetail_showprice=0x7f070106;
    public static final int tv_name=0x7f07010c;
    public static final int tv_nickname=0x7f0700f2;
    public static final int tv_openwallet_getqrcode=0x7f070127;
    public static final int tv_openwallet_lookdeal=0x7f07012c;
    public static final int tv_order_info_item_msgtype=0x7f070158;
    public static final int tv_order_info_item_orderno=0x7f07015b;
    public static final int tv_order_list_item_title=0x7f070166;
    public static final int tv_orderdatail_tel=0x7f07013d;
    public static final int tv_orderdatail_time=0x7f070139;
    public static final int tv_orderdatail_title=0x7f070135;
    public static final int tv_orderdatail_venue=0x7f070137;
    public static final int tv_orderdetail_refund_price=0x7f07014b;
    public static final int tv_orderdetail_refund_reason=0x7f07014d;
    public static final int tv_orderdetail_refunding=0x7f070133;
    public static final int tv_orderno=0x7f070163;
    public static final int tv_orderno_text=0x7f070162;
    public static final int tv_orderno_title=0x7f07019d;
    public static final int tv_ordertime=0x7f070132;
    public static final int tv_ordertime_title=0x7f070130;
    public static final int tv_pay_state=0x7f070131;
    public static final int tv_pricelist_item_name=0x7f07017b;
    public static final int tv_publish_content=0x7f070181;
    public static final int tv_record_listitem_no=0x7f0701c9;
    public static final int tv_record_listitem_status=0x7f0701ca;
    public static final int tv_seal_detail=0x7f070219;
    public static final int tv_seal_name=0x7f070218;
    public static final int tv_seat_list_item_price=0x7f07016a;
    public static final int tv_seat_list_item_price_title=0x7f070169;
    public static final int tv_seat_list_item_seat=0x7f070168;
    public static final int tv_seat_list_item_seat_title=0x7f070167;
    public static final int tv_seat_more=0x7f070213;
    public static final int tv_sellercomment_item_content=0x7f070065;
    public static final int tv_sellercomment_item_time=0x7f070064;
    public static final int tv_sellercomment_item_username=0x7f070063;
    public static final int tv_server_tel=0x7f0701d6;
    public static final int tv_setting_about_devicetoen=0x7f0701d9;
    public static final int tv_setting_cache=0x7f0701d3;
    public static final int tv_setting_updateno=0x7f0701d1;
    public static final int tv_tel=0x7f0700f4;
    public static final int tv_ticketlist_seat=0x7f07021c;
    public static final int tv_title=0x7f070238;
    public static final int tv_tv_orderno=0x7f07019e;
    public static final int tv_withdrawcash_money=0x7f070289;
    public static final int txtResult=0x7f070045;
    /**
     * The umeng_socialize_ entries span 0x7f07023d to 0x7f07027f, but that span is shared. header
     * at 0x7f07025c, umeng_xp_ScrollView at 0x7f07025d, webView at 0x7f070266 and
     * progress_bar_parent at 0x7f070267 fall inside it. A test like value >= 0x7f07023d && value
     * <= 0x7f07027f does not pick out only these names.
     */
    public static final int umeng_socialize_alert_body=0x7f070252;
    public static final int umeng_socialize_alert_button=0x7f070254;
    public static final int umeng_socialize_alert_footer=0x7f070253;
    public static final int umeng_socialize_avatar_imv=0x7f070242;
    public static final int umeng_socialize_bind_cancel=0x7f07025b;
    public static final int umeng_socialize_bind_douban=0x7f070259;
    public static final int umeng_socialize_bind_no_tip=0x7f07025a;
    public static final int umeng_socialize_bind_qzone=0x7f070255;
    public static final int umeng_socialize_bind_renren=0x7f070258;
    public static final int umeng_socialize_bind_sina=0x7f070257;
    public static final int umeng_socialize_bind_tel=0x7f070256;
    public static final int umeng_socialize_first_area=0x7f07025f;
    public static final int umeng_socialize_first_area_title=0x7f07025e;
    public static final int umeng_socialize_follow=0x7f070264;
    public static final int umeng_socialize_follow_check=0x7f070265;
    public static final int umeng_socialize_follow_layout=0x7f07026b;
    public static final int umeng_socialize_full_alert_dialog_divider=0x7f070262;
    public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f070244;
    public static final int umeng_socialize_full_alert_dialog_item_status=0x7f070246;
    public static final int umeng_socialize_full_alert_dialog_item_text=0x7f070245;
    public static final int umeng_socialize_line_serach=0x7f07024c;
    public static final int umeng_socialize_list_fds=0x7f07023f;
    public static final int umeng_socialize_list_fds_root=0x7f070241;
    public static final int umeng_socialize_list_progress=0x7f070240;
    public static final int umeng_socialize_list_recently_fds_root=0x7f07023e;
    public static final int umeng_socialize_location_ic=0x7f07026d;
    public static final int umeng_socialize_location_progressbar=0x7f07026e;
    public static final int umeng_socialize_platforms_lv=0x7f070249;
    public static final int umeng_socialize_platforms_lv_second=0x7f07024a;
    public static final int umeng_socialize_progress=0x7f070250;
    public static final int umeng_socialize_second_area=0x7f070261;
    public static final int umeng_socialize_second_area_title=0x7f070260;
    public static final int umeng_socialize_share_at=0x7f07026f;
    public static final int umeng_socialize_share_bottom_area=0x7f07026a;
    public static final int umeng_socialize_share_edittext=0x7f070273;
    public static final int umeng_socialize_share_info=0x7f070248;
    public static final int umeng_socialize_share_location=0x7f07026c;
    public static final int umeng_socialize_share_previewImg=0x7f070270;
    public static final int umeng_socialize_share_previewImg_progressbar=0x7f070272;
    public static final int umeng_socialize_share_previewImg_remove=0x7f070271;
    public static final int umeng_socialize_share_root=0x7f070268;
    public static final int umeng_socialize_share_titlebar=0x7f070269;
    public static final int umeng_socialize_share_word_num=0x7f070274;
    public static final int umeng_socialize_shareboard_image=0x7f070275;
    public static final int umeng_socialize_shareboard_pltform_name=0x7f070276;
    public static final int umeng_socialize_spinner_img=0x7f070277;
    public static final int umeng_socialize_spinner_txt=0x7f070278;
    public static final int umeng_socialize_switcher=0x7f07023d;
    public static final int umeng_socialize_text_view=0x7f070243;
    public static final int umeng_socialize_tipinfo=0x7f070251;
    public static final int umeng_socialize_title=0x7f070247;
    public static final int umeng_socialize_title_bar_leftBt=0x7f070279;
    public static final int umeng_socialize_title_bar_middleTv=0x7f07027a;
    public static final int umeng_socialize_title_bar_middle_tab=0x7f07027b;
    public static final int umeng_socialize_title_bar_rightBt=0x7f07027e;
    public static final int umeng_socialize_title_bar_rightBt_progress=0x7f07027f;
    public static final int umeng_socialize_title_middle_left=0x7f07027c;
    public static final int umeng_socialize_title_middle_right=0x7f07027d;
    public static final int umeng_socialize_titlebar=0x7f070263;
    public static final int umeng_xp_ScrollView=0x7f07025d;
    public static final int underline=0x7f070013;
    public static final int v_category_shadow=0x7f07005a;
    /**
     * Numbered suffixes do not imply adjacent values. v_line1 is 0x7f07015c and v_line2 is
     * 0x7f07015f. Between them sit ll_order_info_line2 at 0x7f07015d and
     * order_info_item_title_textview at 0x7f07015e. Here v_line1 + 1 names a different view.
     */
    public static final int v_line1=0x7f07015c;
    public static final int v_line2=0x7f07015f;
    public static final int v_line_no1=0x7f070239;
    public static final int v_main_line_no1=0x7f0700db;
    public static final int v_my_line_no1=0x7f07011d;
    public static final int viewfinder_view=0x7f070044;
    public static final int wallet_account=0x7f070284;
    public static final int wallet_add_bankcard=0x7f070286;
    public static final int wallet_changebank=0x7f070285;
    public static final int wallet_content=0x7f070280;
    public static final int wallet_money=0x7f070282;
    public static final int wallet_parent=0x7f070281;
    public static final int wallet_record=0x7f070283;
    public static final int webView=0x7f070266;
    public static final int withdrawcash_content=0x7f070287;
    public static final int withdrawcash_parent=0x7f070288;
    public static final int withdrawcash_submit=0x7f07028c;
    public static final int withdrawcompile_content=0x7f07028d;

    /**
     * The class is final and holds only static constants, so an instance carries no state. Every
     * reader uses the fields through the class name. Nothing here depends on an object ever being
     * created, and removing or hiding this constructor changes no value.
     */
    public R$id() {
    }
}
