/*
 * Displays one order's detail (buyer, performance, seat, amount, delivery, comment and refund
 * state) and lets the seller call the buyer, send goods, or agree to or reject a refund. onCreate
 * reads an OrderModel from the host activity's intent and builds the image options. onCreateView
 * inflates the layout, and bindViews wires the controls and, when the order has an id, sends the
 * detail request. fillOrderDetail writes an OrderDetailModel into the views and decides which
 * action buttons appear. The agree, reject and send-goods buttons all reuse one popup and record
 * the chosen action in popupAction; the popup's confirm and cancel buttons read it, validate the
 * inputs and send the matching request.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.DialogUtil;
import com.brimenex.util.NumberCheckUtil;
import com.brimenex.model.OrderDetailModel;
import com.brimenex.model.OrderModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Handles its own clicks: every view wired with setOnClickListener(this) is dispatched by view id
 * in onClick.
 */
public class TurnTicketOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once in buildDisplayOptions, called from onCreate, and used by fillOrderDetail; the
     * poster options below work the same way.
     */
    private DisplayImageOptions userAvatarOptions; // 用户头像配置
    private DisplayImageOptions posterOptions; // 演出海报配置

    private View popupView; // 弹出窗口视图
    private PopupWindow popupWindow; // 弹出窗口
    /**
     * Shared by all three popup actions, so it holds the refund amount, the rejection reason or
     * the courier name, depending on popupAction.
     */
    private EditText popupInputOne; // 弹出输入框
    /**
     * Shown only for send-goods, where it holds the waybill number; the refund and reject cases
     * hide it.
     */
    private EditText popupInputTwo; // 弹出输入框

    /**
     * Read in submitAction as the refund ticket count, which must parse as an int no larger than
     * the order's ticket_nums.
     */
    private TextView popupQuantityEdit; // 退票数量输入框

    private TextView popupTitleText; // 弹窗标题
    private Button popupConfirmButton; // 弹出窗口确认按钮
    private Button popupCancelButton; // 弹出窗口取消按钮

    private LinearLayout popupOptionsLayout; // 弹窗选项布局
    private TextView addressText; // 收货地址
    private TextView expressNameText; // 快递公司名称
    private TextView deliveryModeText; // 配送方式
    private TextView commentStatusText; // 评论状态
    private TextView commentText; // 评论内容
    private TextView commentTimeText; // 评论时间
    private LinearLayout shippingLayout; // 物流信息Layout
    private LinearLayout deliveryLayout;// 快递信息Layout
    private TextView titleText; // 标题文字
    Button sendGoodsButton; // 发货按钮
    Button agreeRefundButton; // 同意退款
    Button rejectRefundButton; // 拒绝退款
    private LinearLayout refundReasonLayout; // 退款信息Layout
    private LinearLayout refundContainer; //退款容器

    private TextView nicknameText; // 用户昵称
    private TextView mobileText; // 用户联系电话
    private TextView seatText; // 选座
    private TextView ticketCountText; // 门票数量（张数）
    private TextView venueNameText; // 场馆名称
    private TextView createTimeText; // 创建时间
    private TextView orderCodeText; // 订单编号
    private TextView amountText; // 金额
    private TextView statusText; // 订单状态
    private TextView performTimeText; // 演出时间
    private TextView projectNameText; // 演出名称
    private TextView refundHintText; // 退款提示文字
    private TextView refundReasonText; // 退款理由
    private TextView refundAmountText; // 退款金额
    /**
     * Kept as raw text and sent as is with the refund request once submitAction has validated it.
     */
    private String refundQuantityInput; // 退票填入数量

    private LinearLayout contactLayout; // 联系方式布局
    private ImageView callImage; // 电话图标
    private ImageView avatarImage; // 头像图标
    private ImageView posterImage; // 演出海报

    private String courierOrderNo; // 物流订单号
    String courierName; // 快递公司名称
    /**
     * Raw amount text, checked in submitAction to be numeric, above 0 and no more than the order
     * amount before it is sent.
     */
    private String refundAmountInput; // 退款填入金额
    private String refuseReason; // 拒绝退款理由
    /**
     * 0 agree refund, 1 reject refund, 2 send goods. The button that opens the popup sets it, and
     * the popup's confirm and cancel clicks read it, so it alone decides what the shared popup
     * submits.
     */
    private int popupAction; // 弹窗动作

    /**
     * Read by submitAction and onClick for the order amount, ticket count, order code and buyer
     * mobile, so it must be non-null before the popup or contact actions run.
     */
    OrderDetailModel orderDetail; // 订单详情
    /**
     * Comes from the host activity's intent extra, keyed by OrderModel's class name; its id keys
     * the detail, refund and reject requests.
     */
    OrderModel orderModel;
    /**
     * Cast in onCreate, so this fragment can only be hosted by an OrderDetailActivity; used for
     * tips, finishing and transitions.
     */
    OrderDetailActivity hostActivity; // 上级Activity
    private ImageLoadingListener imageLoadingListener = new ImageLoadListener(); // 图片加载监听器

    /**
     * 根据订单状态编码获取订单状态文本
     */
    public static String getStatusText(int orderStatus) {
        // Exact-match lookup from status code to label, e.g. 25 gives 退款中; any code not listed,
        // such as 2 or 40, falls through to the generic processing label.
        if (orderStatus == 1) {
            return "待付款";
        } else if (orderStatus == 5) {
            return "订单取消";
        } else if (orderStatus == 6) {
            return "超时取消";
        } else if (orderStatus == 10) {
            return "已支付";
        } else if (orderStatus == 15) {
            return "已发货";
        } else if (orderStatus == 20) {
            return "已收货";
        } else if (orderStatus == 21) {
            return "待收款";
        } else if (orderStatus == 25) {
            return "退款中";
        } else if (orderStatus == 30) {
            return "退款完成";
        } else if (orderStatus == 31) {
            return "部分退款完成";
        } else if (orderStatus == 35) {
            return "交易完成";
        }
        return "订单处理中";
    }

    /**
     * 初始化显示选项
     */
    private void initDisplayOptions() {
        // Runs from onCreate, before any view exists, so both options are ready by the time images
        // are requested.
        buildDisplayOptions(); // 创建显示选项:
    }

    /**
     * 绑定相关UI控件
     *
     * @param contentView 内容视图
     */
    private void bindViews(View contentView) {
        ((ScrollView) contentView.findViewById(R.id.scrollView)).setOnTouchListener(new ScrollTouchListener(this));
        sendGoodsButton = (Button) contentView.findViewById(R.id.button_send_goods);
        // The popup layout is inflated once with no parent, and its single view, inputs and
        // buttons are reused by every popup action.
        popupView = layoutInflater.inflate(R.layout.popup_layout, null);
        popupConfirmButton = (Button) popupView.findViewById(R.id.button_popup_confirm);
        popupConfirmButton.setOnClickListener(this);
        popupInputOne = (EditText) popupView.findViewById(R.id.edit_input_one);
        popupInputTwo = (EditText) popupView.findViewById(R.id.edit_input_two);
        popupTitleText = (TextView) popupView.findViewById(R.id.text_popup_title);
        popupCancelButton = (Button) popupView.findViewById(R.id.button_popup_cancel);
        popupCancelButton.setOnClickListener(this);

        // Fixed 600-pixel width with wrapped height. The constructor makes it unfocusable, and
        // setFocusable(true) below turns focus on so the EditTexts can take keyboard input.
        popupWindow = new PopupWindow(popupView, 600, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A non-null background drawable lets outside touches dismiss the popup together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置弹窗外背景为透明
        popupWindow.setOutsideTouchable(true); // 点击弹窗外，关闭窗口
        popupWindow.setFocusable(true);

        popupOptionsLayout = (LinearLayout) popupView.findViewById(R.id.layout_popup_options);
        popupQuantityEdit = (EditText) popupView.findViewById(R.id.edit_quantity_input); // 数量录入

        LinearLayout commentInfoLayout = (LinearLayout) contentView.findViewById(R.id.layout_comment_info);
        RelativeLayout contactMemberLayout = (RelativeLayout) contentView.findViewById(R.id.layout_contact_member);
        shippingLayout = (LinearLayout) contentView.findViewById(R.id.layout_shipping);
        deliveryLayout = (LinearLayout) contentView.findViewById(R.id.layout_delivery);
        agreeRefundButton = (Button) contentView.findViewById(R.id.button_agree_refund);
        rejectRefundButton = (Button) contentView.findViewById(R.id.button_reject_refund);
        refundReasonLayout = (LinearLayout) contentView.findViewById(R.id.layout_refund_reason);
        refundContainer = (LinearLayout) contentView.findViewById(R.id.layout_refund_container);

        addressText = (TextView) contentView.findViewById(R.id.text_address);
        expressNameText = (TextView) contentView.findViewById(R.id.text_express_name);
        deliveryModeText = (TextView) contentView.findViewById(R.id.text_delivery_mode);
        commentStatusText = (TextView) contentView.findViewById(R.id.text_comment_status);
        commentTimeText = (TextView) contentView.findViewById(R.id.text_comment_time);
        commentText = (TextView) contentView.findViewById(R.id.text_comment);
        nicknameText = (TextView) contentView.findViewById(R.id.text_nickname);
        amountText = (TextView) contentView.findViewById(R.id.text_amount);
        ImageView backImage = (ImageView) contentView.findViewById(R.id.image_title_back);
        backImage.setImageResource(R.drawable.ic_contact_back);
        backImage.setOnClickListener(this);
        // Hides the reset-session button of the shared title bar, which this screen does not use.
        contentView.findViewById(R.id.button_reset_session).setVisibility(View.GONE);
        titleText = (TextView) contentView.findViewById(R.id.text_title_name);
        titleText.setText("订单详情");
        orderCodeText = (TextView) contentView.findViewById(R.id.text_order_code);
        contactLayout = (LinearLayout) contentView.findViewById(R.id.layout_contact);
        seatText = (TextView) contentView.findViewById(R.id.text_seat);
        ticketCountText = (TextView) contentView.findViewById(R.id.text_ticket_count);
        createTimeText = (TextView) contentView.findViewById(R.id.text_create_time);
        projectNameText = (TextView) contentView.findViewById(R.id.text_project_name);
        venueNameText = (TextView) contentView.findViewById(R.id.text_venue_name);
        performTimeText = (TextView) contentView.findViewById(R.id.text_perform_time);
        mobileText = (TextView) contentView.findViewById(R.id.text_mobile);
        avatarImage = (ImageView) contentView.findViewById(R.id.image_avatar);
        statusText = (TextView) contentView.findViewById(R.id.text_order_status);
        callImage = (ImageView) contentView.findViewById(R.id.button_call);
        posterImage = (ImageView) contentView.findViewById(R.id.image_poster);

        // 点击监听事件
        contactLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        callImage.setOnClickListener(this);

        // Sent only when the intent carried an order with an id; otherwise no request is made and
        // the views keep their layout defaults.
        if (orderModel != null && orderModel.getId() != null) {
            requestOrderDetail(orderModel.getId()); // 请求订单详情
        }

        refundHintText = (TextView) contentView.findViewById(R.id.text_refund_hint);
        refundReasonText = (TextView) contentView.findViewById(R.id.text_refund_reason);
        refundAmountText = (TextView) contentView.findViewById(R.id.text_refund_amount);
    }

    /**
     * 填充订单详情
     */
    private void fillOrderDetail(OrderDetailModel orderDetail) {
        // 填充头像图片
        if (orderDetail.getBuy_user_img() != null) {
            // Loading is asynchronous through the shared loader; a null URL skips the call and
            // leaves the layout's default image.
            ImageLoader.getInstance().displayImage(orderDetail.getBuy_user_img(), avatarImage, userAvatarOptions,
                    imageLoadingListener);
        }
        // 填充横向海报图片
        if (orderDetail.getProject_horizontal_image() != null) {
            ImageLoader.getInstance().displayImage(orderDetail.getProject_horizontal_image(), posterImage, posterOptions,
                    imageLoadingListener);
        }

        // 格式化下单时间
        if (orderDetail.getOrder_create_time() != null && !"".equals(orderDetail.getOrder_create_time().trim())) {
            // Blank or whitespace-only creation times are skipped, so formatDate never receives
            // them.
            createTimeText.setText(DateFormatUtil.formatDate(orderDetail.getOrder_create_time()));
        }
        // 格式化订单编号
        if (orderDetail.getOrder_code() != null) {
            orderCodeText.setText("订单号：" + orderDetail.getOrder_code());
        }
        if (orderDetail.getProject_name() != null) {
            projectNameText.setText(orderDetail.getProject_name());
        }
        // is_no_seat "0" is a seated order that shows its seat info and always one ticket; "1"
        // shows a random seat and ticket_nums, e.g. 3 gives 3张; any other value leaves both views
        // untouched.
        if ("0".equals(orderDetail.getIs_no_seat())) { // 有座
            if (orderDetail.getTicket_seat_info() != null) {
                seatText.setText(orderDetail.getTicket_seat_info());
            }
            ticketCountText.setText("1张");
        } else if ("1".equals(orderDetail.getIs_no_seat())) { // 无座
            seatText.setText("随机");
            ticketCountText.setText(orderDetail.getTicket_nums() + "张");
        }
        if (orderDetail.getOrder_amount() != null) {
            // Wraps the amount as text, e.g. 120.5 becomes ￥120.5元.
            amountText.setText("￥" + orderDetail.getOrder_amount() + "元");
        }
        if (orderDetail.getVenue_name() != null) {
            venueNameText.setText(orderDetail.getVenue_name());
        }
        if (orderDetail.getPerform_start_time() != null) {
            performTimeText.setText(DateFormatUtil.formatDate(orderDetail.getPerform_start_time()));
        }
        if (orderDetail.getBuy_user_nickname() != null) {
            nicknameText.setText(orderDetail.getBuy_user_nickname());
        }
        if (orderDetail.getBuy_user_mobile() != null) {
            mobileText.setText(orderDetail.getBuy_user_mobile());
        }

        // 格式化评论时间
        if (orderDetail.getComment_time() != null) {
            // Puts five spaces between the formatted comment time and the label.
            commentTimeText.setText(DateFormatUtil.formatTime(orderDetail.getComment_time()) + "     " + "评论");
        }
        // 评论内容
        if (orderDetail.getComment() != null) {
            commentText.setText(orderDetail.getComment());
        }
        // 评论状态
        if (orderDetail.getComment_status() != null) {
            // Codes 1, 2 and 3 map to good, neutral and bad; any other code leaves the text that
            // was already there.
            if (orderDetail.getComment_status().equals("1")) {
                commentStatusText.setText("好评");
            } else if (orderDetail.getComment_status().equals("2")) {
                commentStatusText.setText("中评");
            }
            if (orderDetail.getComment_status().equals("3")) {
                commentStatusText.setText("差评");
            }
        }
        // 配送方式
        if (orderDetail.getDelivery_mode() != null) {
            // Mode 1 shows the order code, delivery and shipping layouts; 2 shows shipping only; 3
            // hides both; any other mode only shows the order code and leaves both layouts as they
            // were.
            if (orderDetail.getDelivery_mode().equals("1")) { // 快递配送
                deliveryModeText.setText("快递配送");
                orderCodeText.setVisibility(View.VISIBLE);
                deliveryLayout.setVisibility(View.VISIBLE);
                shippingLayout.setVisibility(View.VISIBLE);
            } else if (orderDetail.getDelivery_mode().equals("2")) { // 上门自提
                deliveryModeText.setText("上门自提");
                shippingLayout.setVisibility(View.VISIBLE);
                deliveryLayout.setVisibility(View.GONE);
            } else if (orderDetail.getDelivery_mode().equals("3")) { // 当面交易
                deliveryModeText.setText("当面交易");
                shippingLayout.setVisibility(View.GONE);
                deliveryLayout.setVisibility(View.GONE);
            } else {
                orderCodeText.setVisibility(View.VISIBLE);
            }
        }

        // A null express name or address shows 无 instead of leaving earlier text in place.
        if (orderDetail.getExpress_name() != null) { // 快递公司名称
            expressNameText.setText(orderDetail.getExpress_name());
        } else { // 无
            expressNameText.setText("无");
        }

        if (orderDetail.getAddress_info() != null) { // 收货地址
            addressText.setText(orderDetail.getAddress_info());
        } else { // 无
            addressText.setText("无");
        }

        if (orderDetail.getOrder_status() != null) { // 订单状态
            // The status arrives as a string; text that is not an integer makes parseInt throw
            // NumberFormatException.
            int orderStatus = Integer.parseInt(orderDetail.getOrder_status());
            statusText.setText(getStatusText(orderStatus));
        }

        // 如果可以操作退款
        if (orderDetail.getIs_enable_handle_refuned() != null && orderDetail.getIs_enable_handle_refuned()) {
            refundReasonLayout.setVisibility(View.VISIBLE); // 退款状态可见
            refundReasonText.setText(orderDetail.getRefuned_reason()); // 退款理由
            // A null refund amount gives empty text rather than the literal null after the
            // currency sign.
            refundAmountText.setText(orderDetail.getRefuned_amount() != null ? "￥" + orderDetail.getRefuned_amount()
                    : ""); // 退款金额
            agreeRefundButton.setVisibility(View.VISIBLE);
            rejectRefundButton.setVisibility(View.VISIBLE);
            refundHintText.setVisibility(View.VISIBLE);
            agreeRefundButton.setOnClickListener(this);
            rejectRefundButton.setOnClickListener(this);
        } else { // 如果不可操作退款，不显示退款信息
            // Hides the whole refund container as well; the refundable branch above does not
            // change the container's visibility.
            refundContainer.setVisibility(View.GONE);
            refundReasonLayout.setVisibility(View.GONE); // 退款状态不可见
            agreeRefundButton.setVisibility(View.GONE);
            rejectRefundButton.setVisibility(View.GONE);
            refundHintText.setVisibility(View.GONE);
        }

        // 发货按钮
        if (orderDetail.getIs_has_send_good() != null && orderDetail.getIs_has_send_good()) { // 有发货按钮
            // When shown, is_enable_send_good decides between an enabled orange button wired to
            // onClick and a disabled gray one.
            sendGoodsButton.setVisibility(View.VISIBLE);
            // 如果可以发货
            if (orderDetail.getIs_enable_send_good()) {
                sendGoodsButton.setOnClickListener(this);
                sendGoodsButton.setEnabled(true);
                sendGoodsButton.setBackgroundResource(R.drawable.bg_light_orange_selector);
            } else { // 灰显
                sendGoodsButton.setEnabled(false);
                sendGoodsButton.setBackgroundResource(R.drawable.bg_gray_corner);
            }
        } else { // 没发货按钮
            sendGoodsButton.setVisibility(View.GONE);
        }
    }

    /**
     * 退款请求
     */
    private void requestRefund(String handFlag) {
        // Closes the popup before sending. Request code 3025 carries the order id, the amount
        // text, the ticket count text and the recycle flag.
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
        RefundCallback callback = new RefundCallback(this);
        httpManager.client.request(3025, true, callback, orderModel.getId(), refundAmountInput,
                refundQuantityInput, handFlag);
    }

    /**
     * 发货请求
     */
    private void requestDelivery(String orderCode, String expressName, String logisticsNumber) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        DeliveryCallback callback = new DeliveryCallback(this);
        // Request code 3013 takes the order code, courier name and waybill number, with the
        // callback as the last argument.
        httpManager.client.request(3013, true, orderCode, expressName, logisticsNumber, callback);
    }

    /**
     * 创建图片显示选项
     */
    private void buildDisplayOptions() {
        // 订单详情页面头像
        userAvatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.pic_default_user_small)
                .showImageOnFail(R.drawable.pic_default_user_small).cacheInMemory(true).cacheOnDisc(true).build();
        // 订单详情页面海报
        posterOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.pic_default_project_horizontal)
                .showImageOnFail(R.drawable.pic_default_project_horizontal).cacheInMemory(true).cacheOnDisc(true).build();
    }

    /**
     * 订单详情数据请求
     *
     * @param orderId 订单Id
     */
    private void requestOrderDetail(String orderId) {
        OrderDetailCallback callback = new OrderDetailCallback(this);
        // Request code 3014 with the order id; OrderDetailCallback is given this fragment.
        httpManager.client.request(3014, true, callback, orderId);
    }

    /**
     * 拒绝退款请求
     */
    private void requestRejectRefund() {
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
        RejectRefundCallback callback = new RejectRefundCallback(this);
        // Request code 3026 with the order id and the reason that submitAction has already
        // checked.
        httpManager.client.request(3026, true, callback, orderModel.getId(), refuseReason);
    }

    /**
     * onClick sets this to "1" on confirm and "0" on cancel just before passing it to
     * submitAction.
     */
    private String handleFlag = "0"; // 回收标记：1回收并上架，0不回收

    /**
     * 提交动作
     */
    public void submitAction(int popAction, String handleFlag) {  // 0：退款，1：拒绝退款，2：发货
        // Only actions 0 and 1 are handled here; send-goods is validated in onClick instead, so
        // any other value does nothing.
        switch (popAction) {
            case 0: // 退款 -- 回收上架
                // Checks run in order: amount present, numeric, above 0 and not above the order
                // amount; then quantity present, above 0 when recycling, and not above
                // ticket_nums. Each failure shows one tip and sends nothing; e.g. amount 50 on a
                // 40 order stops with the too-large tip.
                refundAmountInput = popupInputOne.getText().toString(); // 退款填入金额
                refundQuantityInput = popupQuantityEdit.getText().toString(); // 退票填入数量
                if (refundAmountInput == null || "".equals(refundAmountInput.trim())) {
                    DialogUtil.showTip(hostActivity,"请填写退款金额！");
                } else { // 请求退款
                    if (!NumberCheckUtil.isNumber(refundAmountInput.trim())) {
                        DialogUtil.showTip(hostActivity, "请填写正确的金额！");
                    } else if(new Double(refundAmountInput)<=0){
                        DialogUtil.showTip(hostActivity,"请填写退款金额！");
                    } else if(new Double(refundAmountInput)>new Double(orderDetail.getOrder_amount())) {
                        DialogUtil.showTip(hostActivity,"填写金额不可大于退款金额！") ;
                    }else {
                        if(DialogUtil.isEmpty(refundQuantityInput)) {
                            DialogUtil.showTip(hostActivity, "请填写退票数量！");
                        } else if("1".equals(handleFlag) && new Integer(refundQuantityInput) <=0){
                            DialogUtil.showTip(hostActivity, "回收并上架，退票数量需大于0！");
                        } else if(new Integer(refundQuantityInput)>new Integer(orderDetail.getTicket_nums())) {
                            DialogUtil.showTip(hostActivity, "填写退票数量不应大于退款票品总数量");
                        }else {
                            requestRefund(handleFlag); // 请求退款
                        }
                    }
                }
                break;
            case 1: // 拒绝退款
                // The reason must be non-blank and at most 150 characters; e.g. a 151-character
                // reason shows the limit tip and sends nothing.
                refuseReason = popupInputOne.getText().toString();
                if (refuseReason == null || "".equals(refuseReason.trim())) {
                    DialogUtil.showTip(hostActivity,"请填写拒绝退款理由！");

                } else { // 请求拒绝退款
                    if (refuseReason.length() >= 0 && refuseReason.length() <= 150) {
                        requestRejectRefund();
                    } else {
                        DialogUtil.showTip(hostActivity,"退款理由,输入达到上限!") ;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        // This plain intent is used only by the call-icon case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.image_title_back: // 返回
                hostActivity.finish();
                hostActivity.overridePendingTransition(R.anim.entry_anim, R.anim.exit_anim);
                break;
            case R.id.layout_contact: // 联系买家电话进行通信
                if (orderDetail.getBuy_user_mobile() != null && !"".equals(orderDetail.getBuy_user_mobile().trim())) {
                    // ACTION_CALL dials straight away and needs the CALL_PHONE permission; it is
                    // sent only when the buyer mobile is non-blank.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderDetail.getBuy_user_mobile()));
                    startActivity(callIntent);
                }
                break;
            case R.id.button_call: // 联系买家电话
                // Puts a tel: URI for the buyer mobile on the plain intent and starts it.
                intent.setData(Uri.parse("tel:" + orderDetail.getBuy_user_mobile()));
                startActivity(intent);
                break;
            case R.id.button_agree_refund: // 同意退款
                // Each opening case sets popupAction first, then toggles the popup: tapping again
                // while it shows closes it, and the texts are reset either way.
                popupAction = 0;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else { // 显示
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                // In the refund popup, confirm means recycle and relist ("1") and cancel means no
                // recycling ("0"); both submit the refund, and neither only closes the popup.
                popupInputOne.setHint("0");
                popupInputTwo.setHint("");

                popupInputTwo.setVisibility(View.GONE);

                popupTitleText.setText("退款金额");
                popupConfirmButton.setVisibility(View.VISIBLE);
                popupCancelButton.setVisibility(View.VISIBLE);
                popupConfirmButton.setText("回收并上架");
                popupCancelButton.setText("不回收");

                popupOptionsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.button_reject_refund: // 拒绝退款
                popupAction = 1;
                popupInputTwo.setVisibility(View.GONE);

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else { // 显示
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                // Only this case clears the first input; the refund and send-goods cases keep
                // whatever text it already holds.
                popupInputOne.setText("");
                popupInputOne.setHint("请输入退款理由....");
                popupInputTwo.setHint("");
                popupTitleText.setText("拒绝理由");

                popupConfirmButton.setText("确定");
                popupConfirmButton.setVisibility(View.VISIBLE);
                popupCancelButton.setVisibility(View.GONE);

                popupOptionsLayout.setVisibility(View.GONE);
                break;
            case R.id.button_send_goods: // 发货
                popupAction = 2;
                // Send-goods reveals the second input for the waybill number, which the other two
                // cases hide.
                popupInputTwo.setVisibility(View.VISIBLE);

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else { // 显示
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                popupInputOne.setHint("快递公司");
                popupInputTwo.setHint("运单号");
                popupTitleText.setText("发货");
                popupConfirmButton.setVisibility(View.VISIBLE);
                popupConfirmButton.setText("确定");
                popupCancelButton.setVisibility(View.GONE);
                break;
            // The reject and send-goods cases hide this button, so it is reached from the refund
            // popup, where it submits without recycling.
            case R.id.button_popup_cancel:
                handleFlag = "0";
                submitAction(popupAction, handleFlag);
                break;
            case R.id.button_popup_confirm: // 确定按钮
                // Send-goods checks the courier name and then the waybill number here and sends
                // them with orderDetail's order code; other actions go to submitAction with flag
                // "1", which the rejection path ignores.
                if (popupAction == 2) { // 发货
                    courierName = popupInputOne.getText().toString();
                    courierOrderNo = popupInputTwo.getText().toString();
                    if (courierName == null || "".equals(courierName.trim())) {
                        DialogUtil.showTip(hostActivity,"请填写快递公司！");
                    } else if (courierOrderNo == null || "".equals(courierOrderNo.trim())) {
                        DialogUtil.showTip(hostActivity,"请填写运单号！");
                    } else {
                        requestDelivery(orderDetail.getOrder_code(), courierName, courierOrderNo);
                    }
                } else { // 退款
                    handleFlag = "1";
                    submitAction(popupAction,handleFlag);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so orderModel and the image options exist when bindViews sends
        // the detail request.
        hostActivity = (OrderDetailActivity) getActivity();
        orderModel = (OrderModel) hostActivity.getIntent().getSerializableExtra(OrderModel.class.getName());
        hostActivity.overridePendingTransition(R.anim.entry_anim, R.anim.exit_anim);
        initDisplayOptions(); // 初始化显示选项
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Assigned to the contentView field and handed to bindViews, which wires every control
        // before the view is returned.
        contentView = inflater.inflate(R.layout.order_detail_turn_ticket_layout, container, false);
        bindViews(contentView); // 绑定UI
        return contentView;
    }

    /**
     * Like the earlier overrides, these only delegate to the superclass and add no behaviour.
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
