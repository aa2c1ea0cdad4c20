/*
 * Moves finished request tasks onto the main thread. A caller on any thread passes a message code
 * and a task object to sendMessage, which queues them on a Handler bound to the main Looper.
 * handleMessage later runs on that thread, casts the object by its code and calls the task's
 * deliver or deliverResult. Every case skips a null object, a code with no case is ignored, and
 * handleMessage always returns false.
 */
package com.brimenex.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brimenex.request.AmountTask;
import com.brimenex.request.BannerListTask;
import com.brimenex.request.CommentListTask;
import com.brimenex.request.CountTask;
import com.brimenex.request.DetailListTask;
import com.brimenex.request.DetailTask;
import com.brimenex.request.DisCussTask;
import com.brimenex.request.FavoriteListTask;
import com.brimenex.request.FiveValueTask;
import com.brimenex.request.GiftListTask;
import com.brimenex.request.ImageTask;
import com.brimenex.request.MessageListTask;
import com.brimenex.request.MessageTask;
import com.brimenex.request.MultiValueTask;
import com.brimenex.request.NoticeListTask;
import com.brimenex.request.OrderDetailTask;
import com.brimenex.request.OrderListTask;
import com.brimenex.request.PageListTask;
import com.brimenex.request.PathTask;
import com.brimenex.request.PerformInfoTask;
import com.brimenex.request.ProfileTask;
import com.brimenex.request.RecordListTask;
import com.brimenex.request.RegisterTask;
import com.brimenex.request.ResultCodeTask;
import com.brimenex.request.ResultCodeTask2;
import com.brimenex.request.ResultTask;
import com.brimenex.request.SeatListTask;
import com.brimenex.request.ShowListTask;
import com.brimenex.request.SignModelTask;
import com.brimenex.request.SimpleTask;
import com.brimenex.request.SingleValueTask;
import com.brimenex.request.TagTask;
import com.brimenex.request.ThirdPartyRegisterTask;
import com.brimenex.request.ThirdPartyTask;
import com.brimenex.request.ThreeArgTask;
import com.brimenex.request.ThreeStringAltTask;
import com.brimenex.request.ThreeStringTask;
import com.brimenex.request.TicketListTask;
import com.brimenex.request.TicketListTask2;
import com.brimenex.request.TicketTask;
import com.brimenex.request.TicketTask2;
import com.brimenex.request.TwoStringTask;
import com.brimenex.request.TwoValueTask;
import com.brimenex.request.UploadTask;
import com.brimenex.request.UserInfoTask;
import com.brimenex.request.UserInfoTask2;
import com.brimenex.request.UserTask;
import com.brimenex.request.VenueListTask;

/**
 * 消息转发器，需要返回到UI的请求在此转发返回到UI
 *
 */
public class MessageDispatcher implements Handler.Callback {
	/**
	 * Stays null when the constructor gets a null Context. sendMessage then discards every
	 * message, so no task is ever delivered.
	 */
	private Handler handler;

	/**
	 * The Context is only used to reach the main Looper and is not stored, so passing an Activity
	 * does not keep it referenced from this object.
	 */
	public MessageDispatcher(Context context) {
		if (null != context) {
			// Binding to the main Looper rather than the caller's thread makes delivery land on
			// the UI thread even when the dispatcher is built on a worker thread. Passing this as
			// the callback routes each message to handleMessage.
			handler = new Handler(context.getApplicationContext().getMainLooper(), this);
		}
	}

