/*
 * Carries the request data for a third-party login: which provider it is, the provider's login id
 * and nickname, and the user's image, mobile number and nickname to update. Every field is a
 * string with a plain getter and setter. Nothing here checks that source holds one of the listed
 * codes, or that any field is non-null.
 */
package com.brimenex.model;

/**
 * 第三方登录请求实体类
 *
 */
public class ThiredPartyRequestModel extends BaseModel {

    /**
     * Provider code as free text; nothing here checks it against the three listed values, so a
     * caller's comparison must match the exact case.
     */
    private String source; // 微信登录（wx）：QQ（qq） 新浪微博登录（wb）
    private String third_login_id; // 要关联的第三方登录的存储对应ID值
    private String third_nickname; // 第三方昵称
    /**
     * Image data may be a large base64 string, which is held in memory as is.
     */
    private String user_img; // 用户头像地址url（base64）
    /**
     * Mobile number stored as text exactly as given, with no format check.
     */
    private String user_mobile; // 用户手机号码
    private String user_nickname; // 要更新的用户昵称
    public String getSource() {
        return source;
    }
    public String getThird_login_id() {
        return third_login_id;
    }
    public String getThird_nickname() {
        return third_nickname;
    }
    public String getUser_img() {
        return user_img;
    }
    public String getUser_mobile() {
        return user_mobile;
    }
    public String getUser_nickname() {
        return user_nickname;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public void setThird_login_id(String third_login_id) {
        this.third_login_id = third_login_id;
    }
    public void setThird_nickname(String third_nickname) {
        this.third_nickname = third_nickname;
    }
    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

}
