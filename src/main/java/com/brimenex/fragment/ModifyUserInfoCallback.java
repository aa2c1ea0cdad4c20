/*
 * Handles an avatar upload reply. A non-empty image URL becomes the current user's image, a
 * success toast is shown, and the local file at fragment.imagePath is deleted if it exists. A null
 * or empty URL shows a failure toast with errMsg.
 */
package com.brimenex.fragment;

import android.util.Log;

import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.BinaryCallback;
import com.brimenex.util.ToastUtil;

import java.io.File;

class ModifyUserInfoCallback extends BinaryCallback {

	final ModifyUserInfoFragment fragment;

	ModifyUserInfoCallback(ModifyUserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBinaryResult(int requestCode, String imgUrl, String errMsg) {
		if (imgUrl != null && !"".equals(imgUrl)) {
			MyApplication.getInstance().currentUser.setUser_image(imgUrl);
			ToastUtil.show(fragment.activity, "修改头像成功");
			// Deletion happens only on the success path, so a failed upload leaves the local image
			// file in place.
			if (!ToastUtil.isEmpty(fragment.imagePath)) {
				File file = new File(fragment.imagePath);
				if (file.exists()) {
					file.delete();
					Log.i("zyy", "删除文件成功:" + fragment.imagePath);
				} else {
					Log.i("zyy", "文件没找到");
				}
			}
		} else {
			ToastUtil.show(fragment.activity, "修改头像失败,原因:" + errMsg);
		}
	}
}
