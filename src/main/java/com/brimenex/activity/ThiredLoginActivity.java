/*
 * Form for binding a phone number to a third-party account. initData reads a
 * ThiredPartyRequestModel from the launching Intent and fills the avatar, the third-party
 * nickname, the mobile and the user nickname from it, each only when it is non-null. The avatar,
 * back, bind and get-code views all go to one ThiredLoginClickListener. sendSmsCode requests an
 * SMS code with a ThiredLoginSmsCallback, and bindCallback is built for the register result. The
 * listener and callbacks are built with this activity, so they reach its fields.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.callback.ThirdPartyRegisterCallback;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.model.ThiredPartyRequestModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ThiredLoginActivity extends BaseFragmentActivity {

	/**
	 * Protected so ThiredLoginSubEditActivity can change the title, avatar click and bind button
	 * after onCreate.
	 */
	protected TextView titleView;
	protected LinearLayout formLayout;
	protected Button bindButton;
	protected TextView nicknameText;
	protected EditText nicknameEdit;
	protected EditText mobileEdit;
	protected ImageView avatarView;

	private ImageView backButton;
	private DisplayImageOptions displayOptions;
	private ImageLoadingListener loadingListener = new LoginImageLoadingListener();

	LoadingDialog loadingDialog;

	ThiredPartyRequestModel requestModel;

	TextView getCodeText;
	EditText codeEdit;
	LoginCountDownTimer countDownTimer;

	View.OnClickListener clickListener = new ThiredLoginClickListener(this);

	ThirdPartyRegisterCallback bindCallback = new ThiredLoginRegisterCallback(this);

	/** 第三方登陆绑定手机号码 **/
	final void sendSmsCode(String mobile, String type) {

		ThiredLoginSmsCallback getSmsCodeCallback = new ThiredLoginSmsCallback(this);
		// The callback comes before mobile and type in this call's arguments.
		requestContext.sender.requestPair(1023, true, getSmsCodeCallback, mobile, type);
	}

	@Override
	protected void initViews() {

		super.initViews();
		loadingDialog = LoadingDialog.create(this);
		formLayout = (LinearLayout) findViewById(R.id.registerForm);
		bindButton = (Button) findViewById(R.id.bindButton);
		backButton = (ImageView) findViewById(R.id.backButton);
		findViewById(R.id.headerIcon).setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title);
		avatarView = (ImageView) findViewById(R.id.avatarImage);
		nicknameText = (TextView) findViewById(R.id.nicknameText);
		nicknameEdit = (EditText) findViewById(R.id.nicknameEdit);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		getCodeText = (TextView) findViewById(R.id.getCodeText);
		codeEdit = (EditText) findViewById(R.id.codeEdit);
		initListeners();
		initData();
	}

	@Override
	protected void initListeners() {

		super.initListeners();
		avatarView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		bindButton.setOnClickListener(clickListener);
		getCodeText.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {

		super.initData();
		// Runs for 30000 ms with a tick every 1000 ms, so 30 ticks. It is created here but not
		// started.
		countDownTimer = new LoginCountDownTimer(this, 30000L, 1000L);
		titleView.setText("绑定手机");
		// Must run before displayImage below, which uses the displayOptions it sets.
		createDisplayOptions();
		// The launching Intent must carry this model. Its fields are read right away without a
		// null check on the model itself.
		requestModel = (ThiredPartyRequestModel) getIntent().getSerializableExtra(ThiredPartyRequestModel.class.getName());
		if (requestModel.getUser_img() != null) {
			ImageLoader.getInstance().displayImage(requestModel.getUser_img(), avatarView, displayOptions, loadingListener);
		}
		if (requestModel.getThird_nickname() != null) {
			nicknameText.setText(requestModel.getThird_nickname());
		}
		if (requestModel.getUser_mobile() != null) {
			mobileEdit.setText(requestModel.getUser_mobile());
			// Placing the selection at the text length puts the cursor after the prefilled number.
			mobileEdit.setSelection(requestModel.getUser_mobile().length());
		}
		if (requestModel.getUser_nickname() != null) {
			nicknameEdit.setText(requestModel.getUser_nickname());
			nicknameEdit.setSelection(requestModel.getUser_nickname().length());
		}
	}

	@Override
	public DisplayImageOptions createDisplayOptions() {

		// guyb_icon stands in when the avatar URI is empty or the load fails.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.guyb_icon).showImageOnFail(R.drawable.guyb_icon)
				.cacheInMemory(true).cacheOnDisc(true).build();
		return displayOptions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login);
		initViews();
	}

}
