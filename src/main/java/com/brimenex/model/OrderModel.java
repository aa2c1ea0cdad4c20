/*
 * Data holder for one entry in a ticket wallet: the order number, price, seat and status, plus the
 * buyer's id, nickname, avatar and mobile. Every member is a plain field with a getter and a
 * setter. No method validates, derives or links values, so callers may fill fields in any order
 * and read back exactly what they stored. Until set, string fields are null, order_status is 0,
 * and price and ticket_num are 0.0f.
 */
package com.brimenex.model;

/**
 * 票夹列表类
 *
 */
public class OrderModel extends BaseModel{
	
	/**
	 * Version stamp Java serialization checks when a stream is read back. It is fixed at 1, so if
	 * the fields change while old serialized copies still exist, this value has to be changed too,
	 * or the old copies will not be read correctly.
	 */
	private static final long serialVersionUID = 1L;
	
	private String orderno;  //订单号id
	/**
	 * Unlike order_amount, which is kept as text, this is a float. For example, 0.1f + 0.2f does
	 * not give exactly 0.3f, so sums of prices can pick up rounding error.
	 */
	private float price;  //购票价格
	private String id;
	private String seat_info;
	private String thumb;
	private String pubtime;
	private String type;
	/**
	 * Primitive int, so a record that never had its status set cannot be told apart from one whose
	 * status is 0.
	 */
	private int order_status;
	/**
	 * Stored as a float even though it counts tickets, so a count of 2 prints as "2.0" through
	 * String.valueOf.
	 */
	private float ticket_num;
	private String pay_type;
	private String send_type;
	/**
	 * Kept as a string, not a number, so it has to be parsed before any arithmetic or comparison
	 * with price.
	 */
	private String order_amount;
	private String buyer_image;  //买家头像
	private String buyer_id;    //买家id
	private String buyer_nickname;  //买家昵称
	private String buyer_mobile;    //买家手机号
	private String title;
	
	
	
	/**
	 * Static, so it returns the class-wide constant above, not anything about this instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public String getBuyer_id() {
		return buyer_id;
	}


	public String getBuyer_image() {
		return buyer_image;
	}


	public String getBuyer_mobile() {
		return buyer_mobile;
	}


	public String getBuyer_nickname() {
		return buyer_nickname;
	}


	public String getId() {
		return id;
	}


	public String getOrder_amount() {
		return order_amount;
	}


	public int getOrder_status() {
		return order_status;
	}


	public String getOrderno() {
		return orderno;
	}


	public String getPay_type() {
		return pay_type;
	}


	public float getPrice() {
		return price;
	}


	public String getPubtime() {
		return pubtime;
	}


	public String getSeat_info() {
		return seat_info;
	}


	public String getSend_type() {
		return send_type;
	}


	public String getThumb() {
		return thumb;
	}


	public float getTicket_num() {
		return ticket_num;
	}


	public String getTitle() {
		return title;
	}


	public String getType() {
		return type;
	}


	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}


	public void setBuyer_image(String buyer_image) {
		this.buyer_image = buyer_image;
	}


	public void setBuyer_mobile(String buyer_mobile) {
		this.buyer_mobile = buyer_mobile;
	}


	public void setBuyer_nickname(String buyer_nickname) {
		this.buyer_nickname = buyer_nickname;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}


	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}


	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}


	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}


	public void setPrice(float price) {
		this.price = price;
	}


	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}


	public void setSeat_info(String seat_info) {
		this.seat_info = seat_info;
	}


	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}


	public void setThumb(String thumb) {
		this.thumb = thumb;
	}


	public void setTicket_num(float ticket_num) {
		this.ticket_num = ticket_num;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public void setType(String type) {
		this.type = type;
	}

	

	
	
	
	
	
}
