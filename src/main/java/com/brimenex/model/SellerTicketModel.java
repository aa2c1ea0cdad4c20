/*
 * Data holder for one project listing: its category, project, performance, venue, start time,
 * image addresses and ticket counts. Every value is a string with a plain getter and setter, so
 * counts and times have to be parsed before they are compared or used in arithmetic. Nothing
 * checks that the ids and names agree with each other, or that the free count stays within
 * ticket_nums. Fields that were never set read back as null.
 */
package com.brimenex.model;

/**
 * 项目信息model
 *
 */
public class SellerTicketModel extends BaseModel {
	
	private String category_id;//种类(id)
	private String category_name;//种类(name)
	/**
	 * Horizontal and vertical image addresses are two separate fields, and each getter returns
	 * only its own value.
	 */
	private String horizontal_image;
	/**
	 * Another project image address, separate from the horizontal and vertical ones; nothing here
	 * links the three.
	 */
	private String m_project_image;
	private String perform_id;//场次id
	/**
	 * Performance start time kept as raw text; comparing two times as strings only orders them
	 * correctly if they share a fixed zero-padded format.
	 */
	private String perform_start_time;//场次时间
	private String project_id;//项目ID（projectID)
	private String project_name;//项目名称
	/**
	 * Free-ticket count as text; "5" > "12" in string order, so parse it before comparing it with
	 * ticket_nums.
	 */
	private String show_tickets_free_count;//空余票数
	/**
	 * Total ticket count, also text, set on its own; nothing keeps it at or above the free count.
	 */
	private String ticket_nums;
	private String venue_id;//场馆ID（venueID)
	private String venue_name;//场馆名称
	private String vertical_image;
	
	public String getCategory_id() {
		return category_id;
	}
	public String getCategory_name() {
		return category_name;
	}
	public String getHorizontal_image() {
		return horizontal_image;
	}
	public String getM_project_image() {
		return m_project_image;
	}
	public String getPerform_id() {
		return perform_id;
	}
	public String getPerform_start_time() {
		return perform_start_time;
	}
	public String getProject_id() {
		return project_id;
	}
	public String getProject_name() {
		return project_name;
	}
	public String getShow_tickets_free_count() {
		return show_tickets_free_count;
	}
	public String getTicket_nums() {
		return ticket_nums;
	}
	public String getVenue_id() {
		return venue_id;
	}
	public String getVenue_name() {
		return venue_name;
	}
	public String getVertical_image() {
		return vertical_image;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public void setHorizontal_image(String horizontal_image) {
		this.horizontal_image = horizontal_image;
	}
	public void setM_project_image(String m_project_image) {
		this.m_project_image = m_project_image;
	}
	public void setPerform_id(String perform_id) {
		this.perform_id = perform_id;
	}
	public void setPerform_start_time(String perform_start_time) {
		this.perform_start_time = perform_start_time;
	}
	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setShow_tickets_free_count(String show_tickets_free_count) {
		this.show_tickets_free_count = show_tickets_free_count;
	}
	public void setTicket_nums(String ticket_nums) {
		this.ticket_nums = ticket_nums;
	}
	public void setVenue_id(String venue_id) {
		this.venue_id = venue_id;
	}
	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}
	public void setVertical_image(String vertical_image) {
		this.vertical_image = vertical_image;
	}
	
	
	
	
	
	
}
