/*
 * Lets the user change a nickname. The header's iv_header_search icon becomes a save button, and
 * its click validates the trimmed text. A nickname of 4 to 20 characters is sent to the server
 * while a loading dialog is shown. onCreate sets the activity and the dialog that initViews and
 * onClick rely on, so it has to run before any click.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.ModifyNicknameActivity;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;

public class ModifyNicknameFragment extends BaseFragment implements OnClickListener{

	
	ModifyNicknameActivity activity;
	private EditText etNickname;
	/**
	 * Created once in onCreate and shown before each submission request is sent.
	 */
	LoadingDialog loadingDialog;
	
	private void initLoadingDialog() {
		loadingDialog = LoadingDialog.create(activity);
	}
	
	
	/**
	 * iv_header_search gets the share_save image and this fragment as its listener. Its clicks
	 * therefore arrive in onClick under the iv_header_search id and act as save.
	 */
	private void initViews(View mView) {
		ImageView backBtn = (ImageView) mView.findViewById(R.id.iv_header_back);
		backBtn.setImageResource(R.drawable.return_btn);
		backBtn.setOnClickListener(this);
		ImageView ivHeaderSearch = (ImageView) mView.findViewById(R.id.iv_header_search);
		ivHeaderSearch.setImageResource(R.drawable.share_save);
		ivHeaderSearch.setVisibility(View.VISIBLE);
		ivHeaderSearch.setOnClickListener(this);
	
		TextView tvHeaderText = (TextView) mView
				.findViewById(R.id.tv_header_center_text);
		tvHeaderText.setText("修改昵称");
		

		etNickname = (EditText) mView.findViewById(R.id.et_nickname);
	
	}
	


	
	/**
	 * The dialog is shown before the request goes out. The callback is given both this fragment
	 * and the nickname that was sent, and the request uses id 2002 on ApiManager's shared sender.
	 */
	private void submitNickname(String nickname) {
		loadingDialog.show();
		ModifyNicknameCallback callback = new ModifyNicknameCallback(this, nickname);
		ApiManager.getInstance().requestContext.sender.requestKey(2002, true, callback, nickname);
	}
	
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Finishes the activity and then sets a slide-in-left, slide-out-right transition for
		// leaving it.
		case R.id.iv_header_back:
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_right_out);
			break;
		case R.id.iv_header_search:
			// Trimming comes before the length check. "  abc  " trims to 3 characters, fails the 4
			// to 20 rule and clears the field. "abcd" passes, and 21 characters fail.
			String nickname = etNickname.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				ToastUtil.show(activity, "昵称不能为空!");
				etNickname.setFocusable(true);
				etNickname.requestFocus();
			}else if (nickname.length()<4||nickname.length()>20) {
				ToastUtil.show(activity, "请输入4-20位昵称!");
				etNickname.setText("");
				etNickname.setFocusable(true);
				etNickname.requestFocus();
			}else {
				submitNickname(nickname);
			} 		
			break;
		
		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a ModifyNicknameActivity. The loading dialog needs that
		// activity, so it is built here, before any click can reach submitNickname.
		activity = (ModifyNicknameActivity) getActivity();
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		initLoadingDialog();
	 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(
				R.layout.fragment_modify_nickname,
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
