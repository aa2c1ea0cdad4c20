/*
 * Identity verification screen: the user enters a name and an ID number and attaches a card photo
 * from the camera or the album. initViews finds the views and inflates the upload popup, points
 * all seven clickable views at one IdentityCardClickListener, and sets the title and header icon.
 * showPopup opens the choice popup over the screen. onActivityResult resolves the chosen image to
 * a file, decodes it at reduced size into imageBytes and closes the popup. Both the click listener
 * and the submit callback are built with this activity, so they can reach its fields.
 */
package com.brimenex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.util.AppConstants;
import com.brimenex.util.ImageUtil;
import com.brimenex.callback.BinaryPairCallback;

import java.io.File;

public class IdentityCardActivity extends BaseFragmentActivity {

	private TextView titleView;
	private ImageView headerIcon;
	private ImageView backButton;
	private TextView uploadText;
	EditText nameEdit, idNumberEdit;
	private View popupView;
	private Button cancelButton, cameraButton, albumButton, submitButton;
	public PopupWindow popupWindow;
	/**
	 * Holds the bytes of the most recent picked image; each successful pick replaces the earlier
	 * one.
	 */
	byte[] imageBytes;

	View.OnClickListener clickListener = new IdentityCardClickListener(this);
	BinaryPairCallback uploadCallback = new IdentityCardSubmitCallback(this);

	/**
	 * The popup is built once from popupView and reused on later calls. It fills the parent over a
	 * semi-transparent black background, which together with setOutsideTouchable lets a touch
	 * outside the content close it.
	 */
	final void showPopup(View view) {

		// 创建PopupWindow实例
		if (popupWindow == null)
			popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x55000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void initViews() {

		super.initViews();
		backButton = (ImageView) findViewById(R.id.backButton);
		headerIcon = (ImageView) findViewById(R.id.headerIcon);
		titleView = (TextView) findViewById(R.id.title);
		nameEdit = (EditText) findViewById(R.id.card_name_edit);
		idNumberEdit = (EditText) findViewById(R.id.card_number_edit);
		uploadText = (TextView) findViewById(R.id.card_upload_text);
		// Inflated with no parent. It must exist before initListeners wires its three buttons and
		// before showPopup first builds the window.
		popupView = inflater.inflate(R.layout.upload_popup, null);
		cameraButton = (Button) popupView.findViewById(R.id.upload_camera_button);
		albumButton = (Button) popupView.findViewById(R.id.upload_album_button);
		cancelButton = (Button) popupView.findViewById(R.id.cancel_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		// These calls need every findViewById above to be done, because they dereference those
		// views directly.
		initListeners();
		initData();
	}

	@Override
	protected void initListeners() {

		super.initListeners();
		uploadText.setOnClickListener(clickListener);
		cameraButton.setOnClickListener(clickListener);
		albumButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		headerIcon.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {

		super.initData();
		titleView.setText("身份验证");
		headerIcon.setVisibility(View.VISIBLE);
		headerIcon.setImageDrawable(getResources().getDrawable(R.drawable.submit_icon));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A successful result with external storage not mounted returns here, before any file is
		// read, and leaves the popup open.
		if (resultCode == Activity.RESULT_OK && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}

		File file = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Asks the decoder to subsample by 6 in each dimension, which keeps large camera photos
		// small in memory.
		options.inSampleSize = 6;

		switch (requestCode) {
		// The camera result carries no path; the image is read from the fixed file savePath +
		// "identity_type_icon.jpg".
		case 256: // 拍照获取
			if (resultCode == Activity.RESULT_OK) {
				file = new File(AppConstants.savePath + "identity_type_icon.jpg");
			}
			break;
		case 512: // 从相册获取
			// The album Uri is resolved to a file path through the MediaStore DATA column. A provider
			// without that column or path leaves file null, and the cursor is closed either way.
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				try {
					int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
					String imagePathString = columnIndex < 0 ? null : cursor.getString(columnIndex);
					if (imagePathString != null) {
						file = new File(imagePathString);
					}
				} finally {
					cursor.close();
				}
			}
			break;
		}
		// A null file covers cancel, failure and any other request code. The popup closes either
		// way, if this activity has one: one made anew while the camera or album was open has none.
		if (file == null) {
			// 'cancel'
			if (popupWindow != null)
				popupWindow.dismiss();
		} else {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
			// The decoded bitmap is converted by ImageUtil.toBytes and kept for the submit step.
			imageBytes = ImageUtil.toBytes(bitmap);
			// 'OK'
			if (popupWindow != null)
				popupWindow.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set first, because initViews looks up its views.
		setContentView(R.layout.activity_identity_card);
		initViews();
	}
}
