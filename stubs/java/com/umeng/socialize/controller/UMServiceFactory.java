/*
 * Stand-in for the umeng social SDK's service factory: every descriptor gets one shared
 * UMSocialService stand-in.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

	private static final UMSocialService service = new UMSocialService();

	public static UMSocialService getUMSocialService(String descriptor) {
		return service;
	}
}
