/*
 * Plain model of a business, with an id, a name and a ticket count, all held as strings.
 */
package com.brimenex.model;

/**
 * 商户Model
 */
public class BusinessModel extends BaseModel {

	/**
	 * Fixed serialization version for this class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String ticketnum;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTicketnum(String ticketnum) {
		this.ticketnum = ticketnum;
	}
}
