/*
 * Loads the current user's messages page by page from the server and shows them in a
 * pull-to-refresh list. onCreate sends the first-page request before any view exists. initViews
 * then binds a MessageAdapter to the same messageList object, and refreshList pushes that list
 * into the adapter and signals MainActivity.uiHandler. pageNo is the paging state shared by every
 * request, and the action code given to loadData is sent along with each request. The helper
 * attached to ly_empty_view gets this fragment as its click listener, so its reload click comes
 * back to onClick.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.AppConstants;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFrament extends BaseFragment implements OnClickListener{

	
	private RelativeLayout emptyLayout;
	private int pageNo = 1;
	DisplayImageOptions displayOptions;
	private ListView listView;
	PullToRefreshListView pullRefreshView;
	MessageAdapter adapter;
	private ImageView ivFilterArrow;
	private List statusTabs;
	EmptyViewHelper statusFilter;
	int statusIndex;
	/**
	 * One list object, shared with the adapter in initViews and refreshList. Its size drives the
	 * paging check in loadData and the empty-list guards in loadInitialData and onClick.
	 */
	List messageList = new ArrayList();
	MainActivity activity;
	private TextView tvFilterAll;
	
	
	/**
	 * Runs from onCreate, before any view exists. That order works because the 9889 path of
	 * loadData never touches pullRefreshView.
	 */
	private void loadInitialData() {
		initImageOptions();
		if (messageList.size() <= 0) {
			loadData(9889);
		}
	}

	private void initImageOptions(){
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_img_small)
		.showImageOnFail(R.drawable.default_img_small).cacheInMemory(true)
		.cacheOnDisc(true).build();
		
	}
	
	ImageLoadingListener imageLoadListener = new FadeImageLoadingListener();

	// 9889 reloads from the first page, 9893 loads the next page
	private void loadData(int actionType) {
		// A next-page load stops here when the list size is not a multiple of the page size,
		// because the last page came back short. With a page size of 10, 23 items leave remainder
		// 3, so only the refresh spinner is closed. With 20 items the remainder is 0, so pageNo
		// goes from 2 to 3 and a request is sent. An empty list always takes the request branch.
		if (actionType == 9893 && messageList.size() > 0
				&& messageList.size() % AppConstants.PAGE_SIZE != 0) {
			pullRefreshView.onRefreshComplete();
		} else {
			// Any action code other than 9889 or 9893 leaves pageNo as it is and still sends a
			// request.
			if (actionType == 9893) {
				pageNo++;
			} else if (actionType == 9889) {
				pageNo = 1;
			}
			// The callback is built around this fragment. MyApplication.currentUser must be
			// non-null here, or getId() throws.
			MessageListCallback callback = new MessageListCallback(this);
			ApiClient.ApiClient.request(2008, true, callback, 3,
					MyApplication.currentUser.getId(), AppConstants.PAGE_SIZE, pageNo,
					actionType);
		}

	}
	
	/**
	 * Hands messageList to the adapter again before notifying, then posts a Message with arg1 set
	 * to 1001 to the static MainActivity.uiHandler. The adapter must already exist, so initViews
	 * has to have run.
	 */
	public void refreshList() {
		adapter.setItems(messageList);
		adapter.notifyDataSetChanged();
		
		Message message = new Message();
		message.arg1=1001;
		MainActivity.uiHandler.sendMessage(message);
	}
	
	/**
	 * Called from onCreateView. The refresh listener and the adapter both receive this fragment,
	 * and the adapter holds the same messageList that loadData's paging check reads.
	 */
	public void initViews(View mView) {
		tvFilterAll = (TextView) mView.findViewById(R.id.tv_header_text);
		tvFilterAll.setText("全部");
		tvFilterAll.setVisibility(View.VISIBLE);
		mView.findViewById(R.id.re_header_filter).setVisibility(View.GONE);
		ivFilterArrow = (ImageView) mView.findViewById(R.id.iv_filter_arrow);
		ivFilterArrow.setVisibility(View.GONE);
		TextView tvHeaderText = (TextView) mView
				.findViewById(R.id.tv_header_text_right);
		tvHeaderText.setText("系统消息");
		pullRefreshView = (PullToRefreshListView) mView
				.findViewById(R.id.listView);
		pullRefreshView.setMode(3);
		pullRefreshView.setOnRefreshListener(new MessageRefreshListener(this));
		listView = (ListView) pullRefreshView.getRefreshableView();
		adapter = new MessageAdapter(this);
		adapter.setItems(messageList);
		listView.setAdapter(adapter);
		emptyLayout = (RelativeLayout) mView.findViewById(R.id.ly_empty_view);

		// The helper is built from activity, so onCreate must already have set it. This fragment
		// is its click listener, and the helper starts in state 0.
		statusFilter = new EmptyViewHelper(activity);
		statusFilter.attach(emptyLayout, this);
		statusFilter.setState(0);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		statusTabs = new ArrayList();
		statusTabs.add("全部");
		statusTabs.add("等待支付");
		statusTabs.add("订单取消");
		statusTabs.add("已支付 待发货");
		statusTabs.add("已发货");
		statusTabs.add("已收货");
		statusTabs.add("退款中");
		statusTabs.add("已退款");
		statusTabs.add("已部分退款");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_reload:
			// A reload is ignored while messages are shown, so a stray tap does not reset the list
			// to page one.
			if (messageList.size() <= 0) {
				loadData(9889);
			}
			break;
		}

	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a MainActivity. loadInitialData then sends the first
		// request before onCreateView runs.
		activity = (MainActivity) getActivity();
		loadInitialData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_order_list, container,
				false);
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
