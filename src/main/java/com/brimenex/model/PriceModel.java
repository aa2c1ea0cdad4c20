/*
 * Pairs a price id with its price text, with plain getters and setters and no parsing.
 */
package com.brimenex.model;

/**
 * 价格Model
 *
 */
public class PriceModel extends BaseModel{
	
	
	 
	private String perform_price;   
	private String price_id;
	 
	public String getPerform_price() {
		return perform_price;
	}
	public String getPrice_id() {
		return price_id;
	}
	public void setPerform_price(String perform_price) {
		this.perform_price = perform_price;
	}
	public void setPrice_id(String price_id) {
		this.price_id = price_id;
	}
	
	
	
}
