/*
 * Order messages list with pull-to-refresh. initViews creates the empty list and attaches the
 * empty-state helper with OrderInfoClickListener. It then finds the views, wires back and refresh,
 * and loads the first page of order type "3" with AppConstants.PAGE_SIZE rows. Results go to an
 * OrderInfoListCallback built with this activity and the requested page index.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.util.AppConstants;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Starts at 1, so the first request asks for page "1".
	 */
	int pageIndex = 1;
	PullToRefreshListView refreshList;
	ListView listView;
	private ImageView backButton;
	private TextView titleView;
	OrderInfoAdapter adapter;

	List orderList;

	EmptyViewHelper statusView;

	View.OnClickListener clickListener = new OrderInfoClickListener(this);

	/** 加载订单展示 */
	 final void loadOrders(String orderType, String pageIndex, String pageSize) {

		// The callback receives the requested page index as well as this activity.
		OrderInfoListCallback orderInfoCallback = new OrderInfoListCallback(this, pageIndex);
		requestContext.sender.requestListResult(5000, true, orderType, pageIndex, pageSize, orderInfoCallback);
	}

	@Override
	protected void initViews() {

		super.initViews();
		orderList = new ArrayList();
		statusView = new EmptyViewHelper(this);
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.statusView);
		// The helper gets its own OrderInfoClickListener; this activity's onClick handles only the
		// back button.
		statusView.attach(rootLayout, clickListener);
		statusView.setState(0);

		backButton = (ImageView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		refreshList = (PullToRefreshListView) findViewById(R.id.ticketInfoList);
		listView = refreshList.getRefreshableView();
		initListeners();
		initData();
	}

	@Override
	protected void initListeners() {

		super.initListeners();
		backButton.setOnClickListener(this);
		refreshList.setMode(3);
		refreshList.setOnRefreshListener(new OrderInfoRefreshListener(this));
	}

	@Override
	protected void initData() {

		super.initData();
		titleView.setText("订单消息");

		// Loads the first page as soon as the views are ready; the server knows the user by the token.
		loadOrders("3", pageIndex + "", AppConstants.PAGE_SIZE + "");
	}

	@Override
	public void onClick(View v) {

		// Only backButton is registered with this listener; any other id falls through and does
		// nothing.
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_info);
		initViews();
	}
}
