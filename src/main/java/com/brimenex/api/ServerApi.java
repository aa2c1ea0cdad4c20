/*
 * Wraps each server endpoint of a ticket-selling app in one static method. Each method builds a
 * URL from ApiUrls.BASE_URL, sends it through HttpHelper as a GET, a form POST or a multipart
 * upload, logs the URL and usually the reply through LogUtil, and turns the JSON reply into a
 * model, a string or a list. Two reply styles coexist: fastjson methods parse into ResultCodeModel
 * and treat a present data field as success, while org.json methods copy status, code and msg into
 * the fields of the passed task and check them against ApiUrls.SUCCESS_CODE and ZERO_CODE before
 * reading data. The getJson helpers at the end give defaults for absent keys: "" for text, -1 for
 * ints, false for booleans and null for doubles. Nearly every method catches all exceptions,
 * prints them and returns null, an empty string or a list, and a few also read or change app-wide
 * state in MyApplication: the current user, the token and the ticket-mode flag.
 */
package com.brimenex.api;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.BusinessModel;
import com.brimenex.model.DealRecordModel;
import com.brimenex.model.DisCussModel;
import com.brimenex.model.MessageModel;
import com.brimenex.model.OrderDetailModel;
import com.brimenex.model.OrderModel;
import com.brimenex.model.PerformInfoModel;
import com.brimenex.model.PriceModel;
import com.brimenex.model.ResultCodeModel;
import com.brimenex.model.SellerTicketModel;
import com.brimenex.model.ShowModel;
import com.brimenex.model.ShowTypeModel;
import com.brimenex.model.SignModel;
import com.brimenex.model.ThirdParthModel;
import com.brimenex.model.ThirdPartyRegisterModel;
import com.brimenex.model.TicketModel;
import com.brimenex.model.UserModel;
import com.brimenex.net.http.HttpHelper;
import com.brimenex.request.AmountTask;
import com.brimenex.request.CommentListTask;
import com.brimenex.request.CountTask;
import com.brimenex.request.DetailListTask;
import com.brimenex.request.DetailTask;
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
import com.brimenex.request.ProfileTask;
import com.brimenex.request.RecordListTask;
import com.brimenex.request.RegisterTask;
import com.brimenex.request.RequestTask;
import com.brimenex.request.SeatListTask;
import com.brimenex.request.ShowListTask;
import com.brimenex.request.SimpleTask;
import com.brimenex.request.SingleValueTask;
import com.brimenex.request.TagTask;
import com.brimenex.request.ThirdPartyRegisterTask;
import com.brimenex.request.ThirdPartyTask;
import com.brimenex.request.ThreeArgTask;
import com.brimenex.request.ThreeStringAltTask;
import com.brimenex.request.ThreeStringTask;
import com.brimenex.request.TicketListTask;
import com.brimenex.request.TicketTask;
import com.brimenex.request.TicketTask2;
import com.brimenex.request.TwoStringTask;
import com.brimenex.request.TwoValueTask;
import com.brimenex.request.UploadTask;
import com.brimenex.request.UserInfoTask;
import com.brimenex.request.UserInfoTask2;
import com.brimenex.request.UserTask;
import com.brimenex.request.VenueListTask;
import com.brimenex.util.LogUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 接口调用层
 * 
 */
public class ServerApi {

	/**
	 * 用户中心 - 查询 用户中心消息汇总数
	 * 
	 * @return
	 */
	public static DisCussModel queryCommentSummary() {
		String resultStr = null;
		String resultUrl = null;
		DisCussModel disCussModel = null;
		try {
			// The path is fixed and no query parameters are added, so this request is the same on
			// every call.
			resultUrl = ApiUrls.BASE_URL + "/user/search_user_comment_num";
			LogUtil.log("查询评论信息====" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询评论信息====" + "resultStr===" + resultStr);
			// Success is judged only by data being present. Status and code in the reply are not
			// checked, so any reply that carries data is parsed into DisCussModel. A null reply, a
			// reply without data, or a parse error all give null.
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				if (resultCodeModel.getData() != null)
					disCussModel = JSONObject.parseObject(
							resultCodeModel.getData(), DisCussModel.class);
			}
		} catch (Exception ex) {
			// The exception is printed and swallowed, so the caller sees only the null result and
			// gets no message text.
			ex.printStackTrace();
		}
		return disCussModel;
	}

