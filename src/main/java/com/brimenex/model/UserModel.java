/*
 * Holds one person in the shape the server sends them. That is either the logged-in account with
 * its identity, wallet and bank fields, or the lighter form with name, tel, thumb, order and
 * comment fields. One class serves all these replies, so any object has only the fields its reply
 * carried, and the rest stay null. Most values, counts included, are strings and never parsed
 * here; only the wallet flag and the three reputation counts have boxed types.
 */
package com.brimenex.model;

/**
 * 用户Model: the logged-in user, a buyer, or a comment's author, as the server describes them.
 */
public class UserModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String id;
	private String manager_id;
	private String is_operator;
	private String user_identity_status;
	/**
	 * This is a Boolean, not a boolean, so a reply without the flag leaves it null, and unboxing
	 * it, as in an if, then throws NullPointerException. Being public, it can also be read or set
	 * directly, not only through its getter and setter.
	 */
	public Boolean ewallet_status;
	private String user_nickname;
	private String user_mobile;
	private String user_image;
	private String user_realname;
	private String user_idcardno;
	/**
	 * star_num and the count fields below are strings, so comparing or summing them needs parsing
	 * first. An empty or non-numeric value is stored as given.
	 */
	private String star_num;
	private String user_order_count;
	private String user_order_prices;
	private String system_message_count;
	private String attention_num;
	/**
	 * The bank fields are set one by one, with no check that they are filled together, so an
	 * object may hold some of them and lack others.
	 */
	private String bank_account_name;
	private String bank_name;
	private String bank_card_no;
	private String bank_address;
	private String bank_province;
	private String bank_city;
	private String identity_no;
	/**
	 * name, tel and thumb sit beside user_nickname, user_mobile and user_image. Nothing here
	 * copies one set into the other, so reading the set the reply did not fill gives null.
	 */
	private String name;
	private String tel;
	private String thumb;
	private String orderId;
	private String orderCount;
	/**
	 * The comment text and time stay strings; commenttime is not parsed here and keeps the
	 * server's form.
	 */
	private String commentdesc;
	private String commenttime;
	/**
	 * These are Integer, not int, so a missing count is null, and auto-unboxing it, as in good +
	 * middle + bad, throws NullPointerException. With counts 3, 1 and null the sum fails instead
	 * of giving 4, so default nulls to zero first.
	 */
	private Integer good_reputation_count;
	private Integer middle_reputation_count;
	private Integer bad_reputation_count;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}

	public String getIs_operator() {
		return is_operator;
	}

	public void setIs_operator(String is_operator) {
		this.is_operator = is_operator;
	}

	public String getUser_identity_status() {
		return user_identity_status;
	}

	public void setUser_identity_status(String user_identity_status) {
		this.user_identity_status = user_identity_status;
	}

	public Boolean getEwallet_status() {
		return ewallet_status;
	}

	public void setEwallet_status(Boolean ewallet_status) {
		this.ewallet_status = ewallet_status;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}

	public String getUser_image() {
		return user_image;
	}

	public void setUser_image(String user_image) {
		this.user_image = user_image;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}

	public void setUser_idcardno(String user_idcardno) {
		this.user_idcardno = user_idcardno;
	}

	public String getStar_num() {
		return star_num;
	}

	public void setStar_num(String star_num) {
		this.star_num = star_num;
	}

	public void setUser_order_count(String user_order_count) {
		this.user_order_count = user_order_count;
	}

	public void setUser_order_prices(String user_order_prices) {
		this.user_order_prices = user_order_prices;
	}

	public void setSystem_message_count(String system_message_count) {
		this.system_message_count = system_message_count;
	}

	public String getAttention_num() {
		return attention_num;
	}

	public void setAttention_num(String attention_num) {
		this.attention_num = attention_num;
	}

	public String getBank_account_name() {
		return bank_account_name;
	}

	public void setBank_account_name(String bank_account_name) {
		this.bank_account_name = bank_account_name;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBank_card_no() {
		return bank_card_no;
	}

	public void setBank_card_no(String bank_card_no) {
		this.bank_card_no = bank_card_no;
	}

	public String getBank_address() {
		return bank_address;
	}

	public void setBank_address(String bank_address) {
		this.bank_address = bank_address;
	}

	public String getBank_province() {
		return bank_province;
	}

	public void setBank_province(String bank_province) {
		this.bank_province = bank_province;
	}

	public String getBank_city() {
		return bank_city;
	}

	public void setBank_city(String bank_city) {
		this.bank_city = bank_city;
	}

	public String getIdentity_no() {
		return identity_no;
	}

	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public String getCommentdesc() {
		return commentdesc;
	}

	public void setCommentdesc(String commentdesc) {
		this.commentdesc = commentdesc;
	}

	public String getCommenttime() {
		return commenttime;
	}

	public void setCommenttime(String commenttime) {
		this.commenttime = commenttime;
	}

	public Integer getGood_reputation_count() {
		return good_reputation_count;
	}

	public void setGood_reputation_count(Integer good_reputation_count) {
		this.good_reputation_count = good_reputation_count;
	}

	public Integer getMiddle_reputation_count() {
		return middle_reputation_count;
	}

	public void setMiddle_reputation_count(Integer middle_reputation_count) {
		this.middle_reputation_count = middle_reputation_count;
	}

	public Integer getBad_reputation_count() {
		return bad_reputation_count;
	}

	public void setBad_reputation_count(Integer bad_reputation_count) {
		this.bad_reputation_count = bad_reputation_count;
	}
}
