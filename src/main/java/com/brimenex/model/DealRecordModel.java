/*
 * Holds one withdrawal record as five text fields: time, number, benefit, status and type. Time,
 * number and benefit can be read back through getters.
 */
package com.brimenex.model;

/**
 * 提现交易记录Model
 */
public class DealRecordModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * No value is parsed or checked, so each field keeps exactly the string it was given, null
	 * included.
	 */
	private String time;
	private String number;
	private String benefit;
	private String status;
	private String type;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBenefit() {
		return benefit;
	}

	public void setBenefit(String benefit) {
		this.benefit = benefit;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}
}
