/*
 * Serializable bean for the full detail of one order. It covers the buyer, the delivery contact
 * and address, the express company and waybill, the show and venue, the ticket and seat, the
 * refund and the comment. Every field is a string except three boxed Boolean flags, and all start
 * null. Values pass through the getters and setters unchanged. Nothing here checks, parses or
 * derives one field from another, so any rule between fields, such as a refund amount against the
 * order amount, has to be kept by the code that fills the model.
 */
package com.brimenex.model;

public class OrderDetailModel extends BaseModel {

    /**
     * Fixed version for this class's serialized form. Changing it makes OrderDetailModel data
     * serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String address_info;
    /**
     * The area, city and province ids are strings, so compare them with equals, not ==.
     */
    private String area_id;
    private String buy_user_id;
    private String buy_user_img;
    private String buy_user_mobile;
    private String buy_user_nickname;
    private String citys_id;
    /**
     * The comment text, status and time are stored apart, and nothing ties the status to whether a
     * comment or time is present.
     */
    private String comment;
    private String comment_status;
    private String comment_time;
    private String contact_mode;
    private String contact_name;
    /**
     * The delivery mode is free text; no value is checked against a fixed set here.
     */
    private String delivery_mode;
    private String express_name;
    /**
     * The three flags are boxed Booleans, so an order whose data never set them reads null, not
     * false. Unboxing one into a boolean without a null check throws NullPointerException, while
     * Boolean.TRUE.equals(flag) treats null as false.
     */
    private Boolean is_enable_handle_refuned;
    private Boolean is_enable_send_good;
    private Boolean is_has_send_good;
    /**
     * Money values are strings, so nothing is rounded here. Parse them, for example with
     * BigDecimal, before comparing or adding them.
     */
    private String order_amount;
    private String order_code;
    /**
     * Times are plain strings with no format check. Comparing them as text only gives the right
     * order if every value uses one fixed-width format.
     */
    private String order_create_time;
    private String order_status;
    private String order_trans_time;
    private String perform_id;
    private String perform_start_time;
    /**
     * The horizontal and vertical image fields hold image locations as text; this class never
     * loads or checks them.
     */
    private String project_horizontal_image;
    private String project_id;
    private String project_name;
    private String project_vertical_image;
    private String province_id;
    /**
     * The refund amount is text like the order amount, and nothing checks it against that amount.
     */
    private String refuned_amount;
    private String refuned_reason;
    private String ticket_id;
    private String ticket_seat_info;
    private String venue_id;
    /**
     * Venue coordinates are strings. Parse them, for example with Double.parseDouble, which throws
     * NumberFormatException on empty or malformed text.
     */
    private String venue_latitude;
    private String venue_longitude;
    private String venue_name;
    /**
     * The waybill number stays text, so leading zeros are kept.
     */
    private String waybill_num;
    private String zip_code;

    /**
     * Every field, including the three Boolean flags, starts null.
     */
    public OrderDetailModel() {
        super();
    }

