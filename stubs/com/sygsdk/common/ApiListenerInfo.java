package com.sygsdk.common;

/** Stand-in for the SYG SDK, which is not to be had: the answer to login and payment. */
public class ApiListenerInfo {

	public void onSuccess(Object obj) {
	}
}
