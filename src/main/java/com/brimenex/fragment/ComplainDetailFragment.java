/*
 * Shows one complaint notice about an order, using a MessageModel passed in the host activity's
 * intent. The "type" extra chooses the wording: 109 shows the complaint and its description, and
 * 110 shows the handling result. Any other value leaves the title, tip and reason as the layout
 * has them. onCreate reads the extras and initViews fills the fields, so the extras are read
 * before the views are filled. The call button starts an activity with a tel: URI for the buyer's
 * mobile, and back finishes the activity with a custom exit animation.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.ComplainDetailActivity;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.ScrollCloseView;
import com.brimenex.model.MessageModel;

public class ComplainDetailFragment extends BaseFragment implements View.OnClickListener {

	private void prepare() {
	}

	TextView buyerNameText;
	TextView buyerMobileText;
	TextView orderCodeText;
	TextView projectNameText;
	TextView createTimeText;
	TextView amountText;
	TextView reasonText;
	
	ImageView callButton;
	
	MessageModel message;
	ComplainDetailActivity activity;

	TextView tipText;
	TextView reasonLabel;
	ImageView backButton;
	TextView titleText;
	int complainType;
	
	public void initViews(View rootView) {
		((ScrollCloseView) rootView).setActivity(activity);
		backButton = (ImageView) rootView.findViewById(R.id.tv_topLeft);
		backButton.setImageResource(R.drawable.back);
		backButton.setOnClickListener(ComplainDetailFragment.this);
		
		rootView.findViewById(R.id.tv_topRight).setVisibility(View.GONE);

		titleText = (TextView) rootView.findViewById(R.id.tv_topTitle);
		buyerNameText = (TextView) rootView.findViewById(R.id.tv_order_buyerName); 
		buyerMobileText = (TextView) rootView.findViewById(R.id.tv_complainDetail_buyerMobile);
		orderCodeText = (TextView) rootView.findViewById(R.id.tv_complainDetail_orderCode);
		projectNameText = (TextView) rootView.findViewById(R.id.tv_complainDetail_projName);
		createTimeText = (TextView) rootView.findViewById(R.id.tv_complainDetail_createTime);
		amountText = (TextView) rootView.findViewById(R.id.tv_complainDetail_amount);
		reasonText = (TextView) rootView.findViewById(R.id.tv_complainDetail_reason);
		callButton = (ImageView) rootView.findViewById(R.id.iv_orderDetail_buyerCall);
		tipText = (TextView) rootView.findViewById(R.id.tv_complainDetail_tip);
		reasonLabel = (TextView) rootView.findViewById(R.id.tv_complainDetail_reasonLabel);

		callButton.setOnClickListener(this);

		// 109 shows the complaint description and 110 shows the handling description, each with
		// its own title, tip and label.
		if(complainType == 109) {
			titleText.setText("投诉申请");
			tipText.setText("亲~您的订单被投诉，请尽快联系买家哦~");
			reasonLabel.setText("投诉理由：");
			reasonText.setText(message.getComplaint_desc());
		}
		else if(complainType == 110) {
			titleText.setText("订单投诉处理结果");
			tipText.setText("亲，您的订单投诉处理结果如下：");
			reasonLabel.setText("投诉处理结果：");
			reasonText.setText(message.getComplaint_handle_desc());
		}
		
		// From here on, message must be non-null; onCreate leaves it null when the intent has no
		// extras.
		buyerNameText.setText(message.getBuyer_nickname());
		buyerMobileText.setText(message.getBuyer_mobile());
		orderCodeText.setText(message.getOrder_code());
		projectNameText.setText(message.getProject_name());
		// The time is formatted only when it is non-null, non-empty and not the literal text
		// "null"; otherwise the layout text remains.
		if(message.getOrder_create_time() != null && !"".equals(message.getOrder_create_time())
				&& !"null".equals(message.getOrder_create_time()))	{
			createTimeText.setText(DateFormatUtil.formatTime(message.getOrder_create_time()));
		}
		// The amount is joined to the currency sign by string concatenation, with no number
		// formatting.
		amountText.setText("￥" + message.getOrder_amount());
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
		switch(v.getId()) {
			case R.id.tv_topLeft:
				activity.finish();
				// Set right after finish so the exit uses the holder_out and window_out
				// animations.
				activity.overridePendingTransition(R.anim.holder_out, R.anim.window_out);
				break;
			case R.id.iv_orderDetail_buyerCall:
				Intent intent = new Intent();
				// The intent carries only a tel: URI built from the buyer's mobile number.
				intent.setData(Uri.parse("tel:" + message.getBuyer_mobile()));
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (ComplainDetailActivity) getActivity();
		prepare();
		Bundle bundle = activity.getIntent().getExtras();
		if(bundle != null) {
			message = (MessageModel) bundle.getSerializable("messageModel");
			// The type is 0 when the extra is missing, which matches neither 109 nor 110.
			complainType = bundle.getInt("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_sell_complain_detail, container, false);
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
