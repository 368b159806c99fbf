package com.sygsdk.common;

/** Stand-in for the SYG SDK, which is not to be had: the answer to the exit confirmation. */
public interface ExitListener {

	void fail(String reason);

	void ExitSuccess(String reason);
}
