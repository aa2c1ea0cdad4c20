/*
 * Holds two string values, is_need_update and update_time, with plain accessors; the flag is text,
 * so callers compare its value themselves.
 */
package com.brimenex.model;

public class SearchProjectUpdateModel extends BaseModel {
	private String is_need_update;
	private String update_time;
	public String getIs_need_update() {
		return is_need_update;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setIs_need_update(String is_need_update) {
		this.is_need_update = is_need_update;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	
}
