/*
 * Stand-in for the umeng social SDK's platform enum: only the platforms the login screen names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QQ, WEIXIN
}
