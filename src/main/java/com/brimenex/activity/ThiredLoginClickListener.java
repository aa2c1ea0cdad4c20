/*
 * Handles the third-party binding screen. The code button checks the phone field, starts the
 * countdown and sends an SMS code. Back closes the screen. Bind checks the nickname, phone and
 * code, then shows the loading dialog and sends the register request with the third-party data
 * kept on the activity.
 */
package com.brimenex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brimenex.R;
import com.brimenex.util.ToastUtil;

class ThiredLoginClickListener implements View.OnClickListener {
	final ThiredLoginActivity activity;
	ThiredLoginClickListener(ThiredLoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Intent();
		switch (v.getId()) {
		case R.id.getCodeText:
			if(TextUtils.isEmpty(activity.mobileEdit.getText())){
				ToastUtil.show(activity, "手机号不能为空！");
				return;
			}
			// The countdown starts before the SMS request, so the button stays locked for the full
			// countdown even if sending fails.
			activity.countDownTimer.start();
			activity.sendSmsCode(activity.mobileEdit.getText().toString(), "1");
			
			break;
		case R.id.backButton:
			activity.finish();
			break;
		case R.id.bindButton:
			// Each empty field stops the request with its own toast, checked in the order
			// nickname, phone, code.
			if (activity.nicknameEdit.length() <= 0) {
				ToastUtil.show(activity, "请输入昵称！");
				return;
			}
			if (activity.mobileEdit.length() <= 0) {
				ToastUtil.show(activity, "请输入手机号码！");
				return;
			}
			if(TextUtils.isEmpty(activity.codeEdit.getText())){
				ToastUtil.show(activity, "验证码不能为空！");
				return;
			}
			if (activity.nicknameEdit.length() == 0
					|| activity.mobileEdit.length() == 0 )
				return;
			activity.loadingDialog.show();
			activity.requestContext.sender.requestThirdPartyRegister(
					4600,
					true,
					activity.bindCallback,
					activity.mobileEdit.getText().toString(),
					activity.codeEdit.getText().toString(),
					activity.nicknameEdit.getText().toString(),
					activity.requestModel.getUser_img(),
					activity.requestModel.getThird_login_id(),
					activity.nicknameText.getText().toString(),
					activity.requestModel.getSource());
			break;

		}
	}

}
