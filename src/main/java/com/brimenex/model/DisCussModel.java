/*
 * Serializable bean for one order comment, holding the comment text and time, its ids, three
 * counters and three is_add flags. Every field is a string and starts null. The getters and
 * setters pass values through with no parsing or checks, and each underscored field name matches
 * its accessor names.
 */
package com.brimenex.model;

/**
 * 订单评论
 *
 */
public class DisCussModel extends BaseModel {

    /**
     * The counters are strings, so a caller has to parse them before any arithmetic. A null or
     * non-numeric value fails to parse, for example with a NumberFormatException from
     * Integer.parseInt.
     */
    private String bad_comment_num;
    private String comment;
    private String comment_id;
    private String comment_time;
    private String good_comment_num;
    /**
     * The three is_add flags are strings, not booleans, so callers compare them as text.
     */
    private String is_add_bad;
    private String is_add_good;
    private String is_add_mid;
    private String mid_comment_num;
    private String order_code;
    private String order_id;
    
    public String getBad_comment_num() {
		return bad_comment_num;
	}
	public String getComment() {
		return comment;
	}
	public String getComment_id() {
		return comment_id;
	}
	/**
	 * Returns the time text as stored, with no format check or conversion.
	 */
	public String getComment_time() {
		return comment_time;
	}
	public String getGood_comment_num() {
		return good_comment_num;
	}
	public String getIs_add_bad() {
		return is_add_bad;
	}
	public String getIs_add_good() {
		return is_add_good;
	}
	public String getIs_add_mid() {
		return is_add_mid;
	}
	public String getMid_comment_num() {
		return mid_comment_num;
	}
	public String getOrder_code() {
		return order_code;
	}
	public String getOrder_id() {
		return order_id;
	}
	/**
	 * Stored as given; nothing checks that the text is a number.
	 */
	public void setBad_comment_num(String bad_comment_num) {
		this.bad_comment_num = bad_comment_num;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}
	public void setGood_comment_num(String good_comment_num) {
		this.good_comment_num = good_comment_num;
	}
	public void setIs_add_bad(String is_add_bad) {
		this.is_add_bad = is_add_bad;
	}
	public void setIs_add_good(String is_add_good) {
		this.is_add_good = is_add_good;
	}
	public void setIs_add_mid(String is_add_mid) {
		this.is_add_mid = is_add_mid;
	}
	public void setMid_comment_num(String mid_comment_num) {
		this.mid_comment_num = mid_comment_num;
	}
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	/**
	 * Leaves every field null.
	 */
	public DisCussModel() {
		super();
	}
}
