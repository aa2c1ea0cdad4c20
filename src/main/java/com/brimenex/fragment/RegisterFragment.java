/*
 * Collects a phone number, an SMS code and a password entered twice to create an account. The
 * send-code link starts a countdown and asks the server to text a code. The register button checks
 * the fields in a fixed order and stops at the first failure with a toast and focus on that field;
 * if all pass, it shows a loading dialog and submits. Both requests go through the shared
 * ApiManager sender, each with a callback handed this fragment.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.RegisterActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;

public class RegisterFragment extends BaseFragment implements OnClickListener{
	/**
	 * 手机号输入框
	 */
	EditText phoneEdit;
	/**
	 *  验证码输入框
	 */
	EditText codeEdit;
	/**
	 * 密码输入框
	 */
	private EditText passwordEdit;
	/**
	 * 确认密码输入框
	 */
	private EditText confirmPasswordEdit;
	/**
	 * 发送验证码txt
	 */
	TextView sendCodeView;
	/**
	 * 注册按钮
	 */
	Button registerButton;
	/**
	 * 手机号
	 */
	String phone = "";
	/**
	 * 验证码
	 */
	String code = "";
	/**
	 * 密码
	 */
	String password = "";
	/**
	 * 确认密码
	 */
	String confirmPassword = "";
	
	/**
	 * 活动
	 */
	RegisterActivity activity;
	/**
	 * 倒计时
	 */
	private RegisterCountDownTimer countDownTimer;
	/**
	 * 加载等待框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 后退图标
	 */
	ImageView backIcon;
	/**
	 * 标题textview
	 */
	TextView titleView;
	
	/**
	 * 构造定时器对象和加载等待框对象
	 */
	private void initTimerAndDialog() {
		// The timer is built once and restarted by each send-code tap. The loading dialog needs
		// the host activity, so onCreate assigns activity before calling this.
		countDownTimer = new RegisterCountDownTimer(this, 30000L, 1000L);
		loadingDialog = LoadingDialog.create(activity);
	}
	
	/**
	 * 
	 * 请求服务器发送短信验证码
	 * 
	 * @param phone
	 *            手机号
	 * @param type
	 *            发送模板的类型
	 */
	private void requestSmsCode(String phone, String type) {
		// The type argument is passed through unchanged as the SMS template type.
		RegisterSmsCallback callback = new RegisterSmsCallback(this);
		ApiManager.getInstance().requestContext.sender.requestPair(1023, true, callback, phone, type);
	}

	/**
	 * 注册
	 * 
	 * @param phone
	 *            手机号
	 * @param code
	 *            验证码
	 * @param pwd
	 *            密码
	 */
	private void submitRegister(String phone, String code, String pwd) {
		// The dialog is shown before sending. The request carries the phone, the code and the
		// password field, which onClick has just filled.
		loadingDialog.show();
		RegisterCallback callback = new RegisterCallback(this);
		ApiManager.getInstance().requestContext.sender.requestTripleQuery(1021, true, callback, phone, code,
				this.password);
	}
	
	
	/**
	 * Binds the title bar (back icon, hidden right item, title text) and the form fields. Only the
	 * back icon, the send-code view and the register button get this fragment as their click
	 * listener.
	 */
	public void initViews(View view) {
		view.findViewById(R.id.v_line_no1).setVisibility(View.INVISIBLE);
		backIcon = (ImageView) view.findViewById(R.id.left);
		backIcon.setImageResource(R.drawable.sub_back);
		backIcon.setOnClickListener(this);
		view.findViewById(R.id.right).setVisibility(View.GONE);
		titleView = (TextView) view.findViewById(R.id.center);
		titleView.setText("注册");
		phoneEdit = (EditText) view.findViewById(R.id.edit_phone);
		codeEdit = (EditText) view.findViewById(R.id.edit_code);
		passwordEdit = (EditText) view.findViewById(R.id.edit_pwd);
		confirmPasswordEdit = (EditText) view.findViewById(R.id.edit_pwd_confirm);
		sendCodeView = (TextView) view.findViewById(R.id.tv_send_code);
		registerButton = (Button) view.findViewById(R.id.btn_register);
		sendCodeView.setOnClickListener(this);
		registerButton.setOnClickListener(this);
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
		new Intent();
		// All four inputs are read even for the back button, so the later checks see the current
		// text.
		phone = phoneEdit.getText().toString();
		code = codeEdit.getText().toString();
		password = passwordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();

		switch (v.getId()) {
		case R.id.left:
			activity.finish();
			activity.overridePendingTransition(R.anim.close_enter,
					R.anim.close_exit);
			break;

		case R.id.tv_send_code:
			// 验证码
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(activity, "手机号不能为空！");
				return;
			}
			// The countdown starts before the request is sent, whatever the request's outcome.
			// Here the phone is checked only for emptiness, not for length.
			countDownTimer.start();
			requestSmsCode(phone, "1");
			break;
		case R.id.btn_register:
			// 注册
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(activity, "手机号不能为空!");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			// The length is counted without trimming: "1380013800" (10 digits) fails and clears
			// the field, while any 11 characters pass.
			if (phone.length() != 11) {
				ToastUtil.show(activity, "手机号码有误，请检查!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(activity, "验证码不能为空!");
				codeEdit.setFocusable(true);
				codeEdit.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtil.show(activity, "密码不能为空!");
				passwordEdit.setFocusable(true);
				passwordEdit.requestFocus();
				return;
			}
			// The range is 6 to 16 characters inclusive: "abc12" fails and is cleared, while
			// "abc123" passes.
			if (password.length() < 6 || password.length() > 16) {
				ToastUtil.show(activity, "请输入6-16位密码!");
				passwordEdit.setText("");
				passwordEdit.setFocusable(true);
				passwordEdit.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtil.show(activity, "确认密码不能为空!");
				confirmPasswordEdit.setFocusable(true);
				confirmPasswordEdit.requestFocus();
				return;
			}
			if (confirmPassword.length() < 6 || confirmPassword.length() > 16) {
				ToastUtil.show(activity, "请输入6-16位确认密码!");
				confirmPasswordEdit.setText("");
				confirmPasswordEdit.setFocusable(true);
				confirmPasswordEdit.requestFocus();
				return;
			}
			// Checked last, after both lengths pass. For example, "abc123" against "abc124" clears
			// only the confirm field.
			if (!password.equals(confirmPassword)) {
				ToastUtil.show(activity, "两次密码输入不一致，请重新输入!");
				confirmPasswordEdit.setText("");
				confirmPasswordEdit.setFocusable(true);
				confirmPasswordEdit.requestFocus();
				return;
			}
			submitRegister(phone, code, password);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a RegisterActivity. It is assigned before initTimerAndDialog, which
		// uses it.
		activity = (RegisterActivity) this.getActivity();
		activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
		initTimerAndDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inherited rootView field holds the inflated layout that initViews binds.
		rootView = inflater.inflate(R.layout.fragment_register, container,false);

		initViews(rootView);
		return rootView;
	}

	/**
	 * This and the remaining lifecycle overrides only call super.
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
