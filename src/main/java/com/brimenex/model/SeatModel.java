/*
 * Holds one seat's id, seat number, selling price and transaction price, each as a string with a
 * plain getter and setter.
 */
package com.brimenex.model;

/**
 * 座位信息实体类
 *
 */
public class SeatModel extends BaseModel{
	
	/**
	 * The inline note says float, but the field is a String, so it has to be parsed before
	 * arithmetic.
	 */
	private String perform_price;// （float）售卖价格
	private String id;
	private String seat_desc;// 座位编号
	private String transaction_price;// 交易价格
	
	
	
	public String getPerform_price() {
		return perform_price;
	}
	public String getId() {
		return id;
	}
	public String getSeat_desc() {
		return seat_desc;
	}
	public String getTransaction_price() {
		return transaction_price;
	}
	
	public void setPerform_price(String perform_price) {
		this.perform_price = perform_price;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSeat_desc(String seat_desc) {
		this.seat_desc = seat_desc;
	}
	public void setTransaction_price(String transaction_price) {
		this.transaction_price = transaction_price;
	}
	
	
	
	
	
	
	
}