	/**
	 * 解析推送的消息。
	 * 
	 * @return
	 */
	public static MessageModel parsePushMessage(String messages) {
		MessageModel messageModel = null;
		try {
			LogUtil.log("push消息解析==messages===" + messages);
			// messages must be JSON object text. Anything else makes the constructor throw, and
			// because messageModel is still null at that point the method returns null.
			org.json.JSONObject jsonObject = new org.json.JSONObject(messages);
			String system_message_id = getJsonString(jsonObject,
					"system_message_id");
			String main_category = getJsonString(jsonObject, "main_category");
			String second_category = getJsonString(jsonObject,
					"second_category");

			// The model is created before second_category is converted. If second_category is
			// absent, getJsonString gives "", new Integer("") throws NumberFormatException, and
			// the catch returns a model that has system_message_id set but no category.
			// main_category is read but not stored in the model.
			messageModel = new MessageModel();
			messageModel.setSystem_message_id(system_message_id);
			messageModel.setSecond_category(new Integer(second_category));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return messageModel;
	}

	// <editor-fold desc="订单操作">

	/**
	 * 查询订单详细信息
	 * 
	 * @param orderId
	 *            订单ID
	 * @param task
	 * @return
	 */
	public static OrderDetailModel queryOrderDetail(String orderId,
			OrderDetailTask task) {
		String resultStr = null;
		String resultUrl = null;
		OrderDetailModel orderDetailModel = null;
		// orderId is appended to the query as given, with no URL encoding.
		resultUrl = ApiUrls.BASE_URL + ApiUrls.ORDER_DETAIL_URL
				+ "?order_id=" + orderId;
		LogUtil.log("订单服务 - 查询订单详细信息===" + "resultUrl===" + resultUrl);
		// No try block wraps this method. A failed request or a reply that can't be parsed reaches
		// the caller as an exception instead of a null return.
		resultStr = HttpHelper.get(resultUrl);
		LogUtil.log("订单服务 - 查询订单详细信息===" + "resultStr===" + resultStr);
		ResultCodeModel resultCodeModel = JSONObject.parseObject(resultStr,
				ResultCodeModel.class);
		// As in the other fastjson-based calls, data alone decides success. A reply without data
		// returns null, whatever its status and code.
		if (resultCodeModel.getData() != null)
			orderDetailModel = JSONObject.parseObject(
					resultCodeModel.getData(), OrderDetailModel.class);
		return orderDetailModel;
	}

	/**
	 * 发货 - 确认用户发货
	 * 
	 * @param orderCode
	 * @param expressName
	 * @param waybillNum
	 * @return 失败返回null
	 */
	public static ResultCodeModel shipOrder(String orderCode,
			String expressName, String waybillNum) {
		try {

			// Each of the three values is URL-encoded as UTF-8, so spaces become + and non-ASCII
			// text becomes percent escapes. For example, a waybill number "SF 12" is sent as
			// "SF+12". A null argument makes encode throw, and the method then returns null.
			String resultUrl = ApiUrls.BASE_URL
					+ ApiUrls.ORDER_SEND_GOOD_URL + "?order_code=" + URLEncoder.encode(orderCode, "UTF-8")
					+ "&express_name=" + URLEncoder.encode(expressName, "UTF-8") + "&waybill_num="
					+ URLEncoder.encode(waybillNum, "UTF-8");

			LogUtil.log("订单发货====resultUrl===" + resultUrl);

			final String resultStr = HttpHelper.get(resultUrl);

			LogUtil.log("订单发货====resultStr===" + resultStr);

			// The parsed ResultCodeModel is returned whatever its code says, so callers must
			// inspect it for success. Null means only that no reply came or that something threw.
			if (resultStr != null) {
				return JSONObject
						.parseObject(resultStr, ResultCodeModel.class);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	// </editor-fold>

	// <editor-fold desc="用户操作">
 
	/**
	 * 实名认证-保存身份信息
	 * 
	 * @param userRealname
	 *            真实姓名
	 * @param userIdcardno
	 *            身份证号
	 * @return null失败，否则返回ResultCodeModel
	 */
	public static ResultCodeModel saveUserIdentity(String userRealname,
			String userIdcardno, byte[] profileImage) {
		try {
			String resultStr = null;
			String resultUrl = null;
			String url = ApiUrls.BASE_URL + "/user/save_user_identity";
			resultUrl = url;
			LogUtil.log("保存身份信息===resultUrl===" + resultUrl);
			// real_name and identity_no travel as form fields in the same multipart upload as the
			// image bytes, through HttpHelper.uploadFile.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair realname = new BasicNameValuePair("real_name",
					userRealname);
			BasicNameValuePair idcardno = new BasicNameValuePair("identity_no",
					userIdcardno);
			params.add(realname);
			params.add(idcardno);
			resultStr = HttpHelper.uploadFile(resultUrl, params,
					profileImage);
			LogUtil.log("保存身份信息===resultStr===" + resultStr);
			// Like shipOrder, any reply that parses comes back as a ResultCodeModel. A rejection
			// from the server still returns a non-null object, and only a null reply or an
			// exception gives null.
			if (resultStr != null) {
				return JSONObject
						.parseObject(resultStr, ResultCodeModel.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户基本服务 - 第三方登录
	 * 
	 * @param third_login_id
	 * @param source
	 * @return 成功返回ThirdParthModel
	 */
	public static ThirdParthModel thirdPartyLogin(String third_login_id,
			String source, ThirdPartyTask task) {
		// This line writes the third-party id to the Android log under the tag debug. It goes
		// through Log.i directly, not through LogUtil like the other log lines.
		Log.i("debug", "third_login_id====" + third_login_id);
		ThirdParthModel thirdPartyModel = null;
		try {
			String url = ApiUrls.BASE_URL + "/user/third_party_login";
			String resultUrl = null;
			String resultStr = null;

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair third_login_id_param = new BasicNameValuePair(
					"third_login_id", third_login_id);
			BasicNameValuePair source_param = new BasicNameValuePair("source",
					source);
			params.add(third_login_id_param);
			params.add(source_param);

			resultUrl = url;
			LogUtil.log("用户基本服务 - 第三方登录===" + "resultUrl===" + resultUrl);
			// The two values are sent as a form POST. resultStr is not null-checked, but a null or
			// unparsable reply throws inside the try and the method returns null.
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("用户基本服务 - 第三方登录===" + "resultStr===" + resultStr);

			ResultCodeModel resultCodeModel = JSONObject.parseObject(resultStr,
					ResultCodeModel.class);
			// Only the presence of data decides success here. Status and code from the reply are
			// not read, and nothing is written to the task.
			if (resultCodeModel.getData() != null)
				thirdPartyModel = JSONObject.parseObject(
						resultCodeModel.getData(), ThirdParthModel.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return thirdPartyModel;
	}

	/**
	 * 用户基本服务 - 第三方注册（补全信息 ）
	 * 
	 * @param user_mobile
	 * @param vcode
	 * @param user_nickname
	 * @param user_img
	 * @param third_login_id
	 * @param third_nickname
	 * @param source
	 * @return 成功返回ThirdPartyRegisterModel
	 */
	public static ThirdPartyRegisterModel thirdPartyRegister(
			String user_mobile, String vcode, String user_nickname,
			String user_img, String third_login_id, String third_nickname,
			String source, ThirdPartyRegisterTask task) {
		ThirdPartyRegisterModel thirdPartyRegisterModel = null;
		try {
			String url = ApiUrls.BASE_URL + "/user/third_party_regist";
			String resultUrl;
			String resultStr = null;
			// All seven values go as form fields. They are added to the list in a different order
			// from the parameter list, and HttpHelper.post receives them in list order.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair user_mobile_param = new BasicNameValuePair(
					"user_mobile", user_mobile);
			BasicNameValuePair vcode_param = new BasicNameValuePair("vcode",
					vcode);
			BasicNameValuePair user_nickname_param = new BasicNameValuePair(
					"user_nickname", user_nickname);
			BasicNameValuePair user_img_param = new BasicNameValuePair(
					"user_img", user_img);
			BasicNameValuePair third_login_id_param = new BasicNameValuePair(
					"third_login_id", third_login_id);
			BasicNameValuePair third_nickname_param = new BasicNameValuePair(
					"third_nickname", third_nickname);
			BasicNameValuePair source_param = new BasicNameValuePair("source",
					source);
			params.add(vcode_param);
			params.add(third_login_id_param);
			params.add(user_img_param);
			params.add(user_nickname_param);
			params.add(user_mobile_param);
			params.add(third_nickname_param);
			params.add(source_param);

			resultUrl = url;
			LogUtil.log("用户基本服务 - 第三方注册（补全信息）====" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("用户基本服务 - 第三方注册（补全信息）====" + "resultStr===" + resultStr);
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				// When data is absent, the server msg is copied into task.errMsg for display. A
				// null reply or an exception leaves errMsg untouched and still returns null.
				if (resultCodeModel.getData() != null)
					thirdPartyRegisterModel = JSONObject.parseObject(
							resultCodeModel.getData(),
							ThirdPartyRegisterModel.class);
				else
					task.errMsg = resultCodeModel.getMsg();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return thirdPartyRegisterModel;
	}

	/**
	 * 扫一扫（查询票品信息）
	 * 
	 * @param qrcode
	 *            二维码
	 * @param task
	 * @return
	 */
	public static TicketModel scanTicketQuery(String qrcode,
			TicketTask2 task) {
		// This starts as an empty model and is filled from a ZERO_CODE reply. Any other code, or a
		// failed request or parse, gives null.
		TicketModel ticketModel = new TicketModel();
		try {
			String resultStr = null;
			String resultUrl = null;

			resultUrl = ApiUrls.BASE_URL + ApiUrls.QRCODE_TICKET_URL;

			LogUtil.log("扫一扫（查询票品信息）" + "resultUrl======" + resultUrl);

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair qrcodeBnvp = new BasicNameValuePair("qrcode",
					qrcode);
			params.add(qrcodeBnvp);

			// 提交数据
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("扫一扫（查询票品信息）" + "resultStr======" + resultStr);
			// A null reply makes the JSONObject constructor throw, and the catch turns that into a
			// null result.
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// Only code is checked here and status is never read. The message text goes into
			// task.msg.
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");

			// When data lacks one of the fields below, getJsonString puts "" into the model rather
			// than failing, so a partial ticket still counts as found.
			if (ApiUrls.ZERO_CODE.equals(task.code)) {
				// getJSONObject throws when data is missing or is not an object. A ZERO_CODE reply
				// without data therefore also ends as null, although task.code and task.msg were
				// already set.
				org.json.JSONObject item = jsonObject.getJSONObject("data");
				String ticket_id = getJsonString(item, "ticket_id");
				String project_category_id = getJsonString(item,
						"project_category_id");
				String category_desc = getJsonString(item, "category_desc");
				String project_id = getJsonString(item, "project_id");
				String project_name = getJsonString(item, "project_name");
				String venue_id = getJsonString(item, "venue_id");
				String venue_name = getJsonString(item, "venue_name");
				String start_time = getJsonString(item, "start_time");
				String seat_desc = getJsonString(item, "seat_desc");
				String perform_price = getJsonString(item, "perform_price");

				ticketModel.setId(ticket_id);
				ticketModel.setProject_category_id(project_category_id);
				ticketModel.setCategory_desc(category_desc);
				ticketModel.setProject_id(project_id);
				ticketModel.setProject_name(project_name);
				ticketModel.setVenue_id(venue_id);
				ticketModel.setVenue_name(venue_name);
				ticketModel.setStart_time(start_time);
				ticketModel.setSeat_desc(seat_desc);
				ticketModel.setPerform_price(perform_price);
			} else {
				ticketModel = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ticketModel = null;
		}
		return ticketModel;
	}

	/**
	 * 用户信息和银行信息一起查询
	 * 
	 * @return
	 */
	public static UserModel queryBankCardInfo(UserInfoTask task) {
		UserModel userModel = null;

		String resultStr = null;
		String resultUrl = null;

		try {
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEARCH_BANK_INFO_URL;

			LogUtil.log("查询用户银行卡信息" + "resultUrl====" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询用户银行卡信息" + "resultStr====" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// All task-based calls share one convention. status is stored in task.status, code
			// in task.code and msg in task.msg. Success needs status equal to
			// SUCCESS_CODE and code equal to ZERO_CODE. On failure the message is also copied to
			// task.errMsg for display.
			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			// getString throws if msg is missing. Such a reply returns null without setting
			// errMsg.
			task.msg = jsonObject.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// A success reply must carry a data object. Without one, getJSONObject throws and
				// the method returns null with the status, code and msg fields set but errMsg
				// unset.
				org.json.JSONObject item = jsonObject.getJSONObject("data");

				String bankAccountName = getJsonString(item,
						"bank_account_name");
				String bankName = getJsonString(item, "bank_name");
				String bankCardNo = getJsonString(item, "bank_card_no");
				String bankAddress = getJsonString(item, "bank_address");
				String bankProvince = getJsonString(item, "bank_province");
				String bankCity = getJsonString(item, "bank_city");
				String identityNo = getJsonString(item, "identity_no");

				// A new model is built here and is not stored in MyApplication, unlike in
				// fetchMyPage. Any bank field the server omits becomes an empty string.
				userModel = new UserModel();
				userModel.setBank_account_name(bankAccountName);
				userModel.setBank_name(bankName);
				userModel.setBank_address(bankAddress);
				userModel.setBank_province(bankProvince);
				userModel.setBank_city(bankCity);
				userModel.setIdentity_no(identityNo);
				userModel.setBank_card_no(bankCardNo);
			} else {
				// On failure the message is also copied to task.errMsg.
				task.errMsg = jsonObject.getString("msg");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return userModel;
	}

	/**
	 * 我的（卖票APP-我的页面 ）
	 * 
	 * @return
	 */
	public static UserModel fetchMyPage(UserInfoTask2 task) {
		try {
			String resultStr = null;
			String resultUrl = null;

			resultUrl = ApiUrls.BASE_URL + ApiUrls.USER_DETAIL_URL;
			LogUtil.log("我的（卖票APP-我的页面)===" + "resultUrl" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("我的（卖票APP-我的页面)===" + "resultStr" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// Unlike queryBankCardInfo, a failed reply here never sets task.errMsg, so the
			// server's text is left only in task.msg.
			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");

			// Both checks must pass. Any other combination falls through to the final null.
			if (ApiUrls.SUCCESS_CODE.equals(task.status)) {
				if (ApiUrls.ZERO_CODE.equals(task.code)) {
					org.json.JSONObject item = jsonObject.getJSONObject("data");

					String user_nickname = getJsonString(item, "user_nickname");
					String user_mobile = getJsonString(item, "user_mobile");
					String user_image = getJsonString(item, "user_image");
					// star_num must be present. When it is absent, getJsonDouble gives null, and
					// unboxing that into a primitive double throws NullPointerException. The catch
					// then makes the whole call return null.
					double star_num = getJsonDouble(item, "star_num");
					// An absent count comes back as -1 from getJsonInt, so the model can end up
					// with the text "-1" for user_order_count or system_message_count.
					int user_order_count = getJsonInt(item, "user_order_count");
					String user_order_prices = getJsonString(item,
							"user_order_prices");
					int system_message_count = getJsonInt(item,
							"system_message_count");
					// Absent booleans default to false. user_identity_status is later stored as
					// the text "false" or "true" through string concatenation.
					Boolean ewallet_status = getJsonBoolean(item,
							"ewallet_status");
					Boolean user_identity_status = getJsonBoolean(item,
							"user_identity_status");
					String attentions = getJsonString(item, "attentions");

					// <editor-fold desc="保存数据">

					UserModel userModel = MyApplication.currentUser;
					// userModel is the shared MyApplication.currentUser object, not a copy, so
					// every setter from here on changes the app-wide user in place. A null
					// currentUser throws here, and the method returns null without any cache
					// update.
					userModel.setEwallet_status(ewallet_status);
					userModel.setIs_operator(MyApplication.currentUser
							.getIs_operator());
					userModel.setUser_identity_status(user_identity_status
							+ "");

					userModel.setUser_nickname(user_nickname);
					userModel.setUser_mobile(user_mobile);
					userModel.setUser_realname(getJsonString(item,
							"user_realname"));
					userModel.setUser_idcardno(getJsonString(item,
							"user_idcardno"));
					userModel.setUser_image(user_image);
					// star_num is stored as Double text: 4.5 becomes "4.5" and 5 becomes "5.0".
					userModel.setStar_num(star_num + "");
					userModel.setUser_order_count(user_order_count + "");
					userModel.setUser_order_prices(user_order_prices);
					userModel.setSystem_message_count(system_message_count + "");
					userModel.setAttention_num(attentions);
					// </editor-fold>

					// <editor-fold desc="保存数据到缓存">
					MyApplication.getInstance().currentUser
							.setUser_nickname(user_nickname);
					// currentUser is a static field of MyApplication, so these writes through
					// getInstance() land on the same object that userModel refers to. The final
					// assignment stores that same reference back.
					MyApplication.getInstance().currentUser
							.setUser_mobile(user_mobile);
					MyApplication.getInstance().currentUser
							.setUser_image(user_image);
					MyApplication.getInstance().currentUser = userModel;
					// </editor-fold>

					return userModel;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 查询买家详细信息
	 * 
	 * @param buyer_user_id
	 *            买家ID
	 * @param task
	 * @return 成功返回UserModel
	 */
	public static UserModel queryBuyerDetail(String buyer_user_id,
			UserTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// buyer_user_id is appended to the query as given, with no URL encoding.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.BUYER_DETAIL_URL
					+ "?buyer_user_id=" + buyer_user_id;
			LogUtil.log("买家详细信息===" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("买家详细信息===" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// getString throws when status, code or msg is missing. That case ends in null rather
			// than in a failed comparison.
			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(task.status)) {
				if (ApiUrls.ZERO_CODE.equals(task.code)) {
					org.json.JSONObject item = jsonObject.getJSONObject("data");

					// Only three buyer fields are read, and they go into the generic name, tel and
					// thumb fields of UserModel. Missing ones become empty strings.
					String nickname = getJsonString(item, "buyer_nickname");
					String tel = getJsonString(item, "buyer_mobile");
					String logo = getJsonString(item, "buyer_image");

					UserModel userModel = new UserModel();
					userModel.setName(nickname);
					userModel.setTel(tel);
					userModel.setThumb(logo);

					return userModel;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The failure paths never write task.errMsg. The server text, if any, is only in task.msg.
		return null;
	}

	// </editor-fold>

	// <editor-fold desc="配置操作">

	/**
	 * 查询版本升级
	 * 
	 * @param task
	 * @return
	 */
	public static String checkAppVersion(ProfileTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;

			resultUrl = ApiUrls.BASE_URL + "/common/fetch_app_version";

			LogUtil.log("查询版本升级===" + "resultUrl=" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询版本升级===" + "resultStr=" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// status must be present or getString throws. A missing code or msg becomes an empty
			// string, which then fails the success check.
			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = getJsonString(jsonObject, "msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// getString returns the data object as JSON text, which is parsed again on the
				// next lines.
				String data = jsonObject.getString("data");
				if (data != null) {
					org.json.JSONObject item = new org.json.JSONObject(data);
					String url = getJsonString(item, "url");
					String clientVersion = getJsonString(item,
							"client_version");
					String upgrade = getJsonString(item, "upgrade");
					// The three values are joined with commas in the order url, client version,
					// upgrade. Absent fields leave empty parts: a reply without upgrade gives text
					// such as "u,2," with an empty last part. A url that contains a comma would
					// shift any comma split a caller does.
					return url + "," + clientVersion + "," + upgrade;
				}
			} else {
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every path that is not a success ends here with an empty string rather than null. That
		// includes failure replies, exceptions and a failed parse of data, so callers test for
		// emptiness, not for null.
		return "";
	}

	// </editor-fold>

	// <editor-fold desc="钱包操作">

	/**
	 * 查询用户电子钱包余额
	 * 
	 * @return
	 */
	public static String queryWalletBalance(SimpleTask task) {
		String amount = null;
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEARCH_BALANCE_URL;
			LogUtil.log("查询用户电子钱包余额===" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询用户电子钱包余额===" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// Only code decides success for this call. status is not read and task.status is left
			// as it was.
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");

			if (ApiUrls.ZERO_CODE.equals(task.code)) {
				org.json.JSONObject item = jsonObject.getJSONObject("data");

				String available_amount = getJsonString(item,
						"available_amount");
				// 暂时没用到
				String freeze_amount = getJsonString(item, "freeze_amount");

				// The balance is returned as the server's text. When available_amount is absent,
				// that text is "", which is non-null and so passes a null check as a result.
				amount = available_amount;
			} else {
				task.errMsg = jsonObject.getString("msg");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return amount;
	}

	/**
	 * 提现
	 * 
	 * @param amount
	 *            提现金额
	 * @param payPassword
	 *            支付密码
	 * @param task
	 * @return 成功返回状态码
	 */
	public static String withdraw(String amount, String payPassword,
			TicketTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.USER_WITHDRAW_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// amount and pay_password are sent in the POST body, not in the URL.
			params.add(new BasicNameValuePair("amount", amount));
			params.add(new BasicNameValuePair("pay_password", payPassword));
			LogUtil.log("提现====" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("提现====" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// status and msg are read with getString, so a reply missing either throws and the
			// method returns null without setting errMsg.
			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// The return value carries nothing beyond the code text. A non-null result is the
				// only signal of success.
				return task.code;
			}
			// This line is reached for any reply that parsed but did not succeed, and it copies
			// the message into errMsg.
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// </editor-fold>

	// <editor-fold desc="票品操作">

	/**
	 * 扫码录入
	 * 
	 * @return
	 */
	public static String scanEntry(String qrcode, double amount,
			AmountTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.QRCODE_TICKET_ENTRY_URL;

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			BasicNameValuePair qrcodeParam = new BasicNameValuePair("qrcode",
					qrcode);
			// amount + "" uses Double.toString, so 120 becomes "120.0" and 12000000 becomes
			// "1.2E7". The server receives that exact text.
			BasicNameValuePair amountParam = new BasicNameValuePair("amount",
					amount + "");
			params.add(qrcodeParam);
			params.add(amountParam);

			LogUtil.log("扫码录入==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("扫码录入==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// The new ticket id comes from data. If data lacks ticket_id the result is "", not
				// null, so a null check treats it as success.
				org.json.JSONObject item = jsonObject.getJSONObject("data");
				String ticket_id = getJsonString(item, "ticket_id");
				return ticket_id;
			} else {
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改票品销售价格
	 * 
	 * @param ticketId
	 *            票品ID
	 * @param transactionPrice
	 *            销售价格
	 * @param task
	 * @return 成功返回状态码
	 */
	public static String modifyTicketPrice(String ticketId,
			String transactionPrice, CountTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// ticketId and transactionPrice travel in the query string of a GET, appended as given
			// with no encoding.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.UPDATE_TRANSACTION_PRICE_URL
					+ "?ticket_id=" + ticketId + "&transaction_price="
					+ transactionPrice;
			LogUtil.log("修改票品销售价格==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("修改票品销售价格==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
			// errMsg receives the server message for any reply that parsed but did not succeed.
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// </editor-fold>

	// <editor-fold desc="消息操作">

	/**
	 * 标记消息为已读
	 * 
	 * @param system_message_id
	 * @param task
	 * @return
	 */
	public static String markMessageRead(String system_message_id,
			TagTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// The message id is sent as a query parameter on a GET, without encoding.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.MARKREAD_MESSAGE_URL
					+ "?system_message_id=" + system_message_id;
			LogUtil.log("设为已读 ==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("设为已读 ==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// status and msg must be present or getString throws. A missing code becomes ""
			// through getJsonString and simply fails the ZERO_CODE test.
			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			// On failure nothing is copied to task.errMsg. The message is only in
			// task.msg.
			if (ApiUrls.SUCCESS_CODE.equals(task.status)) {
				if (ApiUrls.ZERO_CODE.equals(task.code)) {
					return task.code;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// </editor-fold>

	// <editor-fold desc="其他接口操作">

	/**
	 * 修改昵称
	 * 
	 * @param nickname
	 *            昵称
	 * @return null失败，否则返回状态码
	 */
	public static String updateNickname(String nickname,
			SingleValueTask task) {
		String resultStr = null;
		String resultUrl = null;
		try {
			resultUrl = ApiUrls.BASE_URL + ApiUrls.MODIFY_NICKNAME_URL;
			LogUtil.log("修改昵称===" + "resultUrl==" + resultUrl);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The new nickname travels in the POST body under the key nickname.
			params.add(new BasicNameValuePair("nickname", nickname));
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("修改昵称==" + "resultStr===" + resultStr);
			// The reply fields stay in locals, so task.status, task.code and task.msg are not
			// written. Only task.errMsg is set, and only on a failed reply.
			org.json.JSONObject j = new org.json.JSONObject(resultStr);
			String j_status = j.getString("status");
			String j_code = j.getString("code");
			String j_msg = j.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(j_status)
					&& ApiUrls.ZERO_CODE.equals(j_code)) {
				return j_code;
			} else {
				task.errMsg = j_msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 上传位置信息
	 * 
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 * @return 始终返回null
	 */
	public static String uploadLocation(String latitude, String longitude) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// Latitude and longitude go into the GET query as the caller's text.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.UPLOAD_USER_LOCATION_URL
					+ "?latitude=" + latitude + "&longitude=" + longitude;
			LogUtil.log("上传位置信息==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("上传位置信息==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
			// The code and msg are read and then dropped. A malformed reply only produces a
			// printed stack trace, and the method returns null in every case.
			getJsonString(jsonObject, "code");
			jsonObject.getString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 发送验证码
	 * 
	 * @param mobile
	 *            手机号
	 * @param type
	 *            验证码类型
	 * @param task
	 * @return 成功返回验证码
	 */
	public static String sendVerifyCode(String mobile, String type,
			DetailTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// mobile and type are both sent in the POST body.
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("type", type));
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEND_VCODE_URL;
			LogUtil.log("发送验证码==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			// Only the URL is logged for this call, not the reply.
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// On success the verification code itself is taken from data.vcode and returned. A
				// data object without vcode returns "", and missing data throws and returns null.
				return getJsonString(jsonObject.getJSONObject("data"), "vcode");
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 登录
	 * 
	 * @param mobile
	 * @param password
	 * @param task
	 * @return 成功返回：用户ID、管理员ID、token等，以逗号分隔
	 */
	public static String login(String mobile, String password,
			DetailListTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.LOGIN_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair mobile_param = new BasicNameValuePair(
					"nickname", mobile);
			BasicNameValuePair password_param = new BasicNameValuePair(
					"password", password);
			params.add(mobile_param);
			params.add(password_param);
			LogUtil.log("登录====" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			// The reply is parsed without being logged first.
			org.json.JSONObject j = new org.json.JSONObject(resultStr);
			// The reply fields stay in locals. The task's status, code and msg are never written
			// here, and only errMsg is set, for a failed reply.
			String j_status = j.getString("status");
			String j_code = j.getString("code");
			String j_msg = j.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(j_status)
					&& ApiUrls.ZERO_CODE.equals(j_code)) {
				// A success reply without data falls through to null and leaves task.errMsg
				// unchanged.
				if (j.has("data")) {
					// data is read as text and parsed again into an object. A data value that is
					// not an object throws, and the method returns null.
					String j_data = j.getString("data");

					org.json.JSONObject dataItem = new org.json.JSONObject(j_data);
					String user_id = getJsonString(dataItem, "user_id");
					String manager_id = getJsonString(dataItem,
							"manager_id");
					String token = getJsonString(dataItem, "token");
					// Absent booleans default to false, so is_operator and user_identity_status
					// appear as "false" in the returned text when the server omits them.
					Boolean is_operator = getJsonBoolean(dataItem,
							"is_operator");
					Boolean user_identity_status = getJsonBoolean(dataItem,
							"user_identity_status");
					Boolean is_active_ewallet = getJsonBoolean(dataItem,
							"is_active_ewallet");
					// Both side effects happen before the return. MyApplication.token is replaced
					// first and currentUser.ewallet_status second, so a null currentUser throws
					// after the token has already changed, and the method returns null.
					MyApplication.token = token;
					MyApplication.currentUser.ewallet_status = is_active_ewallet;
					// The result is five comma-joined values in the order user_id, manager_id,
					// token, is_operator, user_identity_status, for example "7,3,abc,true,false".
					// register returns a different order, so the two results are not split the
					// same way.
					return user_id + "," + manager_id + "," + token + ","
							+ is_operator + ","
							+ user_identity_status;

				}
			} else {
				task.errMsg = j_msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改密码
	 * 
	 * @param oldPassword
	 *            原密码
	 * @param newPassword
	 *            新密码
	 * @return 成功返回服务端提示信息
	 */
	public static String changePassword(String oldPassword,
			String newPassword, TwoValueTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;

			resultUrl = ApiUrls.BASE_URL + ApiUrls.MODIFY_PASSWORD_URL;

			LogUtil.log("修改用户密码====" + "resultUrl===" + resultUrl);

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Both passwords are sent as form fields, old_password and new_password.
			BasicNameValuePair oldPass = new BasicNameValuePair(
					"old_password", oldPassword);
			BasicNameValuePair newPass = new BasicNameValuePair(
					"new_password", newPassword);
			params.add(oldPass);
			params.add(newPass);

			resultStr = HttpHelper.post(resultUrl, params);

			LogUtil.log("修改用户密码====" + "resultStr===" + resultStr);

			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");

			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// On success the server's msg text is the return value, not the code. A success
				// reply with an empty msg would therefore return "".
				return task.msg;
			} else {
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 找回支付密码
	 * 
	 * @return 成功返回状态码
	 */
	public static String retrievePayPassword(String mobile, String newPassword,
			String code, MessageListTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.RETRIEVE_PAY_PASSWORD_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The fields sent are mobile, code and new_password. The verification code goes under
			// the key code here.
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("code", code));
			params.add(new BasicNameValuePair("new_password", newPassword));
			LogUtil.log("找回支付密码===" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("找回支付密码===" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 忘记密码（重置密码）
	 * 
	 * @param mobile
	 *            手机号
	 * @param newPassword
	 *            新密码
	 * @param vcode
	 *            验证码
	 * @param task
	 * @return 成功返回状态码
	 */
	public static String resetPassword(String mobile, String newPassword,
			String vcode, MessageListTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.RESET_PASSWORD_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Here the verification code is sent as vcode, while retrievePayPassword sends it as
			// code.
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("new_password", newPassword));
			params.add(new BasicNameValuePair("vcode", vcode));
			LogUtil.log("忘记密码(重置密码)===" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("忘记密码(重置密码)===" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 拒绝退款
	 * 
	 * @param orderId
	 *            订单ID
	 * @param refuseReason
	 *            拒绝原因
	 * @return 失败返回null
	 */
	public static String refuseRefund(String orderId, String refuseReason,
			TwoStringTask task) {
		try {
			String resultUrl = null;
			String resultStr = null;

			// Both values are URL-encoded as UTF-8, so a reason such as "no seat" is sent as
			// "no+seat". A null orderId or reason makes encode throw, and the method returns null.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.ORDER_REFUSE_REFUND_URL
					+ "?order_id=" + URLEncoder.encode(orderId, "UTF-8")
					+ "&refuse_reason=" + URLEncoder.encode(refuseReason, "UTF-8");

			LogUtil.log("拒绝退款==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("拒绝退款==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");

			// On failure nothing is copied to task.errMsg. The message is only in
			// task.msg.
			if (ApiUrls.SUCCESS_CODE.equals(task.status)) {
				if (ApiUrls.ZERO_CODE.equals(task.code)) {
					return task.code;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 注册
	 * 
	 * @param mobile
	 * @param vcode
	 * @param password
	 * @param headImage
	 *            头像，可为null
	 * @param nickname
	 * @param idCardNumber
	 * @param idCardImage
	 *            身份证照片；为null时只注册手机号和密码
	 * @param realName
	 * @param task
	 * @return 成功返回：用户ID、token等，以逗号分隔
	 */
	public static String register(String mobile, String vcode,
			String password, byte[] headImage, String nickname,
			String idCardNumber, byte[] idCardImage, String realName,
			MultiValueTask task) {
		// errorMsg starts as "", so an exception thrown before msg is read still leaves a non-null
		// message in task.errMsg.
		String errorMsg = "";
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.REGIST_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The first three fields go on every call. The verification code is sent under the key
			// code and the mobile under user_mobile.
			BasicNameValuePair mobile_param = new BasicNameValuePair(
					"user_mobile", mobile);
			BasicNameValuePair vcode_param = new BasicNameValuePair("code",
					vcode);
			BasicNameValuePair password_param = new BasicNameValuePair(
					"password", password);
			params.add(mobile_param);
			params.add(vcode_param);
			params.add(password_param);
			LogUtil.log("发送验证码==" + "resultUrl==" + resultUrl);
			if (idCardImage != null) {
				// The second registration step sends the profile with both photos.
				params.add(new BasicNameValuePair("user_nickname", nickname));
				params.add(new BasicNameValuePair("real_name", realName));
				params.add(new BasicNameValuePair("identity_no", idCardNumber));
				// LinkedHashMap keeps insertion order, so the user_image part comes before
				// idcard_image in the upload. headImage is put into the map as given, even when it
				// is null.
				Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
				files.put("user_image", headImage);
				files.put("idcard_image", idCardImage);
				resultStr = HttpHelper.uploadFiles(resultUrl, params, files);
			} else {
				// Without an ID card image, only mobile, code and password are posted as a plain
				// form.
				resultStr = HttpHelper.post(resultUrl, params);
			}
			org.json.JSONObject j = new org.json.JSONObject(resultStr);

			String j_status = getJsonString(j, "status");
			// code is read as an int and turned back into text for the comparison. A reply without
			// code gives "-1" and fails the check.
			String j_code = getJsonInt(j, "code") + "";
			// From this line on, an exception thrown later reports the server msg to the caller
			// through the catch block.
			errorMsg = getJsonString(j, "msg");
			if (ApiUrls.SUCCESS_CODE.equals(j_status)
					&& ApiUrls.ZERO_CODE.equals(j_code)) {
				if (j.has("data")) {
					org.json.JSONObject obj = j.getJSONObject("data");
					String user_id = getJsonString(obj, "user_id");
					String token = getJsonString(obj, "token");
					String manager_id = getJsonString(obj, "manager_id");
					String user_identity_status = getJsonString(obj,
							"user_identity_status");
					// The result order is user_id, token, manager_id, user_identity_status, for
					// example "7,abc,3,true". A success reply without data returns null without
					// setting errMsg.
					return user_id + "," + token + "," + manager_id + ","
							+ user_identity_status;
				}

			} else {
				task.errMsg = errorMsg;

			}

		} catch (Exception e) {
			// This line sets errMsg before the stack trace is printed, so a caller always gets
			// some text after an exception: either the server msg or "".
			task.errMsg = errorMsg;
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 票品录入
	 * 
	 * @param qrcode
	 *            未使用
	 * @param performId
	 * @param ticketSeatInfo
	 * @param performPriceId
	 * @param transactionPrice
	 * @return
	 */
	public static String enterTicket(String qrcode, String performId,
			String ticketSeatInfo, String performPriceId,
			String transactionPrice, MessageTask task) {

		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.TICKET_ENTRY_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("perform_id", performId));
			params.add(new BasicNameValuePair("ticket_seat_info",
					ticketSeatInfo));
			params.add(new BasicNameValuePair("perform_price_id",
					performPriceId));
			params.add(new BasicNameValuePair("transaction_price",
					transactionPrice));
			// The full parameter list, including the price, is logged before the request is sent.
			LogUtil.log("票品录入==" + "values===" + params.toString());
			LogUtil.log("票品录入==" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("票品录入==" + "resultStr===" + resultStr);

			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			} else {
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// </editor-fold>

	/**
	 * 保存设备信息
	 * 
	 * @param managerId
	 *            manager ID
	 * @param deviceType
	 *            设备类型
	 * @param deviceToken
	 *            推送的device token
	 * @param versionCode
	 *            版本号
	 * @param deviceId
	 *            设备ID
	 * @return 成功返回状态码
	 */
	public static String saveDeviceInfo(String managerId, String deviceType,
			String deviceToken, String versionCode, String deviceId, FiveValueTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SAVE_DEVICE_INFO_URL;
			LogUtil.log("保存设备信息接口 ==" + "resultUrl==" + resultUrl);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("manager_id", managerId));
			params.add(new BasicNameValuePair("device_type", deviceType));
			params.add(new BasicNameValuePair("device_token", deviceToken));
			params.add(new BasicNameValuePair("version_code", versionCode));
			params.add(new BasicNameValuePair("device_id", deviceId));
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("保存设备信息接口 ==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// status and msg are read with getString, so a reply missing either ends in null. A
			// missing code just fails the check.
			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			// On failure nothing is copied to task.errMsg. The message is only in
			// task.msg.
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改手机号
	 * 
	 * @param token
	 *            未使用
	 * @param mobile
	 * @param vcode
	 * @return 成功返回状态码
	 */
	public static String modifyMobile(String token, String mobile,
			String vcode, ThreeArgTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.MODIFY_MOBILE_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("vcode", vcode));
			resultStr = HttpHelper.post(resultUrl, params);
			org.json.JSONObject j = new org.json.JSONObject(resultStr);
			// The reply fields stay in locals. Only task.errMsg is written, and only for a failed
			// reply.
			String j_status = j.getString("status");
			String j_code = j.getString("code");
			String j_msg = j.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(j_status)
					&& ApiUrls.ZERO_CODE.equals(j_code)) {
				return j_code;
			}
			task.errMsg = j_msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 开通电子钱包
	 * 
	 * @param userMobile
	 * @param code
	 *            验证码
	 * @param payPassword
	 *            支付密码
	 * @return 成功返回状态码
	 */
	public static String openWallet(String userMobile, String code,
			String payPassword, ThreeStringTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The three values are posted under user_mobile, code and pay_password.
			params.add(new BasicNameValuePair("user_mobile", userMobile));
			params.add(new BasicNameValuePair("code", code));
			params.add(new BasicNameValuePair("pay_password", payPassword));
			resultUrl = ApiUrls.BASE_URL + ApiUrls.REGISTER_PAY_ACCOUNT_URL;
			LogUtil.log("开通电子钱包===" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("开通电子钱包===" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 同意退款
	 * 
	 * @param orderId
	 *            订单ID
	 * @param amount
	 *            退款金额
	 * @param ticketRetrieve
	 * @return 成功返回状态码
	 */
	public static String agreeRefund(String orderId, String amount,
			String ticketRetrieve, ThreeStringAltTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// orderId, amount and ticketRetrieve go into the GET query as given, with no encoding.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.ORDER_AGREE_REFUND_URL
					+ "?order_id=" + orderId + "&amount=" + amount
					+ "&ticket_retrieve=" + ticketRetrieve;
			LogUtil.log("同意退款==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("同意退款==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			// status and code must be present or getString throws. task.msg is not written by this
			// call.
			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			// msg goes to task.errMsg on success as well as on failure, so the caller can
			// show it either way.
			task.errMsg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设置银行卡信息
	 * 
	 * @return 成功返回状态码
	 */
	public static String setBankCardInfo(String userRealName,
			String userIdentity, String bankName, String bankAddress,
			String bankCode, String provinceId, String cityIds,
			RegisterTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SET_BANK_INFO_URL;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Seven form fields are posted, one per parameter. cityIds goes under the key
			// city_ids.
			params.add(new BasicNameValuePair("user_real_name", userRealName));
			params.add(new BasicNameValuePair("user_identity", userIdentity));
			params.add(new BasicNameValuePair("bank_name", bankName));
			params.add(new BasicNameValuePair("bank_address", bankAddress));
			params.add(new BasicNameValuePair("bank_code", bankCode));
			params.add(new BasicNameValuePair("province_id", provinceId));
			params.add(new BasicNameValuePair("city_ids", cityIds));
			LogUtil.log("设置银行卡信息" + "resultUrl====" + resultUrl);
			resultStr = HttpHelper.post(resultUrl, params);
			LogUtil.log("设置银行卡信息" + "resultStr====" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			// On failure nothing is copied to task.errMsg. The message is only in
			// task.msg.
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 已售售票明细列表
	 * 
	 * @return 失败返回null
	 */
	public static List querySoldTicketList(int pageSize, int page,
			String performId, GiftListTask task) {
		// The list starts empty. The result is an empty list, not null, when the request or parse
		// throws before the loop or when a success reply has an empty data array. It is a partial
		// list when an item throws mid-loop, and null only for a reply that parsed but failed.
		List<TicketModel> ticketList = new ArrayList<TicketModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// Paging is sent as current_page and one_page_size, with page first, which is the
			// reverse of the parameter order.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SELLER_SOLD_TICKET_LISTS_URL
					+ "?current_page=" + page + "&one_page_size=" + pageSize
					+ "&perform_id=" + performId;
			LogUtil.log("已售售票明细列表==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("已售售票明细列表==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						String ticket_id = getJsonString(item, "ticket_id");
						String ticket_seat_info = getJsonString(item,
								"ticket_seat_info");
						String qr_code_img = getJsonString(item, "qr_code_img");
						String perform_price = getJsonString(item,
								"perform_price");
						String transaction_price = getJsonString(item,
								"transaction_price");
						TicketModel ticketModel = new TicketModel();
						ticketModel.setId(ticket_id);
						// Sold tickets carry no status in this reply, so ticket_status is set to
						// null explicitly.
						ticketModel.setTicket_status(null);
						ticketModel.setSeat_desc(ticket_seat_info);
						ticketModel.setQr_code_img(qr_code_img);
						ticketModel.setPerform_price(perform_price);
						ticketModel.setTransaction_price(transaction_price);
						ticketList.add(ticketModel);
					}
					return ticketList;
				}
			} else {
				ticketList = null;
				task.errMsg = task.msg;
				ticketList = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ticketList;
	}

	/**
	 * 系统消息列表
	 * 
	 * @return 失败返回null
	 */
	public static List querySystemMessages(int messageType, String userId,
			int page, int size, RecordListTask task) {
		List<MessageModel> messageList = new ArrayList<MessageModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// This list sends page and size, not current_page and one_page_size, together with
			// message_type and user_id.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SYSTEM_MESSAGE_URL
					+ "?page=" + page + "&size=" + size + "&message_type="
					+ messageType + "&user_id=" + userId;
			LogUtil.log("系统消息====" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
			LogUtil.log("系统消息====" + "resultStr==" + resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// data holds an object whose messages field is an array. getString returns it as
				// text, and trim removes surrounding whitespace before it is parsed as a
				// JSONArray.
				String data = jsonObject.getString("data");
				String messages = new org.json.JSONObject(data)
						.getString("messages");
				JSONArray array = new JSONArray(messages.trim());
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						org.json.JSONObject item = array.getJSONObject(i);
						String system_message_id = getJsonString(item,
								"system_message_id");
						// An absent second_category becomes -1 in the model.
						int second_category = getJsonInt(item,
								"second_category");
						String title = getJsonString(item, "title");
						String message = getJsonString(item, "message");
						Boolean is_read_message = getJsonBoolean(item,
								"is_read_message");
						String create_time = getJsonString(item, "create_time");
						String related_url = getJsonString(item, "related_url");
						String perform_id = getJsonString(item, "perform_id");
						String start_time = getJsonString(item, "start_time");
						String project_name = getJsonString(item,
								"project_name");
						String project_url = getJsonString(item, "project_url");
						String venue_name = getJsonString(item, "venue_name");
						String latitude = getJsonString(item, "latitude");
						String longitude = getJsonString(item, "longitude");
						String seat_desc = getJsonString(item, "seat_desc");
						String perform_price = getJsonString(item,
								"perform_price");
						String ticket_price = getJsonString(item,
								"ticket_price");
						String buyer_id = getJsonString(item, "buyer_id");
						String buyer_nickname = getJsonString(item,
								"buyer_nickname");
						String buyer_mobile = getJsonString(item,
								"buyer_mobile");
						String buyer_user_image = getJsonString(item,
								"buyer_user_image");
						String order_id = getJsonString(item, "order_id");
						String order_status = getJsonString(item,
								"order_status");
						String refund_id = getJsonString(item, "refund_id");
						String complain_id = getJsonString(item, "complain_id");
						String complaint_desc = getJsonString(item,
								"complaint_desc");
						String refuned_desc = getJsonString(item,
								"refuned_desc");
						String order_create_time = getJsonString(item,
								"order_create_time");
						String order_amount = getJsonString(item,
								"order_amount");
						String order_code = getJsonString(item, "order_code");
						String complaint_handle_desc = getJsonString(item,
								"complaint_handle_desc");

						MessageModel messageModel = new MessageModel();
						messageModel.setSystem_message_id(system_message_id);
						messageModel.setSecond_category(second_category);
						messageModel.setTitle(title);
						messageModel.setMessage(message);
						messageModel.setIs_read_message(is_read_message);
						messageModel.setCreate_time(create_time);
						messageModel.setRelated_url(related_url);
						messageModel.setPerform_id(perform_id);
						messageModel.setStart_time(start_time);
						messageModel.setProject_name(project_name);
						messageModel.setProject_url(project_url);
						messageModel.setVenue_name(venue_name);
						messageModel.setLatitude(latitude);
						messageModel.setLongitude(longitude);
						messageModel.setSeat_desc(seat_desc);
						messageModel.setPerform_price(perform_price);
						messageModel.setTicket_price(ticket_price);
						messageModel.setBuyer_id(buyer_id);
						messageModel.setBuyer_nickname(buyer_nickname);
						messageModel.setBuyer_mobile(buyer_mobile);
						messageModel.setBuyer_user_image(buyer_user_image);
						messageModel.setOrder_id(order_id);
						messageModel.setOrder_status(order_status);
						messageModel.setRefund_id(refund_id);
						messageModel.setComplain_id(complain_id);
						messageModel.setComplaint_desc(complaint_desc);
						messageModel.setRefuned_desc(refuned_desc);
						messageModel.setOrder_create_time(order_create_time);
						messageModel.setOrder_amount(order_amount);
						messageModel.setOrder_code(order_code);
						messageModel
								.setComplaint_handle_desc(complaint_handle_desc);
						messageList.add(messageModel);
					}
					return messageList;
				}
			} else {
				messageList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An exception partway through the loop returns the messages read so far. An exception
		// before the loop returns the empty list.
		return messageList;
	}

	/**
	 * 订单列表
	 * 
	 * @return 失败返回null
	 */
	public static List queryOrderList(int page, int pageSize,
			int orderStatus, ShowListTask task) {
		// The return rules match querySoldTicketList: null only for a reply that parsed but
		// failed, otherwise a list that may be empty or partial.
		List<OrderModel> orderList = new ArrayList<OrderModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEARCH_SELLER_ORDER_RECORDS_URL
					+ "?current_page=" + page + "&one_page_size=" + pageSize
					+ "&order_status=" + orderStatus;
			LogUtil.log("订单==" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("订单==" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						String order_id = getJsonString(item, "order_id");
						String order_code = getJsonString(item, "order_code");
						String order_create_time = getJsonString(item,
								"order_create_time");
						// order_status is read as an int, so a missing status becomes -1 in the
						// model.
						int order_status = getJsonInt(item, "order_status");
						String order_amount = getJsonString(item,
								"order_amount");
						getJsonString(item, "project_id");
						String project_name = getJsonString(item,
								"project_name");
						getJsonString(item, "project_image");
						String project_vertical_image = getJsonString(item,
								"project_vertical_image");
						getJsonString(item, "project_horizontal_image");
						getJsonString(item, "ticket_id");
						String ticket_seat_info = getJsonString(item,
								"ticket_seat_info");

						OrderModel orderModel = new OrderModel();
						orderModel.setId(order_id);
						orderModel.setOrderno(order_code);
						orderModel.setPubtime(order_create_time);
						orderModel.setOrder_amount(order_amount);
						orderModel.setTitle(project_name);
						// The vertical project image is used as the order's thumbnail.
						orderModel.setThumb(project_vertical_image);
						orderModel.setSeat_info(ticket_seat_info);
						// The buyer fields are read directly into the model, and missing ones
						// become empty strings.
						orderModel.setBuyer_id(getJsonString(item, "buyer_id"));
						orderModel.setBuyer_nickname(getJsonString(item,
								"buyer_nickname"));
						orderModel.setBuyer_image(getJsonString(item,
								"buyer_image"));
						orderModel.setBuyer_mobile(getJsonString(item,
								"buyer_mobile"));
						orderModel.setOrder_status(order_status);
						orderList.add(orderModel);
					}
					return orderList;
				}
			} else {
				orderList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderList;
	}

	/**
	 * 查询评论信息列表
	 * 
	 * @return 无数据或失败返回null
	 */
	public static List queryCommentList(int commentType, int page,
			int pageSize, OrderListTask task) {
		// Unlike the other list calls, any outcome without a completed list returns null. That
		// covers failure, empty data and any exception, even one thrown after some items were
		// read. task.errMsg is never set here.
		List<UserModel> commentList = new ArrayList<UserModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// This path is fixed in the code, not taken from ApiUrls, and the comment type and
			// paging go into the GET query.
			resultUrl = ApiUrls.BASE_URL + "/user/search_user_comment_infos"
					+ "?comment_type=" + commentType + "&current_page=" + page
					+ "&one_page_size=" + pageSize;
			LogUtil.log("查询评论信息===" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询评论信息===" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						String order_id = getJsonString(item, "order_id");
						getJsonString(item, "order_code");
						getJsonString(item, "comment_id");
						String comment = getJsonString(item, "comment");
						String comment_user_nickname = getJsonString(item,
								"comment_user_nickname");
						String comment_user_image = getJsonString(item,
								"comment_user_image");
						String comment_time = getJsonString(item,
								"comment_time");

						UserModel userModel = new UserModel();
						// Each comment becomes a UserModel: the nickname goes into name, the image
						// into thumb, and the text and time into the comment fields, along with
						// order_id.
						userModel.setOrderId(order_id);
						userModel.setName(comment_user_nickname);
						userModel.setThumb(comment_user_image);
						userModel.setCommentdesc(comment);
						userModel.setCommenttime(comment_time);
						commentList.add(userModel);
					}
					return commentList;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 商户列表，返回固定的10条示例数据，不请求接口
	 * 
	 * @return
	 */
	public static List queryBusinessList(int page, int pageSize,
			PageListTask task) {
		List<BusinessModel> businessList = new ArrayList<BusinessModel>();
		// No request is made. Ten models are built with ids "0" to "9", names 商户0 to 商户9 and
		// ticket count "10", and they are the same for every page and pageSize.
		for (int i = 0; i < 10; i++) {
			BusinessModel businessModel = new BusinessModel();
			businessModel.setId(i + "");
			businessModel.setName("商户" + i);
			businessModel.setTicketnum("10");
			businessList.add(businessModel);
		}
		return businessList;
	}

	/**
	 * 演出类型，第一项为“全部分类”
	 * 
	 * @return 失败返回null
	 */
	public static List queryShowTypes(FavoriteListTask task) {
		List<ShowTypeModel> typeList = new ArrayList<ShowTypeModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.FETCH_CATEGORIES_URL;
			LogUtil.log("演出类型=====" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("演出类型=====" + "resultStr==" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = getJsonString(jsonObject, "msg");
			// Both code and status must match. A missing one reads as "" and fails the check.
			if (ApiUrls.ZERO_CODE.equals(task.code)
					&& ApiUrls.SUCCESS_CODE.equals(task.status)) {
				org.json.JSONObject item = jsonObject.getJSONObject("data");
				if (item != null) {
					// categories is read as text and parsed as an array. If it is missing,
					// getString throws before the first entry is added, and the empty list is
					// returned.
					String categories = item.getString("categories");
					JSONArray array = new JSONArray(categories.trim());
					// On success the entry with id "0" always comes first, so a reply with an
					// empty categories array still returns a one-item list.
					ShowTypeModel allType = new ShowTypeModel();
					allType.setId("0");
					allType.setName("全部分类");
					typeList.add(allType);
					for (int i = 0; i < array.length(); i++) {
						org.json.JSONObject category = array.getJSONObject(i);
						String category_id = getJsonString(category,
								"category_id");
						String category_name = getJsonString(category,
								"category_name");
						ShowTypeModel showTypeModel = new ShowTypeModel();
						showTypeModel.setId(category_id);
						showTypeModel.setName(category_name);
						typeList.add(showTypeModel);
					}
					return typeList;
				}
			} else {
				typeList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An exception inside the loop returns the entries built so far, starting with the id "0"
		// entry.
		return typeList;
	}

	/**
	 * 售票详细列表-未出售
	 * 
	 * @return 失败返回null
	 */
	public static List queryUnsoldTicketList(String performId, int page,
			int pageSize, VenueListTask task) {
		List<TicketModel> ticketList = new ArrayList<TicketModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// Paging is sent as current_page and one_page_size along with perform_id, all appended
			// as given.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SELLER_UNSOLD_TICKET_LISTS_URL
					+ "?current_page=" + page + "&one_page_size=" + pageSize
					+ "&perform_id=" + performId;
			LogUtil.log("售票详细列表-未出售===" + "resultUrl" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("售票详细列表-未出售===" + "resultStr" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						String ticket_id = getJsonString(item, "ticket_id");
						String ticket_seat_info = getJsonString(item,
								"ticket_seat_info");
						String qr_code_img = getJsonString(item, "qr_code_img");
						String perform_price = getJsonString(item,
								"perform_price");
						String transaction_price = getJsonString(item,
								"transaction_price");
						// ticket_status is a boolean in this reply, and it is false when absent.
						Boolean ticket_status = getJsonBoolean(item,
								"ticket_status");
						TicketModel ticketModel = new TicketModel();
						ticketModel.setId(ticket_id);
						ticketModel.setSeat_desc(ticket_seat_info);
						ticketModel.setQr_code_img(qr_code_img);
						ticketModel.setPerform_price(perform_price);
						ticketModel.setTransaction_price(transaction_price);
						ticketModel.setTicket_status(ticket_status);
						ticketList.add(ticketModel);
					}
					return ticketList;
				}
			} else {
				ticketList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ticketList;
	}

	/**
	 * 根据场次查询价格
	 * 
	 * @return 失败返回null
	 */
	public static List queryPerformPrices(String performId,
			SeatListTask task) {
		List<PriceModel> priceList = new ArrayList<PriceModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// perform_id is the only query parameter, appended without encoding.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEARCH_PERFORM_PRICE_URL
					+ "?perform_id=" + performId;
			LogUtil.log("根据场次查询价格====" + "resultUrl==" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
			LogUtil.log("根据场次查询价格====" + "resultStr==" + resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				String data = jsonObject.getString("data");
				JSONArray array = new JSONArray(data.trim());
				// There is no length check, so an empty array returns an empty list. Unlike most
				// list calls, an exception returns null. task.errMsg is set only on a
				// non-success reply.
				for (int i = 0; i < array.length(); i++) {
					org.json.JSONObject item = array.getJSONObject(i);
					String price_id = getJsonString(item, "price_id");
					String perform_price = getJsonString(item, "perform_price");
					PriceModel priceModel = new PriceModel();
					priceModel.setPrice_id(price_id);
					priceModel.setPerform_price(perform_price);
					priceList.add(priceModel);
				}
				return priceList;
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 售票列表
	 * 
	 * @return 失败返回null
	 */
	public static List queryShowList(String cityId, String categoryId,
			int pageSize, int page, CommentListTask task) {
		List<ShowModel> showList = new ArrayList<ShowModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// The flag picks the endpoint and also the city parameter name: "citys_id" for the
			// seller list, "city_id" for SELLER_SELL_TICKET_LISTS_URL.
			if (MyApplication.myTicketMode) {
				resultUrl = ApiUrls.BASE_URL + "/ticket/seller_ticket_lists"
						+ "?current_page=" + page + "&one_page_size="
						+ pageSize + "&citys_id=" + cityId + "&category_id="
						+ categoryId;
			} else {
				resultUrl = ApiUrls.BASE_URL + ApiUrls.SELLER_SELL_TICKET_LISTS_URL
						+ "?current_page=" + page + "&one_page_size="
						+ pageSize + "&city_id=" + cityId + "&category_id="
						+ categoryId;
			}
			LogUtil.log("售票列表" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("售票列表" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// The array is not null-checked. getJSONArray throws when data is missing, and
				// that case returns the empty list.
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						getJsonString(item, "project_id");
						String project_name = getJsonString(item,
								"project_name");
						String venue_name = getJsonString(item, "venue_name");
						String m_project_image = getJsonString(item,
								"m_project_image");
						String category_id = getJsonString(item, "category_id");
						String category_name = getJsonString(item,
								"category_name");
						String perform_id = getJsonString(item, "perform_id");
						String perform_start_time = getJsonString(item,
								"perform_start_time");
						// Missing counts become -1 and go straight into the total and free ticket
						// numbers of the model.
						int ticket_nums = getJsonInt(item, "ticket_nums");
						int show_tickets_free_count = getJsonInt(item,
								"show_tickets_free_count");

						ShowModel showModel = new ShowModel();
						// The show id is the perform id. project_id is read above but is not
						// stored.
						showModel.setId(perform_id);
						showModel.setHorizontal_image(getJsonString(item,
								"horizontal_image"));
						showModel.setVertical_image(getJsonString(item,
								"vertical_image"));
						showModel.setTitle(project_name);
						showModel.setThumb(m_project_image);
						showModel.setPubtime(perform_start_time);
						showModel.setVenueName(venue_name);
						showModel.setTicketTotalNum(ticket_nums);
						showModel.setTicketFreeNum(show_tickets_free_count);
						showModel.setShowTypeId(category_id);
						showModel.setShowTypeName(category_name);
						showList.add(showModel);
					}
					return showList;
				}
			} else {
				showList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return showList;
	}

	/**
	 * 提现交易记录
	 * 
	 * @return 失败返回null
	 */
	public static List queryWithdrawRecords(String page, String pageSize,
			TicketListTask task) {
		List<DealRecordModel> recordList = new ArrayList<DealRecordModel>();
		try {
			String resultStr = null;
			String resultUrl = null;
			// page and pageSize are strings here and are appended to the query as given.
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SEARCH_WITHDRAW_RECORDS_URL
					+ "?current_page=" + page + "&one_page_size=" + pageSize;
			LogUtil.log("提现交易记录===" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("提现交易记录===" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject item = jsonArray.getJSONObject(i);
						String date_created = getJsonString(item,
								"date_created");
						String trans_sn = getJsonString(item, "trans_sn");
						String amount = getJsonString(item, "amount");
						String trans_type = getJsonString(item, "trans_type");
						String trans_status = getJsonString(item,
								"trans_status");
						DealRecordModel dealRecordModel = new DealRecordModel();
						// date_created goes into time, trans_sn into number and amount into
						// benefit. A missing field becomes an empty string.
						dealRecordModel.setTime(date_created);
						dealRecordModel.setNumber(trans_sn);
						dealRecordModel.setBenefit(amount);
						dealRecordModel.setStatus(trans_status);
						dealRecordModel.setType(trans_type);
						recordList.add(dealRecordModel);
					}
					return recordList;
				}
			} else {
				recordList = null;
				task.errMsg = task.msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return recordList;
	}

	/**
	 * 卖家票品列表
	 * 
	 * @return 失败返回null
	 */
	public static List querySellerTickets(String cityId, String categoryId,
			String page, String pageSize) {
		try {
			// This call sends city_id, unlike queryShowList in ticket mode, which sends citys_id
			// to the same path. It takes no task, and success is judged only by data being
			// present.
			String resultStr = HttpHelper.get(ApiUrls.BASE_URL
					+ "/ticket/seller_ticket_lists" + "?city_id=" + cityId
					+ "&category_id=" + categoryId + "&current_page=" + page
					+ "&one_page_size=" + pageSize);
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				if (resultCodeModel.getData() != null) {
					// fastjson parses data straight into SellerTicketModel objects. Any failure
					// returns null.
					return JSONObject.parseArray(resultCodeModel.getData(),
							SellerTicketModel.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends commentType as comment_type to the fixed /user/regist path with a GET and parses data
	 * into a SignModel. Status and code are not checked, and a null reply, missing data or an
	 * exception gives null.
	 */
	public static SignModel querySignInfo(String commentType) {
		try {
			String resultStr = HttpHelper.get(ApiUrls.BASE_URL
					+ "/user/regist" + "?comment_type=" + commentType);
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				if (resultCodeModel.getData() != null) {
					return JSONObject.parseObject(resultCodeModel.getData(),
							SignModel.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 基础服务 – 查询系统消息
	 * 
	 * @return 失败返回空列表
	 */
	public static List querySystemMessageList(String messageType,
			String page, String size) {
		ArrayList<MessageModel> messageList = new ArrayList<MessageModel>();
		try {
			// message_type, page and size are appended to the query as given.
			String resultUrl = ApiUrls.BASE_URL + "/common/system_message"
					+ "?message_type=" + messageType + "&page=" + page
					+ "&size=" + size;
			LogUtil.log("206 - 基础服务 – 查询系统消息===" + "resultUrl==" + resultUrl);
			String resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("206 - 基础服务 – 查询系统消息===" + "resultStr==" + resultStr);
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				if (resultCodeModel.getData() != null) {
					// data is itself parsed as a ResultCodeModel to reach its messages field,
					// which fastjson then turns into MessageModel objects. The outer status and
					// code are not checked.
					return com.alibaba.fastjson.JSONArray.parseArray(
							JSONObject.parseObject(resultCodeModel.getData(),
									ResultCodeModel.class).getMessages(),
							MessageModel.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The failure paths (a null reply, missing data, or an exception) return the empty list
		// created at the top.
		return messageList;
	}

	/**
	 * 修改身份证信息
	 * 
	 * @param idcardImage
	 *            身份证图片
	 * @param idcardNum
	 *            身份证号
	 * @param mobile
	 * @param vcode
	 * @return 成功返回状态码
	 */
	public static String modifyIdCard(byte[] idcardImage, String idcardNum,
			String mobile, String vcode, UploadTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.MODIFY_IDCARD_URL;
			LogUtil.log("修改身份证id====" + "resultUrl====" + resultUrl);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The three text fields and the image bytes are sent together as one multipart upload
			// through HttpHelper.uploadFile.
			params.add(new BasicNameValuePair("idcard_num", idcardNum));
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("vcode", vcode));
			List<BasicNameValuePair> imageParams = new ArrayList<BasicNameValuePair>();
			if (idcardImage != null && idcardImage.length > 0) {
				imageParams.add(new BasicNameValuePair("idcard_image",
						new String(idcardImage, "UTF-8")));
			}
			resultStr = HttpHelper.uploadFile(resultUrl, params, idcardImage);
			LogUtil.log("修改身份证id====" + "resultStr====" + resultStr);
			org.json.JSONObject j = new org.json.JSONObject(resultStr);
			String j_status = j.getString("status");
			String j_code = j.getString("code");
			String j_msg = j.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(j_status)
					&& ApiUrls.ZERO_CODE.equals(j_code)) {
				return j_code;
			}
			task.errMsg = j_msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 票品上架，下架
	 * 
	 * @param ticketId
	 *            票品ID
	 * @param type
	 *            上架或下架
	 * @return 成功返回状态码
	 */
	public static String changeTicketShelf(String ticketId, boolean type,
			NoticeListTask task) {
		try {
			String resultStr = null;
			String resultUrl = null;
			// The boolean is written as text, so type true adds "&type=true" and false adds
			// "&type=false".
			resultUrl = ApiUrls.BASE_URL + ApiUrls.SELLER_TICKET_SHELVES_URL
					+ "?ticket_id=" + ticketId + "&type=" + type;
			LogUtil.log("上架，下架" + "resultUrl===" + resultUrl);
			resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("上架，下架" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				return task.code;
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 按路径请求
	 * 
	 * @param keys
	 *            参数名，与 values 按下标配对
	 * @param method
	 *            "get" 或 "post"
	 * @return 成功返回 data 的 JSON 文本
	 */
	public static String request(String path, String[] keys, String[] values,
			String method, RequestTask task) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			String query = "";
			// keys and values are paired by index. If values is shorter than keys, the loop throws
			// inside the try and the method returns null. For keys {"a","b"} and values {"1","2"},
			// the query becomes "?a=1&b=2".
			for (int i = 0; i < keys.length; i++) {
				params.add(new BasicNameValuePair(keys[i], values[i]));
				query += (i == 0 ? "?" : "&") + keys[i] + "=" + values[i];
			}
			String resultUrl = ApiUrls.BASE_URL + path;
			LogUtil.log("按路径请求" + "resultUrl===" + resultUrl);
			// Only the exact text "post" selects a form POST with params in the body. Any other
			// method, including "POST", sends a GET with the built query. Values are added to that
			// query as given, so they must already be URL-encoded.
			String resultStr = "post".equals(method) ? HttpHelper.post(resultUrl, params)
					: HttpHelper.get(resultUrl + query);
			LogUtil.log("按路径请求" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = getJsonString(jsonObject, "status");
			task.code = getJsonString(jsonObject, "code");
			task.msg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// data is returned as JSON text, with an object or array in serialized form. A
				// reply without data returns "", which is non-null.
				return getJsonString(jsonObject, "data");
			}
			task.errMsg = task.msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改头像
	 * 
	 * @param image
	 *            头像图片
	 * @return 成功返回头像地址
	 */
	public static String modifyAvatar(byte[] image, ImageTask task) {
		String imageUrl = null;
		try {
			String resultStr = null;
			String resultUrl = null;
			resultUrl = ApiUrls.BASE_URL + ApiUrls.MODIFY_USER_IMAGE_URL;
			new ArrayList<BasicNameValuePair>().add(new BasicNameValuePair(
					"user_image", new String(image, "UTF-8")));
			LogUtil.log("修改头像====" + "resultUrl===" + resultUrl);
			// The image bytes are the only content uploaded, and params is passed as null.
			resultStr = HttpHelper.uploadFile(resultUrl, null, image);
			LogUtil.log("修改头像====" + "resultStr===" + resultStr);
			org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);

			task.status = jsonObject.getString("status");
			task.code = jsonObject.getString("code");
			// The message is always stored in task.errMsg, on success as well as on failure.
			task.errMsg = jsonObject.getString("msg");
			if (ApiUrls.SUCCESS_CODE.equals(task.status)
					&& ApiUrls.ZERO_CODE.equals(task.code)) {
				// data is parsed again to pull out user_image_url. If that key is missing,
				// getString throws and null is returned even though status and code showed
				// success.
				String data = jsonObject.getString("data");
				imageUrl = new org.json.JSONObject(data)
						.getString("user_image_url");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageUrl;
	}

	/**
	 * Returns false for an absent key, so callers can't tell absent from false. A present value
	 * that getBoolean can't read throws JSONException to the caller, which in this class ends in
	 * its catch block.
	 */
	public static Boolean getJsonBoolean(org.json.JSONObject jsonObject,
			String jsonParamName) throws JSONException {
		Boolean jsonValue = false;
		if (jsonObject.has(jsonParamName))
			jsonValue = jsonObject.getBoolean(jsonParamName);
		return jsonValue;
	}

	/**
	 * Returns -1 for an absent key. Several list parsers put that -1 straight into their models.
	 */
	public static int getJsonInt(org.json.JSONObject jsonObject,
			String jsonParamName) throws JSONException {
		int jsonValue = -1;
		if (jsonObject.has(jsonParamName) && jsonParamName != null)
			jsonValue = jsonObject.getInt(jsonParamName);
		return jsonValue;
	}

	/**
	 * An absent key gives "", never null, so callers that compare against constants or join values
	 * with commas always get text.
	 */
	public static String getJsonString(org.json.JSONObject jsonObject,
			String jsonParamName) throws JSONException {
		String jsonString = "";
		if (jsonObject.has(jsonParamName))
			jsonString = jsonObject.getString(jsonParamName);
		return jsonString;
	}

	/**
	 * Unlike the other helpers, this one returns null for an absent key. Assigning its result to a
	 * primitive double throws NullPointerException, as the star_num read in fetchMyPage does.
	 */
	public static Double getJsonDouble(org.json.JSONObject jsonObject,
			String jsonParamName) throws JSONException {
		Double jsonDouble = null;
		if (jsonObject.has(jsonParamName)) {
			jsonDouble = jsonObject.getDouble(jsonParamName);
		}
		return jsonDouble;
	}

	/**
	 * 查询场次详情
	 * 
	 * @param perform_id
	 *            场次ID
	 * @return 成功返回PerformInfoModel
	 */
	public static PerformInfoModel queryPerformDetail(String perform_id) {
		try {
			// perform_id goes into the GET query without encoding. The result is parsed from data
			// without checking status or code.
			String resultUrl = ApiUrls.BASE_URL + "/ticket/perform_detail_info"
					+ "?perform_id=" + perform_id;
			LogUtil.log("查询场次详情===" + "resultUrl" + resultUrl);
			String resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("查询场次详情===" + "resultStr" + resultStr);
			if (resultStr != null) {
				ResultCodeModel resultCodeModel = JSONObject.parseObject(
						resultStr, ResultCodeModel.class);
				if (resultCodeModel.getData() != null) {
					return JSONObject.parseObject(resultCodeModel.getData(),
							PerformInfoModel.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除票品
	 * 
	 * @param ticket_id
	 * @return
	 */
	public static ResultCodeModel deleteTicket(String ticket_id) {
		ResultCodeModel resultCodeModel = null;
		try {
			String resultUrl = ApiUrls.BASE_URL + "/ticket/delete_ticket"
					+ "?ticket_id=" + ticket_id;
			LogUtil.log("票品服务 - 删除票品===" + "resultUrl==" + resultUrl);
			String resultStr = HttpHelper.get(resultUrl);
			LogUtil.log("票品服务 - 删除票品===" + "resultStr==" + resultStr);
			// Any reply that parses is returned regardless of its code, so callers check the model
			// for success. Null means no reply came or something threw.
			if (resultStr != null) {
				resultCodeModel = JSONObject.parseObject(resultStr,
						ResultCodeModel.class);
				if (resultCodeModel.getData() != null) {
					resultCodeModel = JSONObject.parseObject(resultStr,
							ResultCodeModel.class);
				}
			} else {
				resultCodeModel = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultCodeModel;
	}
}
