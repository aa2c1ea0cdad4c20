/*
 * Data holder for one comment row in the history search: the comment text, its id and time, the
 * commenter's avatar and nickname, and the order the comment belongs to. Every field is a string
 * with a plain getter and setter and no checks, so unset fields read back as null. The order is
 * identified by two fields: order_id and order_code.
 */
package com.brimenex.model;

/**
 * 评价历史搜索Model
 *
 */
public class SearchUserCommentModel extends BaseModel{

	private String comment;
	private String comment_id;
	/**
	 * The time is kept as text in whatever format was stored, so sorting or date math needs
	 * parsing first.
	 */
	private String comment_time;
	/**
	 * Avatar address stored as given; nothing here checks that it is a valid link.
	 */
	private String comment_user_image;
	private String comment_user_nickname;
	private String order_code; // 订单编号
	private String order_id; // 订单id
	
	public String getComment() {
		return comment;
	}
	public String getComment_id() {
		return comment_id;
	}
	public String getComment_time() {
		return comment_time;
	}
	public String getComment_user_image() {
		return comment_user_image;
	}
	public String getComment_user_nickname() {
		return comment_user_nickname;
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
	public void setComment_user_image(String comment_user_image) {
		this.comment_user_image = comment_user_image;
	}
	public void setComment_user_nickname(String comment_user_nickname) {
		this.comment_user_nickname = comment_user_nickname;
	}
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
	
	
	
	
	
	
}
