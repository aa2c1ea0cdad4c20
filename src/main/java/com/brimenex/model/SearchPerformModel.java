/*
 * Holds a performance search result as six string properties: project, category, city, venue,
 * start time and performance id. Each is read and written through its own getter and setter
 * without checks.
 */
package com.brimenex.model;

public class SearchPerformModel extends BaseModel {

	/**
	 * These six names repeat fields of PillTicketModel, but each class declares its own copy.
	 */
	private String category_name;
	private String city_name;
	private String perform_id;
	private String perform_start_time;
	private String project_name;
	private String venue_name;
	public String getCategory_name() {
		return category_name;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getPerform_id() {
		return perform_id;
	}
	public String getPerform_start_time() {
		return perform_start_time;
	}
	public String getProject_name() {
		return project_name;
	}
	public String getVenue_name() {
		return venue_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setPerform_id(String perform_id) {
		this.perform_id = perform_id;
	}
	public void setPerform_start_time(String perform_start_time) {
		this.perform_start_time = perform_start_time;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}
	public void setVenue_name(String venue_name) {
		this.venue_name = venue_name;
	}
}
