/*
 * Shows a pull-to-refresh list of items for one city and type, fetched page by page from the API.
 * loadTickets sends each page request with a ShowItemListCallback built on this fragment.
 * updateAdapter pushes the shared items list into the list view and creates the adapter on its
 * first call. A first page is requested from onCreate when items is empty and again from the
 * header refresh button, and a CityChangeReceiver built on this fragment listens for two refresh
 * broadcasts. The root view is inflated once, and later onCreateView calls return that same view.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.util.AppConstants;
import com.brimenex.util.BroadcastActions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ShowItemFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {
	LinearLayout headerLayout;
	private ImageButton refreshButton;
	PullToRefreshListView refreshList;
	private int pageIndex = 0;
	private ListView listView;
	DisplayImageOptions imageOptions;
	/**
	 * The one list the adapter is built on. If it already holds rows, initData skips its first
	 * request, so a reused fragment keeps what it loaded.
	 */
	List items = new ArrayList();
	FrameLayout emptyContainer;
	EmptyViewHelper statusView;
	/**
	 * 1-based page number sent with each request; loadTickets sets it just before the request goes
	 * out.
	 */
	int pageNumber = 1;
	MainActivity mainActivity;
	private ShowListAdapter adapter;
	private CityChangeReceiver refreshReceiver;
	private IntentFilter refreshFilter;
	/**
	 * Sent with every page request, so setType has to run before onCreate for the first request
	 * from initData to carry it.
	 */
	String type;

	private void initData() {
		buildImageOptions();
		if (items.size() <= 0) {
			loadTickets(9889,
					MyApplication.cityId);
		}
	}


	/**
	 * Only mode 9893 increments pageNumber and only 9889 resets it to 1; any other value requests
	 * the current page again. Only the skip branch touches refreshList, so the 9889 call from
	 * onCreate is fine before the views exist.
	 */
	final void loadTickets(int mode, String city) {
		// 滚动加载时，已加载项数小于总数则继续加载，否则不再加载（数据量小时也会执行滚动方法，需要判断）
		if (mode == 9893
				&& items.size() > 0
				&& items.size() % AppConstants.PAGE_SIZE != 0) {
			// A count that is not a whole number of pages means the last page came back short, so
			// there is nothing more to load. For example, with a PAGE_SIZE of 10, 25 items stop
			// here while 20 items go on to request page 3. Only the pull indicator is closed.
			refreshList.onRefreshComplete();

		} else {
			// 滚动加载时，页码累加
			if (mode == 9893) {
				pageNumber += 1;
			} else if (mode == 9889) {
				pageNumber = 1;
			}
			ShowItemListCallback listCallback = new ShowItemListCallback(this);
			ApiManager.getInstance().requestContext.sender.requestCreate(
					3017,
					AppConstants.PAGE_SIZE,
					pageNumber,
					city,
					type, true, listCallback, mode);
		}
	}

	/**
	 * The first call needs listView, which initViews sets just before calling this. Later calls
	 * hand the same items list to the existing adapter and notify it so the rows redraw.
	 */
	final void updateAdapter() {
		if (adapter == null) {
			adapter = new ShowListAdapter(this, items);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	private void buildImageOptions() {
		// Rows with no image URI or a failed load show list_default; images are cached in memory
		// and on disc.
		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(
				R.drawable.list_default).showImageOnFail(
				R.drawable.list_default).cacheInMemory(true).cacheOnDisc(true)
				.build();
	}

	/**
	 * True until the first onCreateView has inflated rootView.
	 */
	private boolean needsInflate() {
		return rootView == null;
	}

	public ShowItemFragment setType(String type){
		this.type = type;
		return this;
	}
	
	public void initViews(View view) {
		headerLayout = (LinearLayout) view.findViewById(R.id.header);
		refreshButton = (ImageButton) headerLayout.findViewById(R.id.refresh);
		refreshButton.setOnClickListener(this);

		refreshReceiver = new CityChangeReceiver(this);
		refreshFilter = new IntentFilter("com.notifaction.refresh");
		refreshFilter.addAction(BroadcastActions.ACTION_REFRESH_SELL_TICKETS);
		// The receiver listens for both actions. initViews runs once, with the first view; onDestroy
		// unregisters it, and onCreate registers it again when the pager adds this page back.
		getActivity().registerReceiver(refreshReceiver, refreshFilter);

		refreshList = (PullToRefreshListView) view
				.findViewById(R.id.ticket_list);
		refreshList.setMode(3);
		refreshList.setOnRefreshListener(new ShowItemRefreshListener(this));
		refreshList.setOnScrollListener(this);

		listView = refreshList.getRefreshableView();
		updateAdapter();
		emptyContainer = (FrameLayout) view.findViewById(R.id.content_empty);
		// The empty-state helper is attached to content_empty with this fragment passed in, and
		// starts in state 0.
		statusView = new EmptyViewHelper(getActivity());
		statusView.attach(emptyContainer, this);
		statusView.setState(0);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Header refresh always reloads from page 1 for the city held in MyApplication.
		case R.id.refresh:
			loadTickets(9889,
					MyApplication.cityId);
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) this.getActivity();
		// Null on the first onCreate because initViews creates the receiver later, so registration
		// happens there instead.
		if (refreshReceiver != null) getActivity().registerReceiver(refreshReceiver, refreshFilter);
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// When needsInflate() is false the existing rootView leaves its old parent and is returned,
		// and initViews does not run again.
		if (needsInflate()) {
			rootView = inflater.inflate(R.layout.fragments_show_item,
					container, false);
			initViews(rootView);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate or initViews. onDestroyView leaves the receiver
		// registered while the retained view is detached.
		if (refreshReceiver != null) getActivity().unregisterReceiver(refreshReceiver);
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
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
