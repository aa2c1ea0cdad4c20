/*
 * Bundles one RequestSender, one TaskExecutor and one MessageDispatcher created together. The
 * dispatcher receives the given Context, and a null one leaves it unable to deliver.
 */
package com.brimenex.api;

import android.content.Context;

import com.brimenex.callback.RequestSender;
import com.brimenex.request.TaskExecutor;

/**
 * 请求上下文类
 *
 */
public class RequestContext {
	public MessageDispatcher dispatcher;//消息转发
	public RequestSender sender;//请求发送
	public TaskExecutor taskExecutor;//任务执行
	
	public RequestContext(Context context) {
		sender = new RequestSender();
		taskExecutor = new TaskExecutor();
		dispatcher = new MessageDispatcher(context);
	}
}
