/*
 * Finishes third-party binding. It closes the loading dialog if present. On a non-null result it
 * stores the user id, token and manager id in the application, marks binding done in preferences,
 * opens the main screen and closes this one. Otherwise it shows errMsg.
 */
package com.brimenex.activity;

import android.content.Intent;

import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ThirdPartyRegisterModel;
import com.brimenex.callback.ThirdPartyRegisterCallback;
import com.brimenex.util.ToastUtil;

class ThiredLoginRegisterCallback extends ThirdPartyRegisterCallback {
	final ThiredLoginActivity activity;
	ThiredLoginRegisterCallback(ThiredLoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onThirdPartyRegisterResult(int requestCode,
			ThirdPartyRegisterModel data, String errMsg) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}

			if (null != data && !"".equals(data)) {
				ToastUtil.show(activity, "绑定成功！");
				MyApplication.getInstance().currentUser.setId(data.getUser_id());
				MyApplication.getInstance().token = data.getToken();
				MyApplication.getInstance().managerId = data.getManager_id();
				// The flag is keyed by ThiredLoginActivity's class name. commit writes it
				// synchronously before the main screen starts.
				activity.prefsEditor.putBoolean(ThiredLoginActivity.class.getName(), true);
				activity.prefsEditor.commit();
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
			} else {
				ToastUtil.show(activity, "绑定失败，错误原因：" + errMsg);
			}
	}

}
