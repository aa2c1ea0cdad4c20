/*
 * Collects the second registration step: nickname, real name, an 18-character ID-card number and
 * an ID-card photo, plus an avatar that submit does not require. These are sent with the mobile,
 * code and password from the host's intent extras. Tapping the avatar or ID-card image records the
 * target in pictureType and opens a popup offering camera (request 2) or gallery (request 1). Both
 * results feed a crop activity (request 3), whose bitmap onActivityResult turns into JPEG bytes
 * and a saved file. onCreate must run before onCreateView, since it sets activity and
 * loadingDialog.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.RegisterNextActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RegisterNextFragment extends BaseFragment implements OnClickListener {
	/**
	 * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
	 * type throws ClassCastException there.
	 */
	RegisterNextActivity activity;
	ImageView backButton;
	TextView titleView;
	/**
	 * Built lazily on the first showPopup call and reused afterwards; it stays null until the user
	 * first taps the avatar or ID-card image.
	 */
	public PopupWindow popupWindow;
	private View popupView;
	private File headFile;
	LoadingDialog loadingDialog;
	// 存储路径
	private static String savePath = "myHead";
	/**
	 * onClick stores one of these codes in pictureType, and the crop result is matched against it.
	 */
	private final String headPictureType = "101";
	private final String idCardPictureType = "102";
	private ImageView headView;
	private EditText nicknameEdit, realNameEdit, idCardEdit;
	/**
	 * pictureType is null until one of the two image triggers is tapped; in that state a crop
	 * result matches neither code and the bitmap is dropped.
	 */
	private String nickname, realName, idCardNumber, pictureType;
	/**
	 * Submit rejects a null or empty idCardBytes but passes headBytes through unchecked, so it may
	 * be null in the request.
	 */
	private byte[] idCardBytes, headBytes;
	private Bitmap bitmap;
	/**
	 * If the extras bundle exists but lacks a key, Bundle.getString returns null, replacing the
	 * empty default.
	 */
	String mobile = "", mobileCode = "", password = "";

	/**
	 * Called from onCreate after activity is assigned; creating the dialog here is what lets
	 * submitRegister call show() without a null check.
	 */
	private void loadIntentArgs() {
		loadingDialog = LoadingDialog.create(activity);

		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			mobile = bundle.getString("user_mobile");
			mobileCode = bundle.getString("user_mobile_code");
			password = bundle.getString("user_password");
		}
	}

	// 保存到应用私有目录
	private void saveBitmap(Bitmap bitmap, String fileName) {
		File file;

		// Files land in <filesDir>/myHead/<fileName>; mkdirs returns false when the folder already
		// exists, which is harmless, and each save overwrites the previous file of that name.
		file = new File(activity.getFilesDir(), savePath);
		file.mkdirs();// 创建文件夹

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(file, fileName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} finally {
			// fos is null when the FileOutputStream constructor failed, so there is nothing to
			// flush or close.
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

	// 上传服务器代码
	private void submitRegister(String mobile, String mobileCode,
			byte[] headBytes, String nickname, String password,
			String idCardNumber, byte[] idCardBytes, String realName) {
		// The dialog is shown before the request is sent; RegisterNextCallback receives this
		// fragment so it can act on the reply.
		loadingDialog.show();
		RegisterNextCallback callback = new RegisterNextCallback(this);
		ApiManager.getInstance().requestContext.sender.requestTripleQuery(1021, true,
				callback, mobile, mobileCode, headBytes, nickname, password, idCardNumber,
				idCardBytes, realName);
	}

	/**
	 * Quality 100 is still lossy JPEG; these bytes are both what gets uploaded and what the avatar
	 * preview is decoded from.
	 */
	private byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	private void showPopup(View parent) {
		// One PopupWindow over popupView is kept, but focus, outside-touch and background are
		// reapplied on every show; 0x55000000 is black with alpha 0x55, about a third opaque.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x55000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * An empty array returns null without decoding; a null array throws on data.length, and bytes
	 * BitmapFactory cannot decode also yield null.
	 */
	public Bitmap decodeBitmap(byte[] data) {
		Bitmap bitmap = null;
		if (data.length != 0) {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		}

		return bitmap;
	}

	/**
	 * Request code 3 is what onActivityResult matches; a 1:1 aspect with a 150x150 output and
	 * "return-data" asks for the result as a bitmap in the "data" extra, which case 3 reads.
	 */
	public void cropImage(Uri uri) {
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

	/**
	 * Needs activity already set, because the popup layout is inflated through activity.inflater;
	 * the popup buttons share this listener, so onClick handles both screen and popup ids.
	 */
	public void initViews(View rootView) {
		rootView.findViewById(R.id.dialog_title_rightimg).setVisibility(
				View.INVISIBLE);
		backButton = (ImageView) rootView.findViewById(R.id.dialog_title_img);
		backButton.setImageResource(R.drawable.sl_sell_pill_title_back_btn_selector);

		backButton.setOnClickListener(this);
		rootView.findViewById(R.id.dialog_title_custom_mark).setVisibility(View.GONE);
		titleView = (TextView) rootView.findViewById(R.id.dialog_title_text);
		titleView.setText("完善资料");

		headView = (ImageView) rootView.findViewById(R.id.sell_head_img);
		headView.setOnClickListener(this);
		nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit);
		realNameEdit = (EditText) rootView.findViewById(R.id.mreal_name);
		idCardEdit = (EditText) rootView.findViewById(R.id.et_idcard);

		ImageView cardUpload = (ImageView) rootView
				.findViewById(R.id.iv_card_image_upload);
		cardUpload.setOnClickListener(this);

		Button submitBtn = (Button) rootView.findViewById(R.id.submit);
		submitBtn.setOnClickListener(this);

		popupView = activity.inflater
				.inflate(R.layout.popup_upload_type, null);
		Button btnCamera = (Button) popupView.findViewById(R.id.btnCamera);
		Button btnAlbum = (Button) popupView.findViewById(R.id.btnAlbum);
		Button btnCancel = (Button) popupView.findViewById(R.id.btnCancel);

		btnCamera.setOnClickListener(this);
		btnAlbum.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1 is the gallery pick, 2 the camera capture, 3 the crop that both of them
		// lead to.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				cropImage(data.getData());
			}
			break;
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				// The camera wrote to the EXTRA_OUTPUT file chosen in btnCamera, so the same path
				// is rebuilt here; the returned intent is not read.
				headFile = new File(Environment.getExternalStorageDirectory()
						+ "/seller_head.jpg");
				cropImage(Uri.fromFile(headFile));
			}
			break;
		case 3:
			// This branch runs whenever an intent comes back, whatever resultCode is.
			if (data != null) {
				Bundle extras = data.getExtras();
				bitmap = extras.getParcelable("data");

				if (bitmap != null) {
					// Example: tapping the avatar sets "101", so the crop fills headBytes, updates
					// headView and saves seller_head.jpg; tapping the ID-card image sets "102",
					// filling idCardBytes and saving seller_idcard.jpg with no preview.
					if (headPictureType.equals(pictureType)) {
						headBytes = bitmapToBytes(bitmap);
						// The preview is decoded from the compressed bytes, so it shows exactly
						// what will be uploaded.
						headView.setImageBitmap(decodeBitmap(headBytes));
						saveBitmap(bitmap, "seller_head.jpg");
						headFile = null;
					} else if (idCardPictureType.equals(pictureType)) {
						idCardBytes = bitmapToBytes(bitmap);
						saveBitmap(bitmap, "seller_idcard.jpg");
						headFile = null;
					}

				}
			}
		}
		// All three requests start from popup buttons, but a fragment made anew while the camera or
		// gallery was open has no window yet.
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
		// All three fields are re-read and trimmed on every click, popup buttons included, so
		// submit always validates the current text.
		nickname = nicknameEdit.getText().toString().trim();
		idCardNumber = idCardEdit.getText().toString().trim();
		realName = realNameEdit.getText().toString().trim();

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		switch (v.getId()) {
		case R.id.dialog_title_img:
			activity.finish();
			activity.overridePendingTransition(R.anim.hold, R.anim.right_out);
			break;
		case R.id.sell_head_img:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			pictureType = headPictureType;
			// pictureType is set before the popup opens; it is the only link between this tap and
			// the crop result that arrives later.
			showPopup(activity.findViewById(R.id.root_layout));
			break;
		case R.id.iv_card_image_upload:
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			pictureType = idCardPictureType;
			showPopup(activity.findViewById(R.id.root_layout));
			break;
		case R.id.submit:
			// Checks run in order and stop at the first failure, which shows a toast and focuses
			// that field. Example: a 3-character nickname fails the 4–20 length test and is
			// cleared, while 20 characters pass.
			if (TextUtils.isEmpty(nickname)) {
				ToastUtil.show(activity, "昵称不能为空!");
				nicknameEdit.setFocusable(true);
				nicknameEdit.requestFocus();
			} else if (nickname.length() < 4 || nickname.length() > 20) {
				ToastUtil.show(activity, "请输入4-20位昵称!");
				nicknameEdit.setText("");
				nicknameEdit.setFocusable(true);
				nicknameEdit.requestFocus();
			} else if (TextUtils.isEmpty(realName)) {
				ToastUtil.show(activity, "真实姓名不能为空!");
				realNameEdit.setText("");
				realNameEdit.setFocusable(true);
				realNameEdit.requestFocus();
			} else if (TextUtils.isEmpty(idCardNumber)) {
				ToastUtil.show(activity, "身份证号不能为空!");
				idCardEdit.setFocusable(true);
				idCardEdit.requestFocus();
			} else if (idCardNumber.length() != 18) {
				ToastUtil.show(activity, "身份证号有误，请重新输入!");
				idCardEdit.setText("");
				idCardEdit.setFocusable(true);
				idCardEdit.requestFocus();
			} else if (idCardBytes == null || idCardBytes.length <= 0) {
				ToastUtil.show(activity, "请上传身份证照片!");
			} else {
				// Reached only when every check above passed and an ID-card photo exists.
				submitRegister(mobile, mobileCode, headBytes, nickname,
						password, idCardNumber, idCardBytes, realName);
			}
			break;
		case R.id.btnCamera:
			// The photo goes to seller_head.jpg on external storage; case 2 of onActivityResult
			// reads it back from there.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File cameraFile = new File(Environment.getExternalStorageDirectory(),
					"seller_head" + ".jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent, 2);
			break;
		case R.id.btnAlbum:
			Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
			intentFromGallery.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 设置文件类型
			startActivityForResult(intentFromGallery, 1);
			break;
		case R.id.btnCancel:
			// btnCancel lives only in popupView, which becomes visible only through showPopup, so
			// popupWindow is already built when this runs.
			popupWindow.dismiss();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede loadIntentArgs, which reads the intent and creates the dialog through
		// activity.
		activity = (RegisterNextActivity) getActivity();
		activity.overridePendingTransition(R.anim.hold, R.anim.right_out);
		loadIntentArgs();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stored in the inherited rootView field before initViews wires its children.
		rootView = inflater.inflate(R.layout.register_next_activity,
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
