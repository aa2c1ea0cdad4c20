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
import com.brimenex.request.PerformInfoTask;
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
import com.brimenex.net.request.ThreeArgTask2;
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
	 * Stays null when constructed with a null context. In that case sendMessage silently drops
	 * every message.
	 */
	private Handler handler;

	public MessageDispatcher(Context context) {
		if (null != context) {
			// Bound to the main looper, so every deliver and deliverResult call below runs on the
			// UI thread, whichever thread called sendMessage.
			handler = new Handler(context.getApplicationContext().getMainLooper(), this);
		}
	}

	/**
	 * msgono becomes what and selects the case in handleMessage. object must be the exact task
	 * type that case casts to, or the cast throws ClassCastException. A null object is accepted
	 * and skipped.
	 */
	public void sendMessage(int msgono, Object object) {
		if (null != handler) {
			Message msg = new Message();
			msg.what = msgono;
			msg.obj = object;
			handler.sendMessage(msg);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each code maps to exactly one task class. Some classes are completed with deliver() and
		// others with deliverResult(), so a new code must call whichever method its class has.
		switch (msg.what) {
			case 1002:
				RegisterTask task000 = (RegisterTask) msg.obj;
				if (null != task000) {
					task000.deliver();
				}
				break;
			case 1007:
				ThirdPartyTask task001 = (ThirdPartyTask) msg.obj;
				if (null != task001) {
					task001.deliver();
				}
				break;
			case 1021:
				ResultCodeTask task002 = (ResultCodeTask) msg.obj;
				if (null != task002) {
					task002.deliver();
				}
				break;
			case 1022:
				TicketTask task003 = (TicketTask) msg.obj;
				if(null != task003){
					task003.deliver();
				}
				break;
			case 1023:
				// SimpleTask finishes through deliverResult, unlike the deliver() tasks around it.
				SimpleTask task004 = (SimpleTask) msg.obj;
				if(null != task004){
					task004.deliverResult();
				}
				break;
			case 1028:
				ImageTask task005 = (ImageTask) msg.obj;
				if(null != task005){
					task005.deliver();
				}
				break;
			case 2001:
				UserInfoTask task006 = (UserInfoTask) msg.obj;
				if(null != task006){
					task006.deliver();
				}
				break;
			case 2002:
				UserTask task007 = (UserTask) msg.obj;
				if(null != task007){
					task007.deliver();
				}
				break;
			case 2003:
				UserInfoTask2 task008 = (UserInfoTask2) msg.obj;
				if(null != task008){
					task008.deliverResult();
				}
				break;
			case 2004:
				UploadTask task009 = (UploadTask) msg.obj;
				if(null != task009){
					task009.deliverResult();
				}
				break;
			case 2005:
				ThreeArgTask task0010 = (ThreeArgTask) msg.obj;
				if(null != task0010){
					task0010.deliverResult();
				}
				break;
			case 2006:
				TicketTask2 task0011 = (TicketTask2) msg.obj;
				if(null != task0011){
					task0011.deliverResult();
				}
				break;
			case 2007:
				ResultCodeTask2 task0012 = (ResultCodeTask2) msg.obj;
				if(null != task0012){
					task0012.deliverResult();
				}
				break;
			case 2008:
				FavoriteListTask task0013 = (FavoriteListTask) msg.obj;
				if(null != task0013){
					task0013.deliver();
				}
				break;
			case 2009:
				OrderListTask task0014 = (OrderListTask) msg.obj;
				if(null != task0014){
					task0014.deliver();
				}
				break;
			case 2010:
				SignModelTask task0015 = (SignModelTask) msg.obj;
				if(null != task0015){
					task0015.deliver();
				}
				break;
			case 3003:
				ResultTask task0016 = (ResultTask) msg.obj;
				if(null != task0016){
					task0016.deliver();
				}
				break;
			case 3005:
				BannerListTask task0017 = (BannerListTask) msg.obj;
				if(null != task0017){
					task0017.deliver();
				}
				break;
			case 3006:
				ThirdPartyRegisterTask task0018 = (ThirdPartyRegisterTask) msg.obj;
				if(null != task0018){
					task0018.deliver();
				}
				break;
			case 3008:
				TicketListTask task0019 = (TicketListTask) msg.obj;
				if(null != task0019){
					task0019.deliver();
				}
				break;
			case 3009:
				ShowListTask task0020 = (ShowListTask) msg.obj;
				if(null != task0020){
					task0020.deliver();
				}
				break;
			case 3010:
				DetailTask task0021 = (DetailTask) msg.obj;
				if(null != task0021){
					task0021.deliver();
				}
				break;
			case 3011:
				DetailListTask task0022 = (DetailListTask) msg.obj;
				if(null != task0022){
					task0022.deliver();
				}
				break;
			case 3013:
				ThreeStringTask task0023 = (ThreeStringTask) msg.obj;
				if(null != task0023){
					task0023.deliverResult();
				}
				break;
			case 3014:
				TicketListTask2 task0024 = (TicketListTask2) msg.obj;
				if(null != task0024){
					task0024.deliverResult();
				}
				break;
			case 3015:
				TwoStringTask task0025 = (TwoStringTask) msg.obj;
				if(null != task0025){
					task0025.deliverResult();
				}
				break;
			case 3016:
				ThreeStringAltTask task0026 = (ThreeStringAltTask) msg.obj;
				if(null != task0026){
					task0026.deliverResult();
				}
				break;
			case 3017:
				SingleValueTask task0027 = (SingleValueTask) msg.obj;
				if(null != task0027){
					task0027.deliverResult();
				}
				break;
			case 3018:
				// ThreeArgTask2 is imported from the net.request package, unlike the other task
				// classes.
				ThreeArgTask2 task0028 = (ThreeArgTask2) msg.obj;
				if(null != task0028){
					task0028.deliverResult();
				}
				break;
			case 3019:
				TwoValueTask task0029 = (TwoValueTask) msg.obj;
				if(null != task0029){
					task0029.deliverResult();
				}
				break;
			case 3022:
				FiveValueTask task0030 = (FiveValueTask) msg.obj;
				if(null != task0030){
					task0030.deliverResult();
				}
				break;
			case 3023:
				MessageListTask task0031 = (MessageListTask) msg.obj;
				if(null != task0031){
					task0031.deliver();
				}
				break;
			case 3024:
				SeatListTask task0032 = (SeatListTask) msg.obj;
				if(null != task0032){
					task0032.deliver();
				}
				break;
			case 3025:
				RecordListTask task0033 = (RecordListTask) msg.obj;
				if(null != task0033){
					task0033.deliver();
				}
				break;
			case 3026:
				TagTask task0034 = (TagTask) msg.obj;
				if(null != task0034){
					task0034.deliver();
				}
				break;
			case 3029:
				CommentListTask task0035 = (CommentListTask) msg.obj;
				if(null != task0035){
					task0035.deliver();
				}
				break;
			case 4000:
				NoticeListTask task0036 = (NoticeListTask) msg.obj;
				if(null != task0036){
					task0036.deliver();
				}
				break;
			case 4100:
				VenueListTask task0037 = (VenueListTask) msg.obj;
				if(null != task0037){
					task0037.deliver();
				}
				break;
			case 4200:
				GiftListTask task0038 = (GiftListTask) msg.obj;
				if(null != task0038){
					task0038.deliver();
				}
				break;
			case 4300:
				OrderDetailTask task0039 = (OrderDetailTask) msg.obj;
				if(null != task0039){
					task0039.deliverResult();
				}
				break;
			case 4400:
				MessageTask task0040 = (MessageTask) msg.obj;
				if(null != task0040){
					task0040.deliver();
				}
				break;
			case 4500:
				AmountTask task0041 = (AmountTask) msg.obj;
				if(null != task0041){
					task0041.deliverResult();
				}
				break;
			case 4600:
				CountTask task0042 = (CountTask) msg.obj;
				if(null != task0042){
					task0042.deliver();
				}
				break;
			case 4800:
				PerformInfoTask task0043 = (PerformInfoTask) msg.obj;
				if(null != task0043){
					task0043.deliverResult();
				}
				break;
			case 5000:
				DisCussTask task0044 = (DisCussTask) msg.obj;
				if(null != task0044){
					task0044.deliver();
				}
				break;
			case 5200:
				MultiValueTask task0045 = (MultiValueTask) msg.obj;
				if(null != task0045){
					task0045.deliver();
				}
				break;
			// Unlisted codes are dropped without error, including 0 from a Message whose what was
			// never set.
			default:
				break;
		}
		// Returning false lets the Handler fall through to its own handleMessage, which does
		// nothing for a plain Handler.
		return false;
	}
}
