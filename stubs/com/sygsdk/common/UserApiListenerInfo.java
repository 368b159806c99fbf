package com.sygsdk.common;

/** Stand-in for the SYG SDK, which is not to be had: told when the player logs out or switches account. */
public class UserApiListenerInfo {

	public void onLogout(Object obj) {
	}
}
