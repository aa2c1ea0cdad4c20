/*
 * Serializable bean for one message. It holds buyer, order, refund, complaint, show, seat and
 * location details along with the message text, title and type. Most fields are strings.
 * message_type, second_category and ticket_num are ints that start at 0. is_read_message is a
 * boxed Boolean that starts as null. Values pass through the getters and setters unchanged;
 * nothing here parses, checks or derives one field from another, so which fields are filled for a
 * given message type is up to the code that builds it.
 */
package com.brimenex.model;

public class MessageModel extends BaseModel{

    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String buyer_id;
    private String buyer_mobile;
    private String buyer_nickname;
    private String buyer_user_image;
    private String complain_id;
    private String complaint_desc;
    private String complaint_handle_desc;
    private String create_time;
    /**
     * Because this is a boxed Boolean, a message whose flag was never set reads null, not false,
     * and unboxing it without a null check throws NullPointerException. Boolean.TRUE.equals(flag)
     * treats null as false.
     */
    private Boolean is_read_message;
    /**
     * The coordinates are strings and have to be parsed before use as numbers, for example with
     * Double.parseDouble, which throws on empty or malformed text.
     */
    private String latitude;
    private String longitude;
    private String message;
    /**
     * A plain int, so a message whose type was never set reads 0.
     */
    private int message_type;
    /**
     * Amounts and prices are kept as text, so nothing is rounded here; parse them, for example
     * with BigDecimal, before any arithmetic.
     */
    private String order_amount;
    private String order_code;
    private String order_create_time;
    private String order_id;
    private String order_status;
    private String perform_id;
    private String perform_price;
    private String project_name;
    private String project_url;
    private String refund_id;
    private String refuned_desc;
    private String related_url;
    private String seat_desc;
    private int second_category;
    /**
     * Times are plain strings with no format check, so comparing them as text only orders them
     * correctly if every value uses one fixed-width format.
     */
    private String start_time;
    private String system_message_id;
    /**
     * Starts at 0 like the other int fields; nothing stops a negative value.
     */
    private int ticket_num;
    private String ticket_price;
    private String title;
    private String venue_name;

	/**
	 * Leaves every reference field null and every int field 0.
	 */
	public MessageModel() {
		super();
	}
	public String getBuyer_id() {
		return buyer_id;
	}
	public String getBuyer_mobile() {
		return buyer_mobile;
	}
	public String getBuyer_nickname() {
		return buyer_nickname;
	}
	public String getBuyer_user_image() {
		return buyer_user_image;
	}
	public String getComplain_id() {
		return complain_id;
	}
	public String getComplaint_desc() {
		return complaint_desc;
	}
	public String getComplaint_handle_desc() {
		return complaint_handle_desc;
	}
	public String getCreate_time() {
		return create_time;
	}
	/**
	 * Returns the boxed flag as stored, which can be null.
	 */
	public Boolean getIs_read_message() {
		return is_read_message;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMessage() {
		return message;
	}
	/**
	 * Returns 0 when the type was never set.
	 */
	public int getMessage_type() {
		return message_type;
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
	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getPerform_id() {
		return perform_id;
	}
	public String getPerform_price() {
		return perform_price;
	}
	public String getProject_name() {
		return project_name;
	}
	public String getProject_url() {
		return project_url;
	}
	public String getRefund_id() {
		return refund_id;
	}
	public String getRefuned_desc() {
		return refuned_desc;
	}
	public String getRelated_url() {
		return related_url;
	}
	public String getSeat_desc() {
		return seat_desc;
	}
	public int getSecond_category() {
		return second_category;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getSystem_message_id() {
		return system_message_id;
	}
	public int getTicket_num() {
		return ticket_num;
	}
	public String getTicket_price() {
		return ticket_price;
	}
	public String getTitle() {
		return title;
	}
	public String getVenue_name() {
		return venue_name;
	}
	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}
	public void setBuyer_mobile(String buyer_mobile) {
		this.buyer_mobile = buyer_mobile;
	}
	public void setBuyer_nickname(String buyer_nickname) {
		this.buyer_nickname = buyer_nickname;
	}
	public void setBuyer_user_image(String buyer_user_image) {
		this.buyer_user_image = buyer_user_image;
	}
	public void setComplain_id(String complain_id) {
		this.complain_id = complain_id;
	}
	public void setComplaint_desc(String complaint_desc) {
		this.complaint_desc = complaint_desc;
	}
	public void setComplaint_handle_desc(String complaint_handle_desc) {
		this.complaint_handle_desc = complaint_handle_desc;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * Passing null puts the flag back in its unset state.
	 */
	public void setIs_read_message(Boolean is_read_message) {
		this.is_read_message = is_read_message;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Any int is accepted; nothing limits it to known types.
	 */
	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	public void setOrder_create_time(String order_create_time) {
		this.order_create_time = order_create_time;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setPerform_id(String perform_id) {
		this.perform_id = perform_id;
	}
	public void setPerform_price(String perform_price) {
		this.perform_price = perform_price;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setProject_url(String project_url) {
		this.project_url = project_url;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public void setRefuned_desc(String refuned_desc) {
		this.refuned_desc = refuned_desc;
	}
	public void setRelated_url(String related_url) {
		this.related_url = related_url;
	}
	public void setSeat_desc(String seat_desc) {
		this.seat_desc = seat_desc;
	}
	/**
	 * Stored as given, with no range check.
	 */
	public void setSecond_category(int second_category) {
		this.second_category = second_category;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setSystem_message_id(String system_message_id) {
		this.system_message_id = system_message_id;
	}
	/**
	 * Stored as given; 0 and negative counts are accepted.
	 */
	public void setTicket_num(int ticket_num) {
		this.ticket_num = ticket_num;
	}
	public void setTicket_price(String ticket_price) {
		this.ticket_price = ticket_price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Stored as given, like every other setter here.
	 */
	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}
    
    
}
