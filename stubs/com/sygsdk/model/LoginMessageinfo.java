package com.sygsdk.model;

/** Stand-in for the SYG SDK, which is not to be had: the result of a login. */
public class LoginMessageinfo {

	private final String result;
	private final String msg;
	private final String time;
	private final String uid;

	public LoginMessageinfo(String result, String msg, String time, String uid) {
		this.result = result;
		this.msg = msg;
		this.time = time;
		this.uid = uid;
	}

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}
}
