/*
 * Data holder for one ticket: the seat, the selling and transaction prices, the project, category,
 * venue, start time, a QR code image address, and a checkbox flag. Every field except
 * ticket_status is a string with a plain getter and setter, and unset strings read back as null.
 * ticket_status starts as false, not null, so a freshly built ticket reads back as unselected.
 * Prices are text and need parsing before arithmetic.
 */
package com.brimenex.model;

public class TicketModel extends BaseModel {

	/**
	 * Serialization version fixed at 1; it has to be changed if the field layout changes in a way
	 * that breaks old serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Category description with no inline note; it is stored and returned as given.
	 */
	private String category_desc;

	private String id;
	/**
	 * Selling price as text, kept apart from transaction_price; nothing here relates or compares
	 * the two.
	 */
	private String perform_price;// 价格

	private String project_category_id;// 项目种类id
	private String project_id;// 项目id
	private String project_name;// 项目名称

	/**
	 * QR image address stored as given, with no check that it is a usable link.
	 */
	private String qr_code_img;// 电子票二维码地址

	private String seat_desc;// 座位
	private String start_time;// 开始时间
	/**
	 * Starts as false, but because it is a boxed Boolean the setter can store null, and code that
	 * then unboxes it in an if throws NullPointerException.
	 */
	private Boolean ticket_status = false; // 用于存储复选框的状态
	/**
	 * Price actually paid, as text; parse both prices before taking a difference, for example
	 * "120" minus "100".
	 */
	private String transaction_price;// 交易价格

	private String venue_id;// 场馆id
	private String venue_name;// 场馆名称

	public String getCategory_desc() {
		return category_desc;
	}

	public String getId() {
		return id;
	}

	public String getPerform_price() {
		return perform_price;
	}

	public String getProject_category_id() {
		return project_category_id;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getProject_name() {
		return project_name;
	}

	public String getQr_code_img() {
		return qr_code_img;
	}

	public String getSeat_desc() {
		return seat_desc;
	}

	public String getStart_time() {
		return start_time;
	}

	/**
	 * Returns the box itself, so it is false on a new object but null if null was set.
	 */
	public Boolean getTicket_status() {
		return ticket_status;
	}

	public String getTransaction_price() {
		return transaction_price;
	}

	public String getVenue_id() {
		return venue_id;
	}

	public String getVenue_name() {
		return venue_name;
	}

	public void setCategory_desc(String category_desc) {
		this.category_desc = category_desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPerform_price(String perform_price) {
		this.perform_price = perform_price;
	}

	public void setProject_category_id(String project_category_id) {
		this.project_category_id = project_category_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public void setQr_code_img(String qr_code_img) {
		this.qr_code_img = qr_code_img;
	}

	public void setSeat_desc(String seat_desc) {
		this.seat_desc = seat_desc;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setTicket_status(Boolean ticket_status) {
		this.ticket_status = ticket_status;
	}

	public void setTransaction_price(String transaction_price) {
		this.transaction_price = transaction_price;
	}

	public void setVenue_id(String venue_id) {
		this.venue_id = venue_id;
	}

	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}

}
