/*
 * Detail screen for one show. initData reads a ShowModel from the launching Intent, keyed by the
 * ShowModel class name, and requests that show's perform info with its id through
 * MyDetailPerformCallback, which is built with this activity. The header icon and the buy button
 * each get their own MyDetailAddTicketListener, and the back button gets a MyDetailBackListener.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.PerformInfoModel;
import com.brimenex.model.ShowModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MyDetailActivity extends BaseFragmentActivity {

	DisplayImageOptions displayOptions;
	private ImageView backButton;
	private ImageView headerIcon;
	private TextView titleView;
	private ImageLoadingListener loadingListener = new MyDetailImageListener();
	ShowModel showInfo;
	PerformInfoModel performInfo;

	TextView infoText, dateText, venueText, priceText;
	ImageView posterImage;
	private Button buyButton;

	/** 加载演出详情 **/
	private void loadDetail(String performId) {

		MyDetailPerformCallback detailCallback = new MyDetailPerformCallback(this);
		// The callback receives this activity so it can fill in the info, date, venue, price and
		// poster views.
		requestContext.sender.requestPerformInfo(5200, true, performId, detailCallback);
	}

	@Override
	protected void initViews() {

		super.initViews();
		backButton = (ImageView) findViewById(R.id.backButton);
		headerIcon = (ImageView) findViewById(R.id.headerIcon);
		headerIcon.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title);
		infoText = (TextView) findViewById(R.id.shareInfoText);
		buyButton = (Button) findViewById(R.id.buyATicketButton);

		posterImage = (ImageView) findViewById(R.id.poster);
		dateText = (TextView) findViewById(R.id.dateView);
		venueText = (TextView) findViewById(R.id.addressView);
		priceText = (TextView) findViewById(R.id.priceView);
		initListeners();
		initData();
	}

	@Override
	protected void initListeners() {

		super.initListeners();
		headerIcon.setOnClickListener(new MyDetailAddTicketListener(this));
		buyButton.setOnClickListener(new MyDetailAddTicketListener(this));
	}

	@Override
	protected void initData() {

		super.initData();
		// Called for its side effect on displayOptions. This override replaces the base's rounded
		// options with plain ones that fall back to default_image.
		createDisplayOptions();
		showInfo = (ShowModel) getIntent().getSerializableExtra(ShowModel.class.getName());
		titleView.setText("详情");
		headerIcon.setImageResource(R.drawable.add_ticket_pop);
		backButton.setOnClickListener(new MyDetailBackListener(this));
		// With no ShowModel extra or no id, no request is sent and the views keep their layout
		// contents.
		if (showInfo != null && showInfo.getId() != null) {
			/** 加载详情 **/
			loadDetail(showInfo.getId());
		}
	}

	@Override
	public DisplayImageOptions createDisplayOptions() {

		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image)
				.cacheInMemory(true).cacheOnDisc(true).build();
		return displayOptions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		initViews();
	}
}
