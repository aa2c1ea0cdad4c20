/*
 * Handles the server reply to a nickname change. It dismisses the loading dialog. On a non-null
 * result it stores the new nickname on the current user, shows a success toast and closes the
 * activity with a back transition; otherwise it shows a failure toast.
 */
package com.brimenex.fragment;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.KeyCallback;
import com.brimenex.util.ToastUtil;

class ModifyNicknameCallback extends KeyCallback {

	private final String nickname;

	final ModifyNicknameFragment fragment;

	ModifyNicknameCallback(ModifyNicknameFragment fragment, final String nickname) {
		this.fragment = fragment;
		this.nickname = nickname;
	}

	@Override
	public void onKeyResult(int requestCode, String result, String errMsg) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		if (result != null) {
			// The nickname comes from the constructor, not from result, so the caller must pass
			// the value that was sent.
			MyApplication.getInstance().currentUser.setUser_nickname(nickname);
			ToastUtil.show(fragment.activity, "修改昵称成功！");
			fragment.activity.finish();
			fragment.activity.overridePendingTransition(R.anim.activity_back_in,
					R.anim.activity_trans_out);
		} else {
			ToastUtil.show(fragment.activity, "修改昵称失败！");
		}
	}
}
