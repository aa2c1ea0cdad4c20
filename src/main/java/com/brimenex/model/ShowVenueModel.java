/*
 * Pairs a venue id with its name, with plain getters and setters.
 */
package com.brimenex.model;

public class ShowVenueModel extends BaseModel{
	
	private String id;//场馆id
	private String venuename;//场馆名称
	public String getId() {
		return id;
	}
	public String getVenuename() {
		return venuename;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setVenuename(String venuename) {
		this.venuename = venuename;
	}
	
	
}