	public String getAddress_info() {
		return address_info;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getBuy_user_id() {
		return buy_user_id;
	}

	public String getBuy_user_img() {
		return buy_user_img;
	}

	public String getBuy_user_mobile() {
		return buy_user_mobile;
	}

	public String getBuy_user_nickname() {
		return buy_user_nickname;
	}

	public String getCitys_id() {
		return citys_id;
	}

	public String getComment() {
		return comment;
	}

	public String getComment_status() {
		return comment_status;
	}

	public String getComment_time() {
		return comment_time;
	}

	public String getContact_mode() {
		return contact_mode;
	}

	public String getContact_name() {
		return contact_name;
	}

	public String getDelivery_mode() {
		return delivery_mode;
	}

	public String getExpress_name() {
		return express_name;
	}

	/**
	 * Returns the flag as stored, which can be null.
	 */
	public Boolean getIs_enable_handle_refuned() {
		return is_enable_handle_refuned;
	}

	/**
	 * Can return null as well as true or false.
	 */
	public Boolean getIs_enable_send_good() {
		return is_enable_send_good;
	}

	/**
	 * Can return null when the order data never set it.
	 */
	public Boolean getIs_has_send_good() {
		return is_has_send_good;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public String getOrder_code() {
		return order_code;
	}

	public String getOrder_create_time() {
		return order_create_time;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getOrder_trans_time() {
		return order_trans_time;
	}

	public String getPerform_id() {
		return perform_id;
	}

	public String getPerform_start_time() {
		return perform_start_time;
	}

	public String getProject_horizontal_image() {
		return project_horizontal_image;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getProject_name() {
		return project_name;
	}

	public String getProject_vertical_image() {
		return project_vertical_image;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getRefuned_amount() {
		return refuned_amount;
	}

	public String getRefuned_reason() {
		return refuned_reason;
	}

	public String getTicket_id() {
		return ticket_id;
	}

	public String getTicket_seat_info() {
		return ticket_seat_info;
	}

	public String getVenue_id() {
		return venue_id;
	}

	public String getVenue_latitude() {
		return venue_latitude;
	}

	public String getVenue_longitude() {
		return venue_longitude;
	}

	public String getVenue_name() {
		return venue_name;
	}

	public String getWaybill_num() {
		return waybill_num;
	}

	public String getZip_code() {
		return zip_code;
	}

	public void setAddress_info(String address_info) {
		this.address_info = address_info;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setBuy_user_id(String buy_user_id) {
		this.buy_user_id = buy_user_id;
	}

	public void setBuy_user_img(String buy_user_img) {
		this.buy_user_img = buy_user_img;
	}

	public void setBuy_user_mobile(String buy_user_mobile) {
		this.buy_user_mobile = buy_user_mobile;
	}

	public void setBuy_user_nickname(String buy_user_nickname) {
		this.buy_user_nickname = buy_user_nickname;
	}

	public void setCitys_id(String citys_id) {
		this.citys_id = citys_id;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setComment_status(String comment_status) {
		this.comment_status = comment_status;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public void setContact_mode(String contact_mode) {
		this.contact_mode = contact_mode;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public void setDelivery_mode(String delivery_mode) {
		this.delivery_mode = delivery_mode;
	}

	public void setExpress_name(String express_name) {
		this.express_name = express_name;
	}

	/**
	 * Passing null puts the flag back in its unset state.
	 */
	public void setIs_enable_handle_refuned(Boolean is_enable_handle_refuned) {
		this.is_enable_handle_refuned = is_enable_handle_refuned;
	}

	public void setIs_enable_send_good(Boolean is_enable_send_good) {
		this.is_enable_send_good = is_enable_send_good;
	}

	/**
	 * Stored as given, with no check against is_enable_send_good.
	 */
	public void setIs_has_send_good(Boolean is_has_send_good) {
		this.is_has_send_good = is_has_send_good;
	}

	/**
	 * Stored as given; nothing checks that the text is a number.
	 */
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public void setOrder_create_time(String order_create_time) {
		this.order_create_time = order_create_time;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOrder_trans_time(String order_trans_time) {
		this.order_trans_time = order_trans_time;
	}

	public void setPerform_id(String perform_id) {
		this.perform_id = perform_id;
	}

	public void setPerform_start_time(String perform_start_time) {
		this.perform_start_time = perform_start_time;
	}

	public void setProject_horizontal_image(String project_horizontal_image) {
		this.project_horizontal_image = project_horizontal_image;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public void setProject_vertical_image(String project_vertical_image) {
		this.project_vertical_image = project_vertical_image;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	/**
	 * Stored as given, with no check that it is numeric or within the order amount.
	 */
	public void setRefuned_amount(String refuned_amount) {
		this.refuned_amount = refuned_amount;
	}

	public void setRefuned_reason(String refuned_reason) {
		this.refuned_reason = refuned_reason;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

	public void setTicket_seat_info(String ticket_seat_info) {
		this.ticket_seat_info = ticket_seat_info;
	}

	public void setVenue_id(String venue_id) {
		this.venue_id = venue_id;
	}

	/**
	 * Stored as given; nothing checks that it is a number or a valid latitude.
	 */
	public void setVenue_latitude(String venue_latitude) {
		this.venue_latitude = venue_latitude;
	}

	public void setVenue_longitude(String venue_longitude) {
		this.venue_longitude = venue_longitude;
	}

	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}

	/**
	 * Stored as given, with no check against the express name.
	 */
	public void setWaybill_num(String waybill_num) {
		this.waybill_num = waybill_num;
	}

	/**
	 * Stored as given, with no format check.
	 */
	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}
    
    
    
}
