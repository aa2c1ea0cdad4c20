/*
 * Data holder for one message entry tied to an order. It carries the buyer, the order's id, code,
 * amount, status and creation time, the project, seat, categories, show time and ticket count, and
 * optional complaint, refund and system-message ids. Every field is a string with a plain getter
 * and setter and no checks, so a value reads back exactly as stored, and null if never set.
 * Amounts, counts and status need parsing before any arithmetic or numeric comparison. Nothing
 * ties the ids together, so the class does not stop several of them being set on one message.
 */
package com.brimenex.model;

public class SubMessageModel extends BaseModel {

    private String buyer_id;//  买家ID
    private String buyer_nickname;//  买家昵称
    /**
     * Complaint id, set apart from refund_id and system_message_id; a caller choosing how to show
     * the message must test which of these is non-null.
     */
    private String complain_id;//  投诉ID
    /**
     * Read flag kept as text; compare its exact string value, since this class neither parses it
     * nor limits it to fixed values.
     */
    private String is_read_message;//  标记
    private String main_category;//  订单类型
    /**
     * Amount as text, so a sum over messages needs each value parsed first.
     */
    private String order_amount;//  订单金额
    private String order_code;//  订单编码
    private String order_create_time;//  订单时间
    private String order_id;//  订单ID
    /**
     * Order status as a String here, while OrderModel keeps its status as an int, so moving a
     * value between the two classes needs a conversion.
     */
    private String order_status;//  订单状态
    private String project_name;//   项目名
    private String refund_id;//  退款ID
    private String seat_desc;//  座位描述
    private String second_category;//  项目子类型
    /**
     * Show start time as raw text, separate from order_create_time; the two are not compared or
     * checked against each other here.
     */
    private String start_time;//  场次时间
    private String system_message_id;//  系统消息ID
    /**
     * Ticket count as text; parse it before arithmetic, since "10" < "9" as strings.
     */
    private String ticket_num;//  购票数量
	/**
	 * Getters and setters below only read and write the matching field.
	 */
	public String getBuyer_id() {
		return buyer_id;
	}
	public String getBuyer_nickname() {
		return buyer_nickname;
	}
	public String getComplain_id() {
		return complain_id;
	}
	public String getIs_read_message() {
		return is_read_message;
	}
	public String getMain_category() {
		return main_category;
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
	public String getProject_name() {
		return project_name;
	}
	public String getRefund_id() {
		return refund_id;
	}
	public String getSeat_desc() {
		return seat_desc;
	}
	public String getSecond_category() {
		return second_category;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getSystem_message_id() {
		return system_message_id;
	}
	public String getTicket_num() {
		return ticket_num;
	}
	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}
	public void setBuyer_nickname(String buyer_nickname) {
		this.buyer_nickname = buyer_nickname;
	}
	public void setComplain_id(String complain_id) {
		this.complain_id = complain_id;
	}
	public void setIs_read_message(String is_read_message) {
		this.is_read_message = is_read_message;
	}
	public void setMain_category(String main_category) {
		this.main_category = main_category;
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
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public void setSeat_desc(String seat_desc) {
		this.seat_desc = seat_desc;
	}
	public void setSecond_category(String second_category) {
		this.second_category = second_category;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setSystem_message_id(String system_message_id) {
		this.system_message_id = system_message_id;
	}
	public void setTicket_num(String ticket_num) {
		this.ticket_num = ticket_num;
	}
    
    
    
    

}
