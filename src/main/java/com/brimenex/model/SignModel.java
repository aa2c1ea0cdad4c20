/*
 * Holds a submitted order comment: the text, the comment's id and time, and the order's id and
 * code. Every field is a string with a plain getter and setter and no checks. Unset fields read
 * back as null, and the time is not parsed, so ordering comments by time is left to the caller.
 */
package com.brimenex.model;

/**
 * 完成订单评分
 *
 */
public class SignModel extends BaseModel{

	private String comment;// 评价内容
	private String comment_id;// 评价id
	private String comment_time;// 评论时间
	private String order_code;// 订单编码
	private String order_id;// 订单id
	
	
	
	public String getComment() {
		return comment;
	}
	public String getComment_id() {
		return comment_id;
	}
	public String getComment_time() {
		return comment_time;
	}
	public String getOrder_code() {
		return order_code;
	}
	public String getOrder_id() {
		return order_id;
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
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
	
	
	
	
	
	
	
	
	
	
	
}
