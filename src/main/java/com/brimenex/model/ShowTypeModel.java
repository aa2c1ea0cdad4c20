/*
 * Pairs a show type's id with its display name, both plain strings with no checks, so either may
 * be null.
 */
package com.brimenex.model;

/**
 * 演出类型Model
 */
public class ShowTypeModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