	/**
	 * what selects the case in handleMessage. object must be the exact task
	 * type that case casts to, or the cast throws ClassCastException. A null object is accepted
	 * and skipped.
	 */
	public void sendMessage(int what, Object object) {
		if (null != handler) {
			// A fresh Message is built on each call. sendMessage queues it behind messages already
			// pending, so tasks sent one after another are delivered in that order.
			Message msg = new Message();
			msg.what = what;
			msg.obj = object;
			handler.sendMessage(msg);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The cast runs before the null check, so a non-null object of the wrong class throws on
		// the main thread, outside the caller's reach.
		switch (msg.what) {
			case 1002:
				FavoriteListTask task000 = (FavoriteListTask) msg.obj;
				if (null != task000) {
					task000.deliver();
				}
				break;
			case 1006:
				PageListTask task1006 = (PageListTask) msg.obj;
				if (null != task1006) {
					task1006.deliver();
				}
				break;
			case 1007:
				ProfileTask task001 = (ProfileTask) msg.obj;
				if (null != task001) {
					task001.deliver();
				}
				break;
			// This task type exposes deliverResult instead of deliver. The method differs by task
			// class, so a new case must call whichever one that class defines.
			case 1021:
				MultiValueTask task002 = (MultiValueTask) msg.obj;
				if (null != task002) {
					task002.deliverResult();
				}
				break;
			case 1022:
				DetailListTask task003 = (DetailListTask) msg.obj;
				if(null != task003){
					task003.deliver();
				}
				break;
			case 1023:
				DetailTask task004 = (DetailTask) msg.obj;
				if(null != task004){
					task004.deliver();
				}
				break;
			// TicketTask2 is a different type from the TicketTask expected under 3006, so the two
			// codes cannot be swapped.
			case 1028:
				TicketTask2 task005 = (TicketTask2) msg.obj;
				if(null != task005){
					task005.deliverResult();
				}
				break;
			case 2001:
				ImageTask task006 = (ImageTask) msg.obj;
				if(null != task006){
					task006.deliver();
				}
				break;
			case 2002:
				SingleValueTask task007 = (SingleValueTask) msg.obj;
				if(null != task007){
					task007.deliverResult();
				}
				break;
			case 2003:
				ThreeArgTask task008 = (ThreeArgTask) msg.obj;
				if(null != task008){
					task008.deliverResult();
				}
				break;
			case 2004:
				TwoValueTask task009 = (TwoValueTask) msg.obj;
				if(null != task009){
					task009.deliverResult();
				}
				break;
			case 2005:
				UploadTask task0010 = (UploadTask) msg.obj;
				if(null != task0010){
					task0010.deliverResult();
				}
				break;
			// Codes 2006 and 3030 fall through to the same branch, and both expect a
			// MessageListTask.
			case 2006:
			case 3030:
				MessageListTask task0011 = (MessageListTask) msg.obj;
				if(null != task0011){
					task0011.deliver();
				}
				break;
			case 2007:
				SeatListTask task0012 = (SeatListTask) msg.obj;
				if(null != task0012){
					task0012.deliver();
				}
				break;
			case 2008:
				RecordListTask task0013 = (RecordListTask) msg.obj;
				if(null != task0013){
					task0013.deliver();
				}
				break;
			case 2009:
				TagTask task0014 = (TagTask) msg.obj;
				if(null != task0014){
					task0014.deliver();
				}
				break;
			case 2010:
				FiveValueTask task0015 = (FiveValueTask) msg.obj;
				if(null != task0015){
					task0015.deliverResult();
				}
				break;
			// The label comes from the task class itself. It must stay a compile-time constant
			// that differs from every other label here, or the switch will not compile.
			case PathTask.CODE:
				PathTask pathTask = (PathTask) msg.obj;
				if(null != pathTask){
					pathTask.deliver();
				}
				break;
			case 3003:
				UserInfoTask2 task0016 = (UserInfoTask2) msg.obj;
				if(null != task0016){
					task0016.deliverResult();
				}
				break;
			case 3005:
				ThreeStringTask task0017 = (ThreeStringTask) msg.obj;
				if(null != task0017){
					task0017.deliverResult();
				}
				break;
			case 3006:
				TicketTask task0018 = (TicketTask) msg.obj;
				if(null != task0018){
					task0018.deliver();
				}
				break;
			case 3008:
				SimpleTask task0019 = (SimpleTask) msg.obj;
				if(null != task0019){
					task0019.deliverResult();
				}
				break;
			case 3009:
				UserInfoTask task0020 = (UserInfoTask) msg.obj;
				if(null != task0020){
					task0020.deliver();
				}
				break;
			case 3010:
				TicketListTask task0021 = (TicketListTask) msg.obj;
				if(null != task0021){
					task0021.deliver();
				}
				break;
			case 3011:
				UserTask task0022 = (UserTask) msg.obj;
				if(null != task0022){
					task0022.deliver();
				}
				break;
			case 3013:
				ResultCodeTask task0023 = (ResultCodeTask) msg.obj;
				if(null != task0023){
					task0023.deliver();
				}
				break;
			case 3014:
				OrderDetailTask task0024 = (OrderDetailTask) msg.obj;
				if(null != task0024){
					task0024.deliverResult();
				}
				break;
			case 3015:
				ShowListTask task0025 = (ShowListTask) msg.obj;
				if(null != task0025){
					task0025.deliver();
				}
				break;
			case 3016:
				NoticeListTask task0026 = (NoticeListTask) msg.obj;
				if(null != task0026){
					task0026.deliver();
				}
				break;
			case 3017:
				CommentListTask task0027 = (CommentListTask) msg.obj;
				if(null != task0027){
					task0027.deliver();
				}
				break;
			case 3018:
				VenueListTask task0028 = (VenueListTask) msg.obj;
				if(null != task0028){
					task0028.deliver();
				}
				break;
			case 3019:
				GiftListTask task0029 = (GiftListTask) msg.obj;
				if(null != task0029){
					task0029.deliver();
				}
				break;
			case 3022:
				MessageTask task0030 = (MessageTask) msg.obj;
				if(null != task0030){
					task0030.deliver();
				}
				break;
			case 3023:
				AmountTask task0031 = (AmountTask) msg.obj;
				if(null != task0031){
					task0031.deliverResult();
				}
				break;
			case 3024:
				CountTask task0032 = (CountTask) msg.obj;
				if(null != task0032){
					task0032.deliver();
				}
				break;
			case 3025:
				ThreeStringAltTask task0033 = (ThreeStringAltTask) msg.obj;
				if(null != task0033){
					task0033.deliverResult();
				}
				break;
			case 3026:
				TwoStringTask task0034 = (TwoStringTask) msg.obj;
				if(null != task0034){
					task0034.deliverResult();
				}
				break;
			case 3029:
				RegisterTask task0035 = (RegisterTask) msg.obj;
				if(null != task0035){
					task0035.deliver();
				}
				break;
			case 4000:
				ThirdPartyTask task0036 = (ThirdPartyTask) msg.obj;
				if(null != task0036){
					task0036.deliver();
				}
				break;
			case 4100:
				ResultCodeTask2 task0037 = (ResultCodeTask2) msg.obj;
				if(null != task0037){
					task0037.deliverResult();
				}
				break;
			case 4200:
				OrderListTask task0038 = (OrderListTask) msg.obj;
				if(null != task0038){
					task0038.deliver();
				}
				break;
			case 4300:
				SignModelTask task0039 = (SignModelTask) msg.obj;
				if(null != task0039){
					task0039.deliver();
				}
				break;
			case 4400:
				ResultTask task0040 = (ResultTask) msg.obj;
				if(null != task0040){
					task0040.deliver();
				}
				break;
			case 4500:
				BannerListTask task0041 = (BannerListTask) msg.obj;
				if(null != task0041){
					task0041.deliver();
				}
				break;
			case 4600:
				ThirdPartyRegisterTask task0042 = (ThirdPartyRegisterTask) msg.obj;
				if(null != task0042){
					task0042.deliver();
				}
				break;
			case 4800:
				DisCussTask task0043 = (DisCussTask) msg.obj;
				if(null != task0043){
					task0043.deliver();
				}
				break;
			case 5000:
				TicketListTask2 task0044 = (TicketListTask2) msg.obj;
				if(null != task0044){
					task0044.deliverResult();
				}
				break;
			case 5200:
				PerformInfoTask task0045 = (PerformInfoTask) msg.obj;
				if(null != task0045){
					task0045.deliverResult();
				}
				break;
			// A code with no case leaves its task undelivered and raises no error.
			default:
				break;
		}
		// Returning false marks the message as not consumed, so the Handler also calls its own
		// handleMessage, which does nothing for a plain Handler.
		return false;
	}
}
