/*
 * Shows one order's details to the seller and lets them agree to a refund, reject it or ship the
 * goods. onCreate reads the order from the launching intent and prepares image options.
 * onCreateView inflates the layout, binds views and requests the detail by order id, and
 * showOrderDetail then fills the views and decides which action buttons appear. The refund, reject
 * and ship buttons share one popup, and actionType records which button opened it. The popup's
 * buttons route through onClick and submitPopup to refundOrder, refuseOrder or sendGoods, each of
 * which dismisses the popup before sending its request.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.ImageUtil;
import com.brimenex.util.ToastUtil;
import com.brimenex.model.OrderDetailModel;
import com.brimenex.model.OrderModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class OrderDetailFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * A single popup is reused for refund, reject and ship. Its inflated view is popupView, and
	 * its fields are relabelled each time it opens rather than rebuilt.
	 */
	private PopupWindow popupWindow;
	private View popupView;

	private TextView addressView;
	TextView expressNameView, titleView;
	/**
	 * The order passed in the launching intent. Its id is the key for loading the detail and for
	 * the refund and reject requests.
	 */
	OrderModel orderModel;
	/**
	 * The loaded detail, read by the refund amount check, the ship request and both call handlers.
	 * The call handlers do nothing while it is null.
	 */
	OrderDetailModel orderDetail;

	private LinearLayout deliveryLayout, refundInfoLayout, refundLayout,
			addressLayout;

	private TextView orderAmountView, buyerNameView, commentStatusView,
			commentTimeView, commentView, orderCodeView, seatInfoView,
			createTimeView, projectNameView, venueView, performTimeView,
			buyerMobileView, orderStatusView, refundHintView,refundReasonView,refundAmountView;
	/**
	 * Filled from popupInput when the ship popup is confirmed; together with expressNo it is what
	 * sendGoods sends.
	 */
	String expressCompany;

	private TextView deliveryModeView;

	/**
	 * 发货
	 */
	Button sendGoodsButton;

	/**
	 * 同意退款
	 */
	Button refundButton;

	/**
	 * 拒绝退款
	 */
	Button rejectButton;

	private LinearLayout callLayout;
	private ImageView avatarView, posterView, callView;

	private DisplayImageOptions avatarOptions, posterOptions;
	OrderDetailActivity activity;
	/**
	 * 弹窗操作类型: 0 退款, 1 拒绝退款, 2 发货
	 */
	private int actionType;
	/**
	 * popupInput holds whatever the current mode asks for: the refund amount, the rejection reason
	 * or the courier company. expressNoEdit is visible only in ship mode and holds the tracking
	 * number.
	 */
	private EditText popupInput, expressNoEdit;
	private Button popupConfirmButton, popupCancelButton;
	private TextView popupTitleView;

	private String expressNo;
	/**
	 * submitPopup sets refundReason and refundAmount just before refuseOrder or refundOrder reads
	 * them, so they carry the last validated input rather than the live popup text.
	 */
	private String refundReason;
	private String refundAmount;

	/**
	 * 1 回收并上架 0 不回收
	 */
	private String handleFlag = "0";

	/**
	 * One listener shared by the avatar and poster loads.
	 */
	private ImageLoadingListener imageListener = new OrderImageListener();

	/**
	 * A rightward fling on the scroll view closes the screen.
	 */
	GestureDetector gestureDetector;

	/**
	 * Maps a numeric order status to its display text by exact match. Any value not listed, such
	 * as 0, 2 or a negative number, falls to the last branch and shows the completed-trade text.
	 * For example, 25 gives the refunding text and 31 the partly refunded text.
	 */
	public static String statusText(int status) {
		String statusText = "";
		if (status == 1) {
			statusText = "等待付款";
		} else if (status == 5) {
			statusText = "交易取消";
		} else if (status == 6) {
			statusText = "订单取消";
		} else if (status == 10) {
			statusText = "待发货";
		} else if (status == 15) {
			statusText = "已发货";
		} else if (status == 20) {
			statusText = "已收货";
		} else if (status == 21) {
			statusText = "待收款";
		} else if (status == 25) {
			statusText = "退款中";
		} else if (status == 30) {
			statusText = "已退款";
		} else if (status == 31) {
			statusText = "已部分退款";
		} else if (status == 35) {
			statusText = "已收款";
		} else {
			statusText = "交易完成";
		}
		return statusText;
	}

	/**
	 * Runs from onCreate before any view exists, so the image options are ready by the time
	 * showOrderDetail uses them. The gesture listener is handed this fragment.
	 */
	private void init() {
		initImageOptions();
		gestureDetector = new GestureDetector(getActivity(), new FlingBackGestureListener(this));
	}

	private void initViews(View view) {

		ScrollView scrollView = (ScrollView) view
				.findViewById(R.id.order_detail);
		// Touch events on the scroll view go to a listener that is handed this fragment.
		scrollView.setOnTouchListener(new OrderDetailTouchListener(this));
		sendGoodsButton = (Button) view.findViewById(R.id.send_goods);
		// The popup layout is inflated with no parent because a PopupWindow, not the fragment
		// layout, hosts it.
		popupView = inflater.inflate(
				R.layout.dialog_confirm, null);
		popupConfirmButton = (Button) popupView.findViewById(R.id.submit);
		popupConfirmButton.setOnClickListener(this);
		popupInput = (EditText) popupView.findViewById(R.id.etxt_popup_input);
		expressNoEdit = (EditText) popupView.findViewById(R.id.express_no);
		popupTitleView = (TextView) popupView.findViewById(R.id.popup_title);
		popupCancelButton = (Button) popupView.findViewById(R.id.cancel);
		popupCancelButton.setOnClickListener(this);
		// Fixed width of 600 pixels and a height that wraps the content. It is not focusable at
		// construction but is made focusable below, so its text fields can take keyboard input.
		popupWindow = new PopupWindow(popupView,
				600, ViewGroup.LayoutParams.WRAP_CONTENT,
				false);
		// A background drawable is set so that, with outside touch enabled, tapping outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		LinearLayout callBarLayout = (LinearLayout) view
				.findViewById(R.id.call_layout);
		// This local RelativeLayout shadows the addressLayout field, which is why the field is
		// assigned through this. showOrderDetail toggles the field (the address_layout container),
		// not this view.
		RelativeLayout addressLayout = (RelativeLayout) view
				.findViewById(R.id.project_address);
		this.addressLayout = (LinearLayout) view
				.findViewById(R.id.address_layout);
		deliveryLayout = (LinearLayout) view.findViewById(R.id.delivery_code);
		refundButton = (Button) view.findViewById(R.id.refund);
		rejectButton = (Button) view.findViewById(R.id.reject);

		refundInfoLayout = (LinearLayout) view
				.findViewById(R.id.layout_refund_info);
		refundLayout = (LinearLayout) view.findViewById(R.id.order_refund_price_linearlayout);

		addressView = (TextView) view.findViewById(R.id.tv_address_info);
		expressNameView = (TextView) view.findViewById(R.id.tv_express_name);
		deliveryModeView = (TextView) view.findViewById(R.id.tv_express_company);

		commentStatusView = (TextView) view.findViewById(R.id.tv_comment_status);
		commentTimeView = (TextView) view.findViewById(R.id.tv_comment_time);
		commentView = (TextView) view.findViewById(R.id.tv_comment);
		buyerNameView = (TextView) view.findViewById(R.id.tv_buyer_nickname);
		orderAmountView = (TextView) view.findViewById(R.id.tv_order_amount);

		ImageView back = (ImageView) view.findViewById(R.id.left);
		back.setImageResource(R.drawable.selector_back_icon);
		back.setOnClickListener(this);
		view.findViewById(R.id.right).setVisibility(View.GONE);
		titleView = (TextView) view.findViewById(R.id.center);
		titleView.setText("订单详情");
		orderCodeView = (TextView) view.findViewById(R.id.tv_order_code);
		callLayout = (LinearLayout) view.findViewById(R.id.layout_call);

		seatInfoView = (TextView) view.findViewById(R.id.tv_seat_info);
		createTimeView = (TextView) view.findViewById(R.id.tv_order_createtime);
		projectNameView = (TextView) view.findViewById(R.id.tv_project_name);
		venueView = (TextView) view.findViewById(R.id.tv_venue_name);
		performTimeView = (TextView) view.findViewById(R.id.tv_perform_time);
		buyerMobileView = (TextView) view.findViewById(R.id.tv_buy_user_mobile);
		avatarView = (ImageView) view.findViewById(R.id.img_buy_user);
		orderStatusView = (TextView) view.findViewById(R.id.tv_order_status);
		callView = (ImageView) view.findViewById(R.id.iv_call);
		posterView = (ImageView) view.findViewById(R.id.iv_poster);

		callLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		callView.setOnClickListener(this);

		// The detail request is made only when the intent carried an order with an id; otherwise
		// the screen keeps its layout defaults.
		if (orderModel != null && orderModel.getId() != null) {
			loadOrderDetail(orderModel.getId());
		}

		refundHintView = (TextView) view.findViewById(R.id.tv_refund_hint);
		refundReasonView = (TextView) view.findViewById(R.id.tv_refuned_reason);
		refundAmountView = (TextView) view.findViewById(R.id.tv_refund_amount);

	}

	/**
	 * 展示订单详情
	 * 
	 * @param orderDetailModel
	 */
	void showOrderDetail(OrderDetailModel orderDetailModel) {
		// Each field is written only when non-null, so a missing value leaves the layout's default
		// text. The images load through options that show the default avatar or poster for an
		// empty URI or a failed load.
		if (orderDetailModel.getBuy_user_img() != null) {
			ImageLoader.getInstance().displayImage(
					orderDetailModel.getBuy_user_img(), avatarView,
					avatarOptions, imageListener);
		}
		if (orderDetailModel.getProject_horizontal_image() != null) {
			ImageLoader.getInstance().displayImage(
					orderDetailModel.getProject_horizontal_image(), posterView,
					posterOptions, imageListener);
		}
		// Blank and whitespace-only creation times are skipped as well as null, so formatTime only
		// sees non-blank input.
		if (orderDetailModel.getOrder_create_time() != null
				&& !"".equals(orderDetailModel.getOrder_create_time().trim())) {
			createTimeView.setText(DateFormatUtil.formatTime(orderDetailModel.getOrder_create_time()
					));
		}

		// 显示订单号
		if (orderDetailModel.getOrder_code() != null) {
			orderCodeView.setText("订单号:" + orderDetailModel.getOrder_code());
		}

		// 演出名称
		if (orderDetailModel.getProject_name() != null) {
			projectNameView.setText(orderDetailModel.getProject_name());
		}

		// 座位信息
		if (orderDetailModel.getTicket_seat_info() != null) {
			seatInfoView.setText(orderDetailModel.getTicket_seat_info());
		}
		// 订单金额
		if (orderDetailModel.getOrder_amount() != null) {
			orderAmountView.setText(orderDetailModel.getOrder_amount());
		}

		// 演出场馆
		if (orderDetailModel.getVenue_name() != null) {
			venueView.setText(orderDetailModel.getVenue_name());
		}

		// 演出时间
		if (orderDetailModel.getPerform_start_time() != null) {
			performTimeView.setText(DateFormatUtil.formatDate(orderDetailModel
					.getPerform_start_time()));
		}

		// 购买者姓名
		if (orderDetailModel.getBuy_user_nickname() != null) {
			buyerNameView.setText(orderDetailModel.getBuy_user_nickname());
		}

		// 购买者手机号
		if (orderDetailModel.getBuy_user_mobile() != null) {
			buyerMobileView.setText(orderDetailModel.getBuy_user_mobile());
		}

		// 评论时间
		if (orderDetailModel.getComment_time() != null) {
			// The result is the formatted date, five spaces, then the comment label.
			commentTimeView
					.setText(DateFormatUtil.formatDate(orderDetailModel
							.getComment_time())
							+ "     " + "评论");
		}

		// 评论
		if (orderDetailModel.getComment() != null) {
			commentView.setText(orderDetailModel.getComment());
		}
		// "1", "2" and "3" select the good, neutral and bad labels, and any other value leaves the
		// previous text. The "3" check is a separate if, but the values differ, so at most one
		// branch matches.
		if (orderDetailModel.getComment_status() != null) {
			if (orderDetailModel.getComment_status().equals("1")) {
				commentStatusView.setText("好评");
			} else if (orderDetailModel.getComment_status().equals("2")) {
				commentStatusView.setText("中评");
			}
			if (orderDetailModel.getComment_status().equals("3")) {
				commentStatusView.setText("差评");
			}
		}

		// 送货方式
		if (orderDetailModel.getDelivery_mode() != null) {
			// Mode "1" shows the order code, courier block and address. Mode "2" shows only the
			// address, and mode "3" hides all three. Any other mode, or null, leaves visibility as
			// the layout set it.
			if (orderDetailModel.getDelivery_mode().equals("1")) {
				deliveryModeView.setText("快递配送");// 快递送货下，订单号才显示
				orderCodeView.setVisibility(View.VISIBLE);
				deliveryLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
			} else if (orderDetailModel.getDelivery_mode().equals("2")) {
				deliveryModeView.setText("上门自提");// 上门自提， 地址显示，订单号不显示
				orderCodeView.setVisibility(View.GONE);
				addressLayout.setVisibility(View.VISIBLE);
				deliveryLayout.setVisibility(View.GONE);
			} else if (orderDetailModel.getDelivery_mode().equals("3")) {
				deliveryModeView.setText("当面交易");// 当面交易，地址不显示，快递单号不显示
				orderCodeView.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				deliveryLayout.setVisibility(View.GONE);
			}
		}

		// The courier name and the address fall back to the none text instead of keeping the
		// layout default.
		if (orderDetailModel.getExpress_name() != null) {
			expressNameView.setText(orderDetailModel.getExpress_name());
		} else {
			expressNameView.setText("无");
		}

		if (orderDetailModel.getAddress_info() != null) {
			addressView.setText(orderDetailModel.getAddress_info());
		} else {
			addressView.setText("无");
		}

		if (orderDetailModel.getOrder_status() != null) {
			// The status string must be an integer, since parseInt throws NumberFormatException
			// otherwise. For example, "10" gives the awaiting-shipment text.
			int status = Integer.parseInt(orderDetailModel.getOrder_status());
			orderStatusView.setText(statusText(status));
		}

		// The flag is a Boolean; null counts as false. Only the true branch gives the refund and
		// reject buttons this fragment as their click listener, so they cannot open the popup
		// unless the detail allows refund handling.
		if(orderDetailModel.getIs_enable_handle_refuned() != null&&orderDetailModel.getIs_enable_handle_refuned())
		{
			refundInfoLayout.setVisibility(View.VISIBLE);
			refundReasonView.setText(orderDetailModel.getRefuned_reason());
			// A null amount shows an empty string rather than a bare currency sign; "30.00" shows
			// as ￥30.00.
			refundAmountView.setText(orderDetailModel.getRefuned_amount()!= null? "￥" + orderDetailModel.getRefuned_amount():"");
			refundButton.setVisibility(View.VISIBLE);
			rejectButton.setVisibility(View.VISIBLE);
			refundHintView.setVisibility(View.VISIBLE);
			refundButton.setOnClickListener(this);
			rejectButton.setOnClickListener(this);
		}else
		{
			// refundLayout is hidden here, but the true branch leaves its visibility untouched.
			refundLayout.setVisibility(View.GONE);
			refundInfoLayout.setVisibility(View.GONE);
			refundButton.setVisibility(View.GONE);
			rejectButton.setVisibility(View.GONE);
			refundHintView.setVisibility(View.GONE);
		}

		// 显示按钮
		if (orderDetailModel.getIs_has_send_good() != null
				&& orderDetailModel.getIs_has_send_good()) {

			// The button is shown whenever shipping applies, but it gets a listener and becomes
			// enabled only when shipping is currently allowed. The green or gray background shows
			// which state it is in.
			sendGoodsButton.setVisibility(View.VISIBLE);
			if (orderDetailModel.getIs_enable_send_good()) {
				sendGoodsButton.setOnClickListener(this);
				sendGoodsButton.setEnabled(true);
				sendGoodsButton.setBackground(getResources().getDrawable(
						R.drawable.selector_custom_green));
			} else {
				sendGoodsButton.setEnabled(false);
				sendGoodsButton.setBackground(getResources().getDrawable(
						R.drawable.selector_custom_gray));
			}
		} else {
			sendGoodsButton.setVisibility(View.GONE);
		}

	}

	/**
	 * 退款操作
	 * 
	 * @param handleFlag
	 */
	private void refundOrder(String handleFlag) {
		// The popup is closed before the request goes out. The amount comes from the refundAmount
		// field stored by submitPopup, and handleFlag is "1" from confirm or "0" from cancel.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		RefundAgreeCallback callback = new RefundAgreeCallback(this);
		ApiManager.getInstance().requestContext.sender.requestAux(3025, true, callback,
				 orderModel.getId(), refundAmount, handleFlag);
	}

	/**
	 * @param order_code
	 * @param express_company
	 *            快递公司
	 * @param express_no
	 *            运单号
	 */
	private void sendGoods(String order_code, String express_company,
			String express_no) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		ShipGoodsCallback callback = new ShipGoodsCallback(this);
		// Sent with the order code from the loaded detail rather than the order id from the
		// intent.
		ApiManager.getInstance().requestContext.sender.requestResultCode(3013, true, order_code,
				express_company, express_no, callback);
	}

	// 初始化图片显示配置
	private void initImageOptions() {
		// Both option sets cache in memory and on disk and differ only in their placeholder, which
		// is used both for an empty URI and for a failed load.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_default_avatar)
				.showImageOnFail(R.drawable.bg_default_avatar).cacheInMemory(true)
				.cacheOnDisc(true).build();

		posterOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_default_poster)
				.showImageOnFail(R.drawable.bg_default_poster).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	private void loadOrderDetail(String orderId) {
		OrderDetailLoadCallback callback = new OrderDetailLoadCallback(this);
		// The request is keyed by the order id from the intent, and the callback is handed this
		// fragment.
		ApiManager.getInstance().requestContext.sender.requestOrderDetail(3014, true, callback, orderId);
	}

	/**
	 * 拒绝退款操作
	 */
	private void refuseOrder() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		RefundRejectCallback callback = new RefundRejectCallback(this);
		// Sends the order id with the reason that submitPopup stored.
		ApiManager.getInstance().requestContext.sender.requestTextPair(3026, true, callback,
				 orderModel.getId(), refundReason);
	}

	/**
	 * Called from both popup buttons. Case 0 accepts an amount that is non-blank, passes
	 * isValidAmount, is above zero and is not above the order amount: for an order amount of 100,
	 * an input of 0 or 120 is rejected and 50 goes on to refundOrder. Case 1 needs a non-blank
	 * reason of at most 150 characters. Any other actionType does nothing here.
	 */
	public void submitPopup(int actionType, String handleFlag) {
		switch (actionType) {
		case 0:
			// 处理退款
			refundAmount = popupInput.getText().toString();
			if (refundAmount != null && !"".equals(refundAmount.trim())) {
				if (!ImageUtil.isValidAmount(refundAmount.trim())) {
					ToastUtil.show(activity,
							"请填写正确的金额！");
					return;
				}

				// new Double parses the untrimmed text, which works because Java ignores leading
				// and trailing whitespace when parsing.
				if (new Double(refundAmount) <= 0) {
					ToastUtil.show(activity, "请填写退款金额！");
					return;
				}

				// The cap comes from the loaded detail's order amount, so this branch needs
				// orderDetail to be set.
				if (new Double(refundAmount) > new Double(orderDetail
						.getOrder_amount())) {
					ToastUtil.show(activity,
							"填写金额不可大于退款金额！");
					return;
				}
				refundOrder(handleFlag);
			} else {
				ToastUtil.show(activity, "请填写退款金额！");
			}
			break;
		case 1:
			// 拒绝退款操作
			refundReason = popupInput.getText().toString();
			if (refundReason != null && !"".equals(refundReason.trim())) {

				// The length counts untrimmed characters, so surrounding spaces count towards the
				// 150 limit.
				if (refundReason.length() < 0 || refundReason.length() > 150) {
					ToastUtil.show(activity, "退款理由,输入达到上限!");
					return;
				}
				refuseOrder();
			} else{
				ToastUtil.show(activity, "请填写拒绝退款理由！");
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Used only by the iv_call case; the other cases build their own intent or none.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.left:
			activity.finish();
			activity.overridePendingTransition(R.anim.close_enter,
					R.anim.close_exit);
			break;
		// 点击拒绝按钮
		case R.id.reject:
			// Reject mode hides the tracking-number field, clears the input and shows only the
			// confirm button.
			actionType = 1;
			expressNoEdit.setVisibility(View.GONE);
			// Tapping the same button while the popup is open closes it; the text setup below
			// still runs either way.
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			popupInput.setText("");
			popupInput.setHint("请输入退款理由....");
			expressNoEdit.setHint("");
			popupTitleView.setText("拒绝理由");
			popupConfirmButton.setText("确定");
			popupConfirmButton.setVisibility(View.VISIBLE);
			popupCancelButton.setVisibility(View.GONE);
			break;

		// 点击退款按钮
		case R.id.refund:
			// Refund mode shows two buttons that both submit: confirm with handleFlag "1" and
			// cancel with "0". The input is not cleared here, so a previous entry stays until
			// overwritten.
			actionType = 0;
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			popupInput.setHint("0");
			expressNoEdit.setHint("");
			expressNoEdit.setVisibility(View.GONE);
			popupTitleView.setText("退款金额");
			popupConfirmButton.setVisibility(View.VISIBLE);
			popupCancelButton.setVisibility(View.VISIBLE);
			popupConfirmButton.setText("回收并上架");
			popupCancelButton.setText("不回收");
			break;

		// 发货操作
		case R.id.send_goods:
			// Ship mode reuses popupInput for the courier company and shows expressNoEdit for the
			// tracking number.
			actionType = 2;
			expressNoEdit.setVisibility(View.VISIBLE);
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			popupInput.setHint("快递公司");
			expressNoEdit.setHint("运单号");
			popupTitleView.setText("发货");
			popupConfirmButton.setVisibility(View.VISIBLE);
			popupConfirmButton.setText("确定");
			popupCancelButton.setVisibility(View.GONE);
			break;
		case R.id.submit:
			// Ship mode validates and sends here directly. Refund and reject go through
			// submitPopup with the flag set to "1".
			if (actionType == 2) {
				expressCompany = popupInput.getText().toString();
				expressNo = expressNoEdit.getText().toString();
				if (expressCompany == null || "".equals(expressCompany.trim())) {
					ToastUtil.show(activity, "请填写快递公司！");
					return;
				}
				if (expressNo == null || "".equals(expressNo.trim())) {
					ToastUtil.show(activity, "请填写运单号！");
					return;
				}
				sendGoods(orderDetail.getOrder_code(), expressCompany, expressNo);
			} else {
				handleFlag = "1";
				submitPopup(actionType, handleFlag);
			}
			break;
		// The cancel button is visible only in refund mode, where it submits the refund with
		// handleFlag "0" instead of just closing the popup.
		case R.id.cancel:
			handleFlag = "0";
			submitPopup(actionType, handleFlag);
			break;
		// 点击打电话布局
		case R.id.layout_call:
			// ACTION_CALL dials directly and needs the CALL_PHONE permission. It fires only when
			// the detail has loaded and has a non-blank mobile number.
			if (orderDetail != null && orderDetail.getBuy_user_mobile() != null
					&& !"".equals(orderDetail.getBuy_user_mobile().trim())) {
				Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ orderDetail.getBuy_user_mobile()));
				startActivity(call);
			}

			break;
		case R.id.iv_call:
			// Nothing to call before the detail has loaded.
			if (orderDetail == null) {
				break;
			}
			// Unlike layout_call, this builds the tel: URI without checking for a blank mobile
			// number.
			intent.setData(Uri.parse("tel:" + orderDetail.getBuy_user_mobile()));
			startActivity(intent);

			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be an OrderDetailActivity, or this cast throws ClassCastException. The
		// order is read from the intent extra keyed by OrderModel's class name and may be null.
		activity = (OrderDetailActivity) getActivity();
		orderModel = (OrderModel) getActivity().getIntent()
				.getSerializableExtra(OrderModel.class.getName());
		activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
		// init needs getActivity, which is already available in onCreate.
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inherited rootView field holds the inflated layout, which initViews binds before it
		// is returned.
		rootView = inflater
				.inflate(R.layout.fragment_order_detail, container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * This and the remaining lifecycle overrides only delegate to super and add no behaviour.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
