/*
 * Collects the response status codes and the request paths the client works with. Every path
 * starts with a slash and is relative, paired with the BASE_URL prefix. All members are public
 * static Strings without final, so none is a compile-time constant and any class can reassign them
 * while the app runs.
 */
package com.brimenex.api;

/**
 * Used only through its static fields, so nothing here needs an instance.
 * SEARCH_PERFORM_BY_PROJECT_URL_2, SET_BANK_INFO_URL_2 and SEARCH_PERFORM_PRICE_URL_2 each hold
 * the same text as their unsuffixed twins. Because they are separate variables, reassigning one
 * leaves its twin unchanged.
 */
public class ApiUrls {

    //接口返回状态码
    public static String SUCCESS_CODE = "200";
    /**
     * These codes are text, so a response code has to be compared with equals against these
     * strings. Comparing a number such as 200, or text with surrounding spaces, will not match.
     * Because they are not final, they also cannot serve as case labels in a switch.
     */
    public static String ZERO_CODE = "0";
    public static String ERROR_CODE = "500";
    /**
     * CODE_201 through CODE_204 are named only by their value, so what each one signals is set
     * wherever a response is checked against it.
     */
    public static String CODE_201 = "201";
    public static String CODE_202 = "202";
    public static String CODE_203 = "203";
    public static String CODE_204 = "204";

    /** URL前缀 */
    public static String BASE_URL = "https://api.service.example";

    /** 用户注册 */
    public static String REGIST_URL = "/user/regist";
    /** 用户登录*/
    public static String LOGIN_URL = "/user/login";
    /** 获取验证码 */
    public static String SEND_VCODE_URL = "/common/send_vcode";
    /** 获取二维码入场券 */
    public static String QRCODE_TICKET_URL = "/common/qrcode_ticket";
    /** 获取分类列表 */
    public static String FETCH_CATEGORIES_URL = "/common/fetch_categories";
    /** 获取场馆列表 */
    public static String FETCH_VENUES_URL = "/common/fetch_venues";
    /** 搜索项目 */
    public static String SEARCH_PROJECT_URL = "/project/search_project";
    /** 获取场次 */
    public static String SEARCH_PERFORM_BY_PROJECT_URL = "/project/search_perform_by_projectid";
    /** 获取场次票价 */
    public static String SEARCH_PERFORM_PRICE_URL = "/perform/search_perform_price_by_performid";
    /** 用户详细信息*/
    public static String USER_DETAIL_URL = "/user/user_detail";
    
    /** 是否开通账户 */
    public static String IS_ACTIVE_EWALLET_URL = "/ewallet/is_active_ewallet"; 
    /** 录入账户 */
    public static String REGISTER_PAY_ACCOUNT_URL = "/ewallet/register_pay_account"; 
    /** 用户提现 */
    public static String USER_WITHDRAW_URL = "/withdraw/user_withdraw"; 
    /** 设置银行信息 */
    public static String SET_BANK_INFO_URL = "/ewallet/set_bank_info"; 
    /** 可提现余额 */
    public static String SEARCH_BALANCE_URL = "/ewallet/search_account_balance"; 
    /** 提现账号信息 */
    public static String SEARCH_BANK_INFO_URL = "/ewallet/search_account_bank_info"; 
    /** 查询提现记录*/
    public static String SEARCH_WITHDRAW_RECORDS_URL = "/withdraw/search_account_withdraw_records";
    /** 找回支付密码*/
    public static String RETRIEVE_PAY_PASSWORD_URL = "/ewallet/retrieve_pay_password";
    
    /** 买方详细信息*/
    public static String BUYER_DETAIL_URL = "/buyer/buyer_detail";
    /** 上传地理位置*/
    public static String UPLOAD_USER_LOCATION_URL = "/user/upload_user_location";

    /** 卖方发货*/
    public static String ORDER_SEND_GOOD_URL = "/order/order_send_good";
    /** 交易详情*/
    public static String ORDER_DETAIL_URL = "/order/order_detail";
    /** 卖方订单记录*/
    public static String SEARCH_SELLER_ORDER_RECORDS_URL = "/order/search_seller_order_records";
    
    /** 票上下架*/
    public static String SELLER_TICKET_SHELVES_URL = "/ticket/seller_ticket_shelves_or_undercarriage";
    /** 出售中的列表*/
    public static String SELLER_SELL_TICKET_LISTS_URL = "/ticket/seller_sell_ticket_lists";
    /** 未售出列表*/
    public static String SELLER_UNSOLD_TICKET_LISTS_URL = "/ticket/seller_unsold_ticket_lists";
    /** 已售的列表*/
    public static String SELLER_SOLD_TICKET_LISTS_URL = "/ticket/seller_sold_ticket_lists";
    
    /** 获取场次列表*/
    public static String SEARCH_PERFORM_BY_PROJECT_URL_2 = "/project/search_perform_by_projectid";
    /** 获取入场券信息*/
    public static String SEARCH_TICKET_INFO_URL = "/ticket/search_ticket_info";
    /** 录入入场券*/
    public static String TICKET_ENTRY_URL = "/ticket/ticket_entry";
    /** 录入二维码入场券*/
    public static String QRCODE_TICKET_ENTRY_URL = "/ticket/qrcode_ticket_entry";
    
    /** 议价*/
    public static String UPDATE_TRANSACTION_PRICE_URL = "/ticket/update_transaction_price";
    
    /** 买方投诉后卖方退款*/
    public static String ORDER_AGREE_REFUND_URL = "/order/order_agree_refuned";
    /** 买方投诉后卖方拒绝退款*/
    public static String ORDER_REFUSE_REFUND_URL = "/order/order_refuse_refuned";
    /** 买方投诉回复记录查询*/
    public static String SEARCH_COMPLAINT_RECORD_URL = "/order/search_complaint_record";
    /** 买方退款记录查询*/
    public static String SEARCH_REFUND_RECORD_URL = "/order/search_refuned_record";
    
    /** 设置提现账号信息*/
    public static String SET_BANK_INFO_URL_2 = "/ewallet/set_bank_info";
    
    /** 修改头像*/
    public static String MODIFY_USER_IMAGE_URL = "/user/modify_user_image";
    /** 修改昵称*/
    public static String MODIFY_NICKNAME_URL = "/user/modify_nickname";
    /** 修改手机*/
    public static String MODIFY_MOBILE_URL = "/user/modify_mobile";
    /** 修改密码*/
    public static String MODIFY_PASSWORD_URL = "/user/modify_password";
    /** 修改实名*/
    public static String MODIFY_IDCARD_URL = "/user/modify_idcard";
    /** 重置密码*/
    public static String RESET_PASSWORD_URL = "/user/reset_password";
    
    /** 获取场次票价*/
    public static String SEARCH_PERFORM_PRICE_URL_2 = "/perform/search_perform_price_by_performid";
    
    /** 系统消息列表*/
    public static String SYSTEM_MESSAGE_URL = "/common/system_message";
    /** 消息已阅*/
    public static String MARKREAD_MESSAGE_URL = "/common/markread_message";
    /** 保存用户设备信息*/
    public static String SAVE_DEVICE_INFO_URL = "/user/save_device_info";
}
