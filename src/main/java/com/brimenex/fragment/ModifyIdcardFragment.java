/*
 * Collects a phone number, SMS code, 18-character ID number and a cropped photo, then uploads them
 * in one request. The photo comes from a popup opened by iv_upload. Its camera or gallery button
 * starts an activity, onActivityResult sends the image to the system crop screen, and the crop
 * result becomes photoBytes, which is sent on submit, and a file under photoDir. The get-code
 * button starts a 30-second countdown and requests an SMS code for the entered number. onCreate
 * must run before initViews, because initViews uses the activity and photoDir fields that onCreate
 * sets.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.ModifyIdcardActivity;
import com.brimenex.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ModifyIdcardFragment extends BaseFragment implements OnClickListener{

	
	ModifyIdcardActivity activity;
	private EditText etPhone;
	private EditText etCode;
	private EditText etIdCard;
	private LinearLayout photoArea;
	private View popupView;
	public PopupWindow popupWindow;
	private Bitmap photoBitmap;
	/**
	 * JPEG bytes of the latest cropped bitmap, null until a crop returns a bitmap. bt_sure submits
	 * only when this is non-null and non-empty.
	 */
	private byte[] photoBytes;
	TextView tvGetCode;
	private ResendCodeTimer countDownTimer;
	private TextView tvSave;
	
	/**
	 * A total of 30000 ms with a 1000 ms interval gives 30 one-second ticks. The timer is created
	 * once here and restarted on each accepted get-code click.
	 */
	private void initCountDownTimer() {
		countDownTimer = new ResendCodeTimer(this,
				30000, 1000);
	}
	

    /**
     * Ends with a slash because savePhoto and initViews append "head.jpg" to it directly. It is
     * null until onCreate sets it.
     */
    private String photoDir;
	/**
	 * Writes to a fixed path in the app's private files (onCreate sets it), so other apps cannot
	 * read the identity photo, and overwrites any earlier file. Nothing is saved when external
	 * storage is not mounted. If the directory cannot be created, the FileNotFoundException is
	 * caught and the photo is still kept in memory.
	 */
	private void savePhoto(Bitmap bitmap) {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dirs = new File(photoDir);
			dirs.mkdirs();
			String filename = photoDir + "head.jpg";
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(filename);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// The stream is non-null only if opening the file succeeded. Flushing and closing
				// it in finally releases the file even if compress throws.
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	private void initViews(View mView) {
		ImageView backBtn = (ImageView) mView.findViewById(R.id.iv_header_back);
		tvSave = (TextView) mView
				.findViewById(R.id.tv_header_save);
		tvSave.setVisibility(View.VISIBLE);
		tvSave.setOnClickListener(this);
		backBtn.setImageResource(R.drawable.return_btn);
		backBtn.setOnClickListener(this);
		ImageView ivHeaderSearch = (ImageView) mView.findViewById(R.id.iv_header_search);
		ivHeaderSearch.setVisibility(View.GONE);
		TextView tvHeaderText = (TextView) mView
				.findViewById(R.id.tv_header_center_text);
		tvHeaderText.setText("身份认证");
		

		photoArea = (LinearLayout) mView.findViewById(R.id.ly_photoarea);
		etPhone = (EditText) mView.findViewById(R.id.et_phone);
		etCode = (EditText) mView.findViewById(R.id.et_code);
		etIdCard = (EditText) mView.findViewById(R.id.et_idcard);
		tvGetCode = (TextView) mView.findViewById(R.id.tv_getcode);
		tvGetCode.setOnClickListener(this);
		Button btSure = (Button) mView.findViewById(R.id.bt_sure);
		btSure.setOnClickListener(this); 

		ImageView ivUpload = (ImageView) mView.findViewById(R.id.iv_upload);
		ivUpload.setOnClickListener(this);
	
		// The popup content is inflated once, here, and showPopup reuses it. Its three buttons
		// send their clicks to this fragment's onClick.
		popupView = activity.inflater
				.inflate(R.layout.anchor_view, null);
		Button takePhotoBtn = (Button) popupView.findViewById(R.id.take_photo_btn);
		takePhotoBtn.setOnClickListener(this);
		Button pickPhotoBtn = (Button) popupView.findViewById(R.id.pick_photo_btn);
		pickPhotoBtn.setOnClickListener(this);
		Button cancelBtn = (Button) popupView.findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);
		
			// This reads the file savePhoto writes. It is null until a crop has been saved.
			Bitmap bt = BitmapFactory.decodeFile(photoDir+"head.jpg");
			if(bt!=null){			
			@SuppressWarnings("deprecation")
			Drawable drawable = new BitmapDrawable(bt);
			
	}	
	}
	


	private void sendSmsCode(String mobile, String type) {

		SmsCodeCallback2 callback = new SmsCodeCallback2(this);
		// The request goes through ApiManager's shared sender with id 1023 and type "2". The reply
		// is handled by a callback built around this fragment.
		ApiManager.getInstance().requestContext.sender.requestPair(1023, true, callback, mobile, type);
	}
	
	/**
	 * Arguments reach requestUpload in this order: photo bytes, ID number, phone number, SMS code.
	 */
	private void submitIdcard(byte[] photo, String idCard, String mobile, String phoneCode) {
		ModifyIdcardCallback callback = new ModifyIdcardCallback(this);
		ApiManager.getInstance().requestContext.sender.requestUpload(2005, true, callback, photo, idCard, mobile, phoneCode);
	}
	
	/**
	 * The window is created once and reused on later calls. A background drawable, together with
	 * focusable and outside-touchable, lets outside touches and the back key dismiss it.
	 * 0x55000000 is black with alpha 0x55, about one third opaque, so the screen behind shows
	 * through dimmed.
	 */
	private void showPopup(View parentView) {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x55000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Encodes in memory at the highest JPEG quality. The result is what bt_sure uploads, and it is
	 * independent of whether savePhoto manages to write the file.
	 */
	private byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		return output.toByteArray();
	}

	/**
	 * Asks the system crop activity for a square crop, 1:1 in aspect and 150 by 150 pixels,
	 * returned inline as the "data" extra because return-data is true. The result arrives as
	 * request code 3.
	 */
	public void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	/**
	 * Request code 1 starts the crop from the gallery image. Code 2 starts it from the file the
	 * camera was told to write, so that path must match the one in take_photo_btn. Code 3 keeps
	 * the cropped bitmap only when it is non-null, so a cancelled crop leaves any earlier photo in
	 * place. Every one of these codes is started from a popup button or from the crop that
	 * follows; a fragment made anew while the camera or gallery was open has no popupWindow yet.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: // 判断是否是从相册返回的照片数据
			if (resultCode == Activity.RESULT_OK) {
				// For a gallery pick, data.getData() is the chosen image's content URI.
				cropPhoto(data.getData());
			}
			break;
		case 2: // 调用相机后返回
			if (resultCode == Activity.RESULT_OK) {
				File picture = new File(Environment.getExternalStorageDirectory()
						+ "/head.jpg");
				cropPhoto(Uri.fromFile(picture));
			}
			break;
		case 3: // 调用系统的裁剪功能后返回
			if (data != null) {
				Bundle bundle = data.getExtras();
				photoBitmap = bundle.getParcelable("data");
				if (photoBitmap != null) {
					photoBytes = bitmapToBytes(photoBitmap);
					savePhoto(photoBitmap);
				}
			}
			break;
		default:
			break;
		}
		// Runs after every request code and result, including cancelled ones, so the chooser popup
		// closes once the camera, gallery or crop returns.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// All three fields are read and trimmed on every click, including popup buttons that
		// ignore them. Lengths below are therefore counted without outer spaces.
		String phone = etPhone.getText().toString().trim();
		String phoneCode = etCode.getText().toString().trim();
		String idcard = etIdCard.getText().toString().trim();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.iv_header_back:
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_right_out);
			break;
		case R.id.bt_sure:
			// Checks stop at the first failure, which shows a toast and focuses the failing field.
			// For example, an 11-character phone, a filled-in code and a 17-character ID stop at
			// the ID length check, and the ID text is kept. Only a phone of the wrong length also
			// clears its field.
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(activity, "手机号不能为空!");
				etPhone.setFocusable(true);
				etPhone.requestFocus();
			}else if (phone.length()!=11) {
				ToastUtil.show(activity, "手机号码有误，请检查!");
				etPhone.setText("");
				etPhone.setFocusable(true);
				etPhone.requestFocus();
			}else if (TextUtils.isEmpty(phoneCode)) {
				ToastUtil.show(activity, "验证码不能为空!");
				etCode.setFocusable(true);
				etCode.requestFocus();
			}else if (TextUtils.isEmpty(idcard)) {
				ToastUtil.show(activity, "身份证号码不能为空!");
				etIdCard.setFocusable(true);
				etIdCard.requestFocus();
			}else if (idcard.length()!=18) {
				ToastUtil.show(activity, "身份证号码不正确!");
				etIdCard.setFocusable(true);
				etIdCard.requestFocus();
			} else if (photoBytes != null
					&& photoBytes.length > 0) {

				submitIdcard(photoBytes, idcard, phone, phoneCode);
			} else {
				ToastUtil.show(activity, "请上传身份证照片!");
			}

			break;
		case R.id.tv_getcode:
			// Here the phone is only checked for being non-empty, not for its length. The
			// countdown starts before the SMS request is sent.
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(activity, "手机号不能为空！");
			} else {
				countDownTimer.start();
				sendSmsCode(phone, "2");
			}

			break;
		case R.id.iv_upload:
			// Hides the soft keyboard before the full-screen popup appears over photoArea.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			showPopup(photoArea);
			break;
		case R.id.take_photo_btn: // 调用相机拍照
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT tells the camera app to write the full image to this file. Case 2 of
			// onActivityResult crops from the same path.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), "head.jpg")));
			startActivityForResult(cameraIntent, 2);
			break;
		case R.id.pick_photo_btn: // 从相册集中选取图片
			Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, null);
			pickPhotoIntent
					.setDataAndType(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
			startActivityForResult(pickPhotoIntent, 1);
			break;
		case R.id.cancel_btn:
			// This button lives only in popupView, so it can be clicked only while showPopup has
			// created and shown popupWindow.
			popupWindow.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a ModifyIdcardActivity. photoDir and the timer are set
		// here, before onCreateView calls initViews.
		activity = (ModifyIdcardActivity) getActivity();
		photoDir = activity.getFilesDir() + "/myHead/";
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		initCountDownTimer();
	 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(
				R.layout.fragment_modify_idcard,
				container, false);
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
