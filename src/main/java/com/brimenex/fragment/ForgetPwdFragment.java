/*
 * Collects a phone number, an SMS code and a new password entered twice, checks them on the device
 * and sends a password reset request. onCreate stores the ForgetPwdActivity, plays the slide
 * animation and builds a countdown timer and a loading dialog. onCreateView wires the get-code
 * text and the submit button to onClick. Tapping get-code checks the phone, starts the countdown
 * and calls requestCode; submit runs its checks in order, shows the dialog and calls
 * resetPassword. Responses go to SmsCodeCallback and ForgetPwdCallback, which are both given this
 * fragment.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.ForgetPwdActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.util.ToastUtil;

public class ForgetPwdFragment extends BaseFragment implements View.OnClickListener {

	ForgetPwdActivity activity;
	EditText phoneEdit; 
	EditText newPwdEdit; 
	EditText codeEdit; 
	EditText confirmPwdEdit; 
	TextView getCodeView; 
	private Button submitButton;
	CountDownButtonTimer codeTimer; 
	LoadingDialog progressDialog;

	private void init(){
		// init runs from onCreate after activity is set, so LoadingDialog.create gets a real
		// activity and both objects exist before any click can reach onClick.
		this.codeTimer = new CountDownButtonTimer(this, 30000L, 1000L);
		this.progressDialog=LoadingDialog.create(this.activity);
	}

	private void initViews(View view) {
		ImageView backView=((ImageView)view.findViewById(R.id.btn_left));
		backView.setImageResource(R.drawable.btn_back_select);
		backView.setOnClickListener(this);
		view.findViewById(R.id.btn_right).setVisibility(View.GONE);
		((TextView)view.findViewById(R.id.tv_title)).setText("忘记密码");
		this.phoneEdit=((EditText)view.findViewById(R.id.et_tel));
		this.codeEdit=((EditText)view.findViewById(R.id.et_vcode));
		this.newPwdEdit=((EditText)view.findViewById(R.id.et_pwd));
		this.confirmPwdEdit=((EditText)view.findViewById(R.id.et_pwd2));
		this.getCodeView=((TextView)view.findViewById(R.id.tv_getcode));
		this.submitButton=((Button)view.findViewById(R.id.bt_submit));
		this.getCodeView.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	void requestCode(String phone, String type){
		SmsCodeCallback smsCodeCallback=new SmsCodeCallback(this);
		// The second argument is a type code; the only caller in this class, the get-code click,
		// always passes "6".
		ApiManager.getInstance().requestContext.sender.requestPair(1023,true, smsCodeCallback, phone, type);	}

	private void resetPassword(String phone, String password, String code){
		ForgetPwdCallback forgetCallback=new ForgetPwdCallback(this);
		// Sends phone, new password and code in that order; the confirmation copy is not sent,
		// because submit has already required it to equal the password.
		ApiManager.getInstance().requestContext.sender.requestTriple(2006,true, forgetCallback, phone, password, code);		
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
		// All four fields are read and trimmed on every click, the back button included, so a
		// password typed as spaces only counts as empty in the checks below.
		String phone=this.phoneEdit.getText().toString().trim();		
		String password=this.newPwdEdit.getText().toString().trim();
		String code=this.codeEdit.getText().toString().trim();
		String confirPwd=this.confirmPwdEdit.getText().toString().trim();
		switch(v.getId()){
		case R.id.btn_left:
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		case R.id.bt_submit:
			// The checks run in screen order and stop at the first failure, which clears that
			// field and moves focus to it so only that entry needs retyping.
			if(TextUtils.isEmpty(phone)){
				ToastUtil.show(this.activity, "手机号不能为空!");
				this.phoneEdit.setText("");
				this.phoneEdit.setFocusable(true);
				this.phoneEdit.requestFocus();
				return;
			}
			// Only the trimmed length is tested, so any 11 characters pass here.
			if(phone.length()!=11){
				ToastUtil.show(this.activity, "手机号码有误，请检查!");
				this.phoneEdit.setText("");
				this.phoneEdit.setFocusable(true);
				this.phoneEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(code)){
				ToastUtil.show(this.activity, "验证码不能为空!");
				this.codeEdit.setText("");
				this.codeEdit.setFocusable(true);
				this.codeEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(password)){
				ToastUtil.show(this.activity, "新密码不能为空!");
				this.newPwdEdit.setText("");
				this.newPwdEdit.setFocusable(true);
				this.newPwdEdit.requestFocus();
				return;
			}
			// Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
			if(password.length()<6||password.length()>16){
				ToastUtil.show(this.activity, "请输入6-16位密码!");
				this.newPwdEdit.setText("");
				this.newPwdEdit.setFocusable(true);
				this.newPwdEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(confirPwd)){
				ToastUtil.show(this.activity, "请再次输入新密码!");
				this.confirmPwdEdit.setText("");
				this.confirmPwdEdit.setFocusable(true);
				this.confirmPwdEdit.requestFocus();
				return;
			}
			// The same length test runs on the confirmation, so a short copy is reported on its
			// own field before the two passwords are compared.
			if(confirPwd.length()<6||confirPwd.length()>16){
				ToastUtil.show(this.activity, "请输入6-16位密码!");
				this.confirmPwdEdit.setText("");
				this.confirmPwdEdit.setFocusable(true);
				this.confirmPwdEdit.requestFocus();
				return;
			}
			// A mismatch clears only the confirmation and keeps the new password already typed.
			if(!password.equals(confirPwd)){
				ToastUtil.show(this.activity, "两次密码输入不一致，请重新输入!");
				this.confirmPwdEdit.setText("");
				this.confirmPwdEdit.setFocusable(true);
				this.confirmPwdEdit.requestFocus();
				return;
			}
			// The dialog is shown before the request is sent; nothing in this class dismisses it.
			this.progressDialog.show();
			resetPassword(phone, password, code);
			break;
		case R.id.tv_getcode:
			if(TextUtils.isEmpty(phone)){
				ToastUtil.show(this.activity, "手机号不能为空!");
				this.phoneEdit.setText("");
				this.phoneEdit.setFocusable(true);
				this.phoneEdit.requestFocus();
				return;
			}
			if(phone.length()!=11){
				ToastUtil.show(this.activity, "手机号码有误，请检查!");
				this.phoneEdit.setText("");
				this.phoneEdit.setFocusable(true);
				this.phoneEdit.requestFocus();
				return;
			}
			// The countdown starts as soon as the phone passes its checks, before the code request
			// has any result.
			this.codeTimer.start();
			requestCode(phone, "6");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = ((ForgetPwdActivity)getActivity());
		// Uses the same animation pair that the back button uses when it finishes the activity.
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_forget_pwd,container,false);
		initViews(rootView);
		return rootView;
	}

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
