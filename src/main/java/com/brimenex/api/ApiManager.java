/*
 * Lazily creates one shared holder of a RequestContext and a NetHelper, both built from the
 * Context saved by init. init must run before the first getInstance, because the constructor reads
 * that static field.
 */
package com.brimenex.api;

import android.content.Context;

import com.brimenex.http.client.NetHelper;

public class ApiManager {
	
	//单例模式
	private static ApiManager instance = null;
	private static Context context;
	
	public RequestContext requestContext;//请求上下文
	public NetHelper netHelper;//网络请求
	
	public ApiManager() {
		requestContext = new RequestContext(context);
		netHelper = new NetHelper(context);
	}
	
	/**
	 * 获取实例
	 */
	public static ApiManager getInstance() {
		if (instance == null) {
			synchronized (ApiManager.class) {
				if (instance == null) {
					instance = new ApiManager();
				}
			}
		}
		return instance;
	}
	
	public static void init(Context context) {
		ApiManager.context = context;
	}

}
