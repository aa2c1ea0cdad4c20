/*
 * Stand-in for the umeng push SDK's message (a push service is not rebuilt here): a plain holder of
 * what a pushed message carries, filled by whoever hands it to PushAgent.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
	public String title;
	public String text;
	public String custom;
	public String builder_id;
	public Map<String, String> extra;
}
