/*
 * Shows one tab of comments as a pull-to-refresh list loaded page by page from the server, plus a
 * popup with order details. commentType selects which comments are requested. setParams stores it
 * and the user model in the arguments, and onCreate reads them back. onCreate starts the first
 * load before any view exists. loadData, loadSummary and loadOrderDetail send requests through
 * ApiManager with callback objects that receive this fragment. initViews builds the list, the
 * empty or failed footer and the order popup, and showOrderDetail writes an order into that popup.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.CommentActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.util.AppConstants;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.model.OrderDetailModel;
import com.brimenex.model.UserModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class CommentItemFragment extends BaseFragment implements View.OnClickListener {

	PopupWindow popupWindow;
	private View popupView;
	private RelativeLayout footerLayout;
	private TextView projectNameView;
	private TextView orderCodeText;
	private TextView waybillNumText;
	private TextView amountText;
	private TextView createTimeText;
	private TextView seatInfoText;
	private TextView expressNameText;

	private ListView listView;
	PullToRefreshListView refreshListView;
	
	/**
	 * Sent as the filter argument of every page request.
	 */
	int commentType;
	/**
	 * The same list object is given to the adapter; updateList hands it over again and notifies
	 * the adapter.
	 */
	List comments = new ArrayList();
	/**
	 * Starts at 1. A refresh resets it to 1 and each load-more adds one.
	 */
	private int pageIndex;
	
	DisplayImageOptions imageOptions;
	CommentActivity activity;
	CommentAdapter adapter;
	
	CommentViewHolder holder;
	UserModel userModel;
	
	EmptyViewHelper tabHelper;
	OrderDetailModel orderDetail;

	
	private void loadInitialData()	{
		// 显示图片的配置
		initImageOptions();
		loadData(9889);
	}
	
	// 9893：上拉加载下一页；9889：下拉刷新，从第一页开始
	void loadData(int type) {
		// Skips load-more once a short page has arrived. With a page size of 10 and 25 comments
		// loaded, 25 % 10 = 5, so no request is made and the spinner is closed. With 20 loaded,
		// another page is requested. With an empty list, a request is always made.
		if(type == 9893 && comments.size() > 0 && comments.size() % AppConstants.PAGE_SIZE != 0)	{
			refreshListView.onRefreshComplete();
			return;
		}
		
		// Any type other than these two leaves pageIndex unchanged.
		if(type == 9893)	{
			pageIndex++;
		}
		else if(type == 9889) {pageIndex = 1;}
		
		CommentListCallback callback = new CommentListCallback(this);
		ApiManager.getInstance().requestContext.sender.requestSeat(4200, true, pageIndex, AppConstants.PAGE_SIZE,
				commentType, callback, type);
    }
	
	/**
	 * Each field is written only when its value is non-null; a null leaves the text the view
	 * already holds.
	 */
	void showOrderDetail(OrderDetailModel m)	{
		if(m.getProject_name() != null) {projectNameView.setText(m.getProject_name());}
		if(m.getTicket_seat_info() != null) {seatInfoText.setText("座位：" + m.getTicket_seat_info());}
		if(m.getOrder_amount() != null) {amountText.setText("价格：" + m.getOrder_amount());}
		if(m.getOrder_create_time() != null) {createTimeText.setText("成交时间：" + DateFormatUtil.formatDate(m.getOrder_create_time()));}
		if(m.getOrder_code() != null) { orderCodeText.setText("订单号：" + m.getOrder_code());}
		
		//配送方式为3或2时不显示运单号和快递公司
		if(m.getDelivery_mode() != null && ("3".equals(m.getDelivery_mode()) || "2".equals(m.getDelivery_mode()))) {
			waybillNumText.setVisibility(View.GONE);
			expressNameText.setVisibility(View.GONE);
		}
		else {
			if(m.getWaybill_num() != null) {waybillNumText.setText("运单号：" + m.getWaybill_num());}
			if(m.getExpress_name() != null) {expressNameText.setText("快递公司：" + m.getExpress_name());}
		}
	}
	
	/**
	 * Call after comments has changed so the adapter redraws.
	 */
	final void updateList() {
		adapter.setItems(comments);
		adapter.notifyDataSetChanged();
	}
	
	final void loadSummary() {
		CommentCountCallback callback = new CommentCountCallback(this);
		ApiManager.getInstance().requestContext.sender.requestDiscuss(4800, true, callback);
	}
	
	/**
	 * Uses the placeholder image for an empty URI and for a failed load, and caches in memory and
	 * on disk. The options are built before the first request is sent.
	 */
	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.icon_placeholder_show)
				.showImageOnFail(R.drawable.icon_placeholder_show)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}
	
	/**
	 * Must be called before the fragment is added, since onCreate loads data with commentType
	 * right away. Returns this for chaining. Both values are kept in the arguments as well, so a
	 * fragment that the system makes anew gets them back in onCreate.
	 */
	public CommentItemFragment setParams(int type, UserModel userModel) {
		this.commentType = type;
		this.userModel = userModel;
		Bundle args = new Bundle();
		args.putInt("commentType", type);
		args.putSerializable("userModel", userModel);
		setArguments(args);
		return this;
	}
	
	public void initViews(View rootView) {
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.plv_trading_list);
		refreshListView.setMode(3);
		refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
		
		// The inner ListView receives the adapter that shares the comments list.
		listView = (ListView) refreshListView.getRefreshableView();
		
		adapter = new CommentAdapter(this);
		adapter.setItems(comments);
		listView.setAdapter(adapter);
		
		footerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_trading_footer);
		tabHelper = new EmptyViewHelper(activity);
    	tabHelper.attach(footerLayout, this);
    	// The helper gets this fragment as its second argument. onClick handles
    	// custom_load_fail_iv by resetting the helper to state 0 and refreshing from page one.
    	tabHelper.setState(0);
    	
		// The popup is built once per view creation and fills the whole window. Its text views are
		// kept so showOrderDetail can fill them.
		popupView = activity.inflater.inflate(R.layout.popup_purchased_detail, null);
		Button closeButton = (Button) popupView.findViewById(R.id.btn_purchased_detailClose);
		closeButton.setOnClickListener(CommentItemFragment.this);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		projectNameView = (TextView) popupView.findViewById(R.id.tv_order_projName);
		seatInfoText = (TextView) popupView.findViewById(R.id.tv_purchased_seatInfo);
		amountText = (TextView) popupView.findViewById(R.id.tv_purchased_amount);
		orderCodeText = (TextView) popupView.findViewById(R.id.tv_order_code);
		waybillNumText = (TextView) popupView.findViewById(R.id.tv_order_waybillNum);
		createTimeText = (TextView) popupView.findViewById(R.id.tv_order_createTime);
		expressNameText = (TextView) popupView.findViewById(R.id.tv_order_expressName);
	}
	
	/**
	 * Requests a single order by its code; the callback receives this fragment.
	 */
	public void loadOrderDetail(String orderCode) {
		CommentDetailCallback callback = new CommentDetailCallback(this);
		ApiManager.getInstance().requestContext.sender.requestOrderDetail(3014, true, callback, orderCode);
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
			case R.id.custom_load_fail_iv :
				tabHelper.setState(0);
				loadData(9889);
				break;
			case R.id.btn_purchased_detailClose :
				popupWindow.dismiss();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a CommentActivity, because initViews uses its inflater and passes it to
		// the empty-view helper.
		activity = (CommentActivity) getActivity();
		// Arguments take precedence, so values from setParams survive re-creation. Without
		// arguments, the fields keep whatever they already hold.
		if (getArguments() != null) {
			commentType = getArguments().getInt("commentType");
			userModel = (UserModel) getArguments().getSerializable("userModel");
		}
		// Runs before onCreateView creates refreshListView. A refresh (9889) never reaches the
		// early-return branch that touches that view, so the first load does not need it.
		loadInitialData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_comment_item, container, false);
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
