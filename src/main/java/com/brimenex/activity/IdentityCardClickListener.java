/*
 * Routes each click on the identity-card screen by view id. Back closes the screen with a slide
 * animation. The header icon checks the name, ID number and photo, then sends all three in one
 * binary request. The two upload buttons start the camera or the gallery for a result, and submit
 * sends a verified user on toward the wallet. All fields read here, such as the edit texts,
 * imageBytes, requestContext and popupWindow, live on the held activity.
 */
package com.brimenex.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.AppConstants;
import com.brimenex.util.ToastUtil;

import java.io.File;

class IdentityCardClickListener implements View.OnClickListener {
	final IdentityCardActivity activity;

	IdentityCardClickListener(IdentityCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the submit branch uses this intent.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.backButton:
			activity.finish();
			activity.overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
			break;
		case R.id.headerIcon:
			// The toast shows only when the text is non-null and trims to empty.
			if (activity.nameEdit.getText() != null
					&& "".equals(activity.nameEdit.getText().toString().trim())) {
				ToastUtil.show(activity, "请输入真实姓名!");
				return;
			}
			if (activity.idNumberEdit.getText() != null
					&& "".equals(activity.idNumberEdit.getText().toString()
							.trim())) {
				ToastUtil.show(activity, "请输入身份证号!");
				return;
			}
			// An empty or null photo stops the upload with a toast, so no request goes out without
			// image bytes.
			if (activity.imageBytes != null && activity.imageBytes.length > 0) {
				activity.requestContext.sender.requestBinaryPair(4100,
						true,
						activity.uploadCallback,
						activity.nameEdit.getText().toString().trim(),
						activity.idNumberEdit.getText().toString().trim(),
						activity.imageBytes);
			} else {
				ToastUtil.show(activity, "请上传身份证照片!");
				return;
			}
			break;
		case R.id.upload_camera_button:
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The folder is created before the camera starts so it has somewhere to write. The
			// fixed file name means each capture replaces the last one.
			File folder = new File(AppConstants.savePath);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri
					.fromFile(new File(folder.getPath(),
							"identity_type_icon.jpg")));
			// The activity's result handling gets 256 for the camera and 512 for the album.
			activity.startActivityForResult(getImageByCamera, 256);
			break;
		case R.id.upload_album_button:
			Intent intents = new Intent(Intent.ACTION_PICK, null);
			intents.setDataAndType(
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			activity.startActivityForResult(intents, 512);
			break;
		case R.id.submit_button:
			if (MyApplication.currentUser != null
					&& "true".equals(MyApplication.currentUser.getIs_operator())) {
				Toast.makeText(activity, "管理员不可操作！", Toast.LENGTH_SHORT).show();
				break;
			}
			// Boolean.parseBoolean ignores case, so "TRUE" also counts as verified. Any other
			// value, including null, shows the pending toast.
			if (MyApplication.currentUser != null
					&& MyApplication.currentUser.getUser_identity_status() != null
					&& Boolean.parseBoolean(MyApplication.currentUser
							.getUser_identity_status())) {
				if (MyApplication.currentUser != null && MyApplication.currentUser.getEwallet_status()) {
					intent.setClass(activity, WalletActivity.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, OpenWalletActivity.class);
					activity.startActivity(intent);
				}
			} else {
				ToastUtil.show(activity, "身份认证审核中，请等待..");
			}
			break;
		case R.id.cancel_button:
			activity.popupWindow.dismiss();
			break;
		case R.id.card_upload_text:
			activity.showPopup(v);
			break;
		default:
			break;
		}
		
	}

}
