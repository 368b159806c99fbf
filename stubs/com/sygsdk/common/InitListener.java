package com.sygsdk.common;

/** Stand-in for the SYG SDK, which is not to be had: the answer to initInterface. */
public interface InitListener {

	void fail(String reason);

	void Success(String reason);
}
