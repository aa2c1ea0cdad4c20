/*
 * Holds the same login result fields as ThirdParthModel, but keeps is_regist as a string, not a
 * Boolean. Every field has a plain getter and setter with no checks or conversions, and unset
 * fields read back as null. Code that copies values between the two classes must convert
 * is_regist, since the types differ.
 */
package com.brimenex.model;

public class ThirdPartyRegisterModel extends BaseModel{

	/**
	 * Serialization version fixed at 1; it has to be changed if the field layout changes in a way
	 * that breaks old serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	
	private String ewallet_status;  // 0：未认证，1：认证中，2认证成功，3 认证失败
	private String is_operator;  // 是否是运营跑腿人员，0：否，1：是
	private String user_identity_status;  // 买家审核认证状态，0：认证中，1：认证失败，2：认证成功，3 待补全个人信息，4待上传身份证照
	/**
	 * Text, though the note lists true and false; Boolean.parseBoolean gives true only for "true"
	 * in any letter case, and false for null or anything else.
	 */
	private String is_regist; // 是否是新注册用户，true:是,false:否
	private String token;  // 新注册用户，返回用户的token，老用户返回用户的登录的token
	private String user_id; // 用户ID
	private String manager_id; 
	
	public String getEwallet_status() {
		return ewallet_status;
	}
	public String getIs_operator() {
		return is_operator;
	}
	/**
	 * Returns the raw string, so "true".equals(getIs_regist()) avoids a NullPointerException when
	 * the field is unset.
	 */
	public String getIs_regist() {
		return is_regist;
	}
	public String getManager_id() {
		return manager_id;
	}
	public String getToken() {
		return token;
	}
	public String getUser_id() {
		return user_id;
	}
	
	public String getUser_identity_status() {
		return user_identity_status;
	}
	public void setEwallet_status(String ewallet_status) {
		this.ewallet_status = ewallet_status;
	}
	public void setIs_operator(String is_operator) {
		this.is_operator = is_operator;
	}
	public void setIs_regist(String is_regist) {
		this.is_regist = is_regist;
	}
	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_identity_status(String user_identity_status) {
		this.user_identity_status = user_identity_status;
	}
	
	
	
	
	
	


}
