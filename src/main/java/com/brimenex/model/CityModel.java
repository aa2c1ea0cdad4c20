/*
 * Serializable bean for one city's id, name, sort key and dialing code, all held as strings and
 * passed through getters and setters unchanged.
 */
package com.brimenex.model;

public class CityModel extends BaseModel{ 

	/**
	 * Fixed version for this class's serialized form. Changing it makes data serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 城市ID
	 */
	private String cityId;
	/**
	 * 城市名字
	 */
	private String cityName;
	/**
	 * 名字排序
	 */
	private String nameSort;
	/**
	 * 拨打电话的区号
	 */
	private String telCode;
	
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getNameSort() {
		return nameSort;
	}
	public String getTelCode() {
		return telCode;
	}

	/**
	 * All four fields start null after construction.
	 */
	public CityModel() {
		super();
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setNameSort(String nameSort) {
		this.nameSort = nameSort;
	}
	public void setTelCode(String telCode) {
		this.telCode = telCode;
	}
}
