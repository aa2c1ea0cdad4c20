/*
 * Drives a form for resetting a payment password through phone verification, reusing the parent
 * fragment's input fields, countdown timer, progress dialog and result callback. One click handler
 * reads and trims all four inputs, then branches on the clicked view: it requests an SMS code,
 * validates and submits the reset, or closes the activity. Submission goes ahead only after every
 * check passes, and the progress dialog is shown before the request starts. onActivityCreated also
 * prepares a one-button alert dialog with a fixed message.
 */
package com.brimenex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.util.DialogUtil;

public class WithDrawForgetFragment extends ForgetPwdFragment {
	private TextView messageView;
	private Button confirmButton;
	LoadingDialog dialog;

	/**
	 * Request 3030 posts mobile, code and new_password to the pay-password path
	 * (ApiUrls.RETRIEVE_PAY_PASSWORD_URL); the parent's ForgetPwdCallback shows the result.
	 */
	private void retrievePayPassword(String mobile, String newPassword, String code) {
		ForgetPwdCallback callback = new ForgetPwdCallback(this);
		ApiManager.getInstance().requestContext.sender.requestTriple(3030, true, callback, mobile, newPassword, code);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The alert is rebuilt each time the activity is created; hiding the cancel button leaves
		// confirm, wired to ConfirmClickListener, as its only action button.
		dialog= LoadingDialog.createAlert(getActivity());
		confirmButton = (Button) dialog.findViewById(R.id.alert_confirm_button);
		dialog.findViewById(R.id.alert_cancel_button).setVisibility(View.GONE);
		messageView=(TextView) dialog.findViewById(R.id.alert_content_divider);
		messageView.setText("提现申请已成功，请等待审核！");
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// All four fields are read before the switch, so the back button reads them too; trimming
		// means a value of only spaces counts as empty.
		String mobile = phoneEdit.getText().toString().trim();
		String new_pay_pwd = newPwdEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		String new_pay_pwd_again = confirmPwdEdit.getText().toString().trim();
		switch (v.getId()) {

		case R.id.tv_getcode:// 获取验证码
			if(TextUtils.isEmpty(mobile)){
				DialogUtil.showMessage(getActivity(), "手机号不能为空!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			// Only the length is checked, so any 11 characters pass; a 10-digit entry such as
			// 1380013800 fails here and the field is cleared.
			if(mobile.length()!=11){
				DialogUtil.showMessage(getActivity(), "手机号码有误，请检查!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			// The countdown starts before requestCode is called, so it runs even if the code
			// request then fails.
			codeTimer.start();
           //发送验证码
			requestCode(mobile, "6");
			break;

		case R.id.bt_submit:// 确定修改
			// Checks run in a fixed order: phone, code, new password, confirmation, then match.
			// The first failure shows a message, clears and focuses only that field, and returns
			// without sending anything.
			if(TextUtils.isEmpty(mobile)){
				DialogUtil.showMessage(getActivity(), "手机号不能为空!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			if(mobile.length()!=11){
				DialogUtil.showMessage(getActivity(), "手机号码有误，请检查!");
				phoneEdit.setText("");
				phoneEdit.setFocusable(true);
				phoneEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(code)){
				DialogUtil.showMessage(getActivity(), "验证码不能为空!");
				codeEdit.setText("");
				codeEdit.setFocusable(true);
				codeEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(new_pay_pwd)){
				DialogUtil.showMessage(getActivity(), "新密码不能为空!");
				newPwdEdit.setText("");
				newPwdEdit.setFocusable(true);
				newPwdEdit.requestFocus();
				return;
			}
			// Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
			if(new_pay_pwd.length()<6||new_pay_pwd.length()>16){
				DialogUtil.showMessage(getActivity(), "请输入6-16位密码!");
				newPwdEdit.setText("");
				newPwdEdit.setFocusable(true);
				newPwdEdit.requestFocus();
				return;
			}
			if(TextUtils.isEmpty(new_pay_pwd_again)){
				DialogUtil.showMessage(getActivity(), "请再次输入新密码!");
				confirmPwdEdit.setText("");
				confirmPwdEdit.setFocusable(true);
				confirmPwdEdit.requestFocus();
				return;
			}
			if(new_pay_pwd_again.length()<6||new_pay_pwd_again.length()>16){
				DialogUtil.showMessage(getActivity(), "请输入6-16位密码!");
				confirmPwdEdit.setText("");
				confirmPwdEdit.setFocusable(true);
				confirmPwdEdit.requestFocus();
				return;
			}
			// On a mismatch only the confirmation field is cleared, so the new password the user
			// typed stays in place.
			if(!new_pay_pwd.equals(new_pay_pwd_again)){
				DialogUtil.showMessage(getActivity(), "两次密码输入不一致，请重新输入!");
				confirmPwdEdit.setText("");
				confirmPwdEdit.setFocusable(true);
				confirmPwdEdit.requestFocus();
				return;
			}
			// The dialog is shown just before the request, after every check has passed, so a
			// rejected form never shows it.
			progressDialog.show();
			retrievePayPassword(mobile, new_pay_pwd, code);
			break;

		case R.id.btn_left:// 返回
			// The slide animation is set right after finish so it applies to this screen's exit.
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;
		}
	}
}
