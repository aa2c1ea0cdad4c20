/*
 * Carries one server reply as five plain strings, each with a getter and setter. Nothing is
 * checked or converted, so a field the reply lacked stays null, and the data text must be parsed
 * by whoever reads it.
 */
package com.brimenex.model;

/**
 * 接口返回Model: status, code and msg of a reply, with data (and messages) kept as JSON text.
 */
public class ResultCodeModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String status;
	private String code;
	private String msg;
	private String data;
	private String messages;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}
}
