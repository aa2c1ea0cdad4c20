/*
 * Holds the details of one ticket as plain string properties. They cover the show (project,
 * category, city, venue, start time and performance id), price values, seat information and count,
 * a QR code image value, buyer_fetch_goods, seller_send_goods, seller_scene_goods and two status
 * values. Each field is set and read independently through its own setter and getter, with no
 * validation, conversion or defaults.
 */
package com.brimenex.model;

public class PillTicketModel extends BaseModel {

	/**
	 * Every field is a String, even those holding prices, counts, ids and flags, so callers must
	 * parse numbers or compare flag text themselves; each starts as null.
	 */
	private String buyer_fetch_goods;
	private String category_name;
	private String city_name;
	private String is_no_seat;
	/**
	 * is_no_seat and is_seat_light are text, not booleans; this class gives no meaning to their
	 * values.
	 */
	private String is_seat_light;
	private String perform_id;
	/**
	 * perform_price and perform_price_id are kept separate from transaction_price; none of these
	 * is ever derived from another here.
	 */
	private String perform_price;
	private String perform_price_id;
	private String perform_start_time;
	private String project_name;
	/**
	 * Only the qr_code_img text is stored; no image is loaded or decoded here.
	 */
	private String qr_code_img;
	private String seller_scene_goods;
	private String seller_send_goods;
	private String ticket_id;
	private String ticket_nums;
	private String ticket_seat_info;
	/**
	 * ticket_status and trans_status are stored independently, and nothing here keeps them
	 * consistent.
	 */
	private String ticket_status;
	private String trans_status;
	private String transaction_price;
	private String venue_name;
	/**
	 * Getters return the stored reference as is, or null if the matching setter was never called.
	 */
	public String getBuyer_fetch_goods() {
		return buyer_fetch_goods;
	}
	public String getCategory_name() {
		return category_name;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getIs_no_seat() {
		return is_no_seat;
	}
	public String getIs_seat_light() {
		return is_seat_light;
	}
	public String getPerform_id() {
		return perform_id;
	}
	public String getPerform_price() {
		return perform_price;
	}
	public String getPerform_price_id() {
		return perform_price_id;
	}
	public String getPerform_start_time() {
		return perform_start_time;
	}
	public String getProject_name() {
		return project_name;
	}
	public String getQr_code_img() {
		return qr_code_img;
	}
	public String getSeller_scene_goods() {
		return seller_scene_goods;
	}
	public String getSeller_send_goods() {
		return seller_send_goods;
	}
	public String getTicket_id() {
		return ticket_id;
	}
	public String getTicket_nums() {
		return ticket_nums;
	}
	public String getTicket_seat_info() {
		return ticket_seat_info;
	}
	public String getTicket_status() {
		return ticket_status;
	}
	public String getTrans_status() {
		return trans_status;
	}
	public String getTransaction_price() {
		return transaction_price;
	}
	public String getVenue_name() {
		return venue_name;
	}
	/**
	 * Setters accept any value, including null or empty text, and overwrite the previous one.
	 */
	public void setBuyer_fetch_goods(String buyer_fetch_goods) {
		this.buyer_fetch_goods = buyer_fetch_goods;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setIs_no_seat(String is_no_seat) {
		this.is_no_seat = is_no_seat;
	}
	public void setIs_seat_light(String is_seat_light) {
		this.is_seat_light = is_seat_light;
	}
	public void setPerform_id(String perform_id) {
		this.perform_id = perform_id;
	}
	public void setPerform_price(String perform_price) {
		this.perform_price = perform_price;
	}
	public void setPerform_price_id(String perform_price_id) {
		this.perform_price_id = perform_price_id;
	}
	public void setPerform_start_time(String perform_start_time) {
		this.perform_start_time = perform_start_time;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setQr_code_img(String qr_code_img) {
		this.qr_code_img = qr_code_img;
	}
	public void setSeller_scene_goods(String seller_scene_goods) {
		this.seller_scene_goods = seller_scene_goods;
	}
	public void setSeller_send_goods(String seller_send_goods) {
		this.seller_send_goods = seller_send_goods;
	}
	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}
	public void setTicket_nums(String ticket_nums) {
		this.ticket_nums = ticket_nums;
	}
	public void setTicket_seat_info(String ticket_seat_info) {
		this.ticket_seat_info = ticket_seat_info;
	}
	public void setTicket_status(String ticket_status) {
		this.ticket_status = ticket_status;
	}
	public void setTrans_status(String trans_status) {
		this.trans_status = trans_status;
	}
	public void setTransaction_price(String transaction_price) {
		this.transaction_price = transaction_price;
	}
	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}
	
	
}
