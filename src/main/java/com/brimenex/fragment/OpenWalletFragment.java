/*
 * Runs the first step of opening a wallet: the user enters a phone number, an SMS code and a pay
 * password twice, and agrees to the protocol. The send-code button checks the phone number, starts
 * a 30-second countdown and requests a code. Submit checks the fields in a fixed order, shows a
 * toast for the first failure and focuses that field, and only when all checks pass shows the
 * loading dialog and sends the open-wallet request. Submission also needs the agreed flag, whose
 * checkbox change listener is handed this fragment. onCreate must run initHelpers before any
 * click, since the timer and dialog are created there.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.OpenWalletActivity;
import com.brimenex.activity.ProtocolActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.custom.view.ScrollCloseView;

/**
 * TODO: 描述:钱包步驟一 验证身份
 */
public class OpenWalletFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * 發送驗證碼
	 */
	Button sendCodeButton;
	/**
	 * 手機號
	 */
	EditText phoneEdit;
	/**
	 * 驗證碼
	 */
	EditText codeEdit;
	/**
	 * 密碼
	 */
	EditText payPasswordEdit;
	/**
	 * 確認密碼
	 */
	EditText confirmPasswordEdit;
	/**
	 * 同意協議
	 */
	CheckBox agreeCheckBox;
	/**
	 * 電子錢包協議
	 */
	TextView protocolText;
	/**
	 * 同意
	 */
	Button submitButton;
	/**
	 * Shown just before the open-wallet request.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Host activity, set in onCreate and used as Context and for finishing with animation.
	 */
	OpenWalletActivity activity;
	/**
	 * 短信倒計時
	 */
	private WalletCodeCountDownTimer countDownTimer;

	/**
	 * Starts false; the submit branch refuses to proceed until it is true.
	 */
	boolean agreed = false;

	/**
	 * Must run before any click handling, since send-code starts countDownTimer and submit shows
	 * loadingDialog.
	 */
	private void initHelpers() {
		loadingDialog = LoadingDialog.create(activity);
		// Counts down 30 × 1000 = 30000 ms in 1000 ms ticks, i.e. 30 ticks.
		countDownTimer = new WalletCodeCountDownTimer(this, 30 * 1000L, 1 * 1000L);
	}

	private void bindViews(View view) {
		((ScrollCloseView) view).setActivity(activity);
		ImageView leftBtn = (ImageView) view.findViewById(R.id.top_back_button);
		leftBtn.setImageResource(R.drawable.common_back_icon);
		leftBtn.setOnClickListener(this);
		View rightBtn = view.findViewById(R.id.top_left_button);
		// INVISIBLE hides the unused title button but keeps its space, which keeps the title
		// placed as before.
		rightBtn.setVisibility(View.INVISIBLE);
		((TextView) view.findViewById(R.id.top_title_text)).setText("开通钱包");
		sendCodeButton = (Button) view.findViewById(R.id.send_code_btn);
		sendCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) view.findViewById(R.id.phone);
		codeEdit = (EditText) view.findViewById(R.id.sms_code);
		payPasswordEdit = (EditText) view.findViewById(R.id.pay_password);
		confirmPasswordEdit = (EditText) view
				.findViewById(R.id.confirm_pay_password);
		agreeCheckBox = (CheckBox) view.findViewById(R.id.agree_chbox);
		protocolText = (TextView) view.findViewById(R.id.to_protocol);

		submitButton = (Button) view.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		protocolText.setOnClickListener(this);

		agreeCheckBox
				.setOnCheckedChangeListener(new WalletCheckChangeListener(this));
	}

	private void requestSmsCode(String mobile, String smsKey) {
		/*短信验证码 */
		SmsCodeCallback3 smsCodeCallback = new SmsCodeCallback3(this);
		// Request 1023 sends the mobile number with the fixed key "5".
		ApiManager.getInstance().requestContext.sender.requestPair(1023, true, smsCodeCallback, mobile, smsKey);
	}

	private void requestOpenWallet(String mobile, String smsCode, String password) {
		OpenWalletCallback openWalletCallback = new OpenWalletCallback(this);
		// Request 3005 sends mobile, SMS code and password in that order.
		ApiManager.getInstance().requestContext.sender.requestOption(3005, true, openWalletCallback, mobile, smsCode, password);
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
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		// All four fields are read on every click, including back and protocol taps.
		String mobile = phoneEdit.getText().toString();
		String code = codeEdit.getText().toString();
		String password = payPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		switch (v.getId()) {
		case R.id.top_back_button:
			activity.finish();
			activity.overridePendingTransition(R.anim.activity_slide_in_right,
					R.anim.activity_slide_out_right);
			break;
		case R.id.send_code_btn:
			if (TextUtils.isEmpty(mobile)) {
				ToastUtil.show(activity, "手机号不能为空！");
				phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
			}else if (mobile.length() != 11) {
				ToastUtil.show(activity, "手机号码有误，请检查!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
                phoneEdit.requestFocus();
			}else{
				// The countdown starts before the request is sent, whatever the request's result.
				countDownTimer.start();
				requestSmsCode(phoneEdit.getText().toString(), "5");
			}
			break;
		case R.id.submit:
                // Submit repeats the phone checks, then checks code, password, confirmation, match
                // and agreement in that order; only the first failure is reported.
                if (TextUtils.isEmpty(mobile)) {
    				ToastUtil.show(activity, "手机号不能为空！");
    				phoneEdit.setFocusable(true);
                    phoneEdit.requestFocus();
    			}else if (mobile.length() != 11) {
    				ToastUtil.show(activity, "手机号码有误，请检查!");
    				phoneEdit.setText("");
    				phoneEdit.setFocusable(true);
                    phoneEdit.requestFocus();
    			}else if(TextUtils.isEmpty(code)){
                    ToastUtil.show(activity, "验证码不能为空!");
                    codeEdit.setText("");
                    codeEdit.setFocusable(true);
                    codeEdit.requestFocus();
                }else if(TextUtils.isEmpty(password)){
                    ToastUtil.show(activity, "支付密码不能为空!");
                    payPasswordEdit.setFocusable(true);
                    payPasswordEdit.requestFocus();
                }else if(password.length() < 6 || password.length() > 16){
                    ToastUtil.show(activity, "请输入6-16位密码!");
                    payPasswordEdit.setText("");
                    payPasswordEdit.setFocusable(true);
                    payPasswordEdit.requestFocus();
                }else if(TextUtils.isEmpty(confirmPassword)){
                    ToastUtil.show(activity, "确认支付密码不能为空!");
                    confirmPasswordEdit.setFocusable(true);
                    confirmPasswordEdit.requestFocus();
                }else if(confirmPassword.length() < 6 || confirmPassword.length() > 16){
                    ToastUtil.show(activity, "请输入6-16位密码!");
                    confirmPasswordEdit.setText("");
                    confirmPasswordEdit.setFocusable(true);
                    confirmPasswordEdit.requestFocus();
                }else if(!password.equals(confirmPassword)){
                    ToastUtil.show(activity, "两次密码输入不一致，请重新输入!");
                    confirmPasswordEdit.setText("");
                    confirmPasswordEdit.setFocusable(true);
                    confirmPasswordEdit.requestFocus();
                }else if(!agreed){
                    ToastUtil.show(activity, "请选择同意电子钱包协议!");
                }else{
    				// The loading dialog is shown before the request goes out.
    				loadingDialog.show();
    				requestOpenWallet(mobile, code, password);
    			}
			break;
		case R.id.to_protocol:
			Intent intent = new Intent();
			// 设置跳转的class
			intent.setClass(activity, ProtocolActivity.class);
			// 开始跳转
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (OpenWalletActivity) getActivity();
		// Applies the slide-in animation as soon as the fragment is created.
		activity.overridePendingTransition(R.anim.activity_slide_in_right,
				R.anim.activity_slide_out_right);
		// Creates the dialog and timer before onCreateView binds the click handlers.
		initHelpers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.wallet_open_main, container, false);
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks once the fragment is destroyed.
		countDownTimer.cancel();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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
