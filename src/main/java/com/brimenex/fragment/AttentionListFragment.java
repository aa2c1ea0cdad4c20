/*
 * Shows a paged list in a pull-to-refresh view. onCreate starts loading the first page while the
 * list is empty; each request 1006 sends the page number, the page size and the load type to a
 * callback given this fragment, and refreshAdapter pushes attentionList to the adapter. Pulling
 * calls loadData through a refresh listener, where the load type either restarts at page 1 or
 * moves to the next page.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.AttentionListActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends BaseFragment implements View.OnClickListener {
	AttentionListActivity activity;
	PullToRefreshListView refreshListView;
	ListView attentionListView;
	AttentionListAdapter attentionAdapter;
	AttentionListFragmentHolder attentionHelper;
	List attentionList = new ArrayList();
	/**
	 * 1-based page counter sent with every request; it is reset or advanced by loadData.
	 */
	int pageNumber = 1;
	EmptyViewHelper emptyViewHelper;

	private RelativeLayout emptyLayout;

	/**
	 * A new instance always starts with an empty list, so this loads page 1. The reload path
	 * touches no view, which is why it can run from onCreate before the views exist.
	 */
	private void loadInitialData() {
		if (attentionList.size() <= 0) {
			loadData(9889);
		}
	}

	// 9893 loads the next page, 9889 reloads from the first page
	void loadData(int loadType) {
		// A non-empty list whose size is not a multiple of the page size ended on a short page, so
		// there is no next page. With a page size of 10, 23 items stop here, while 20 items ask
		// for page pageNumber + 1. An empty list is never treated as finished.
		if (loadType == 9893 && attentionList.size() > 0
				&& attentionList.size() % AppConstants.PAGE_SIZE != 0) {
			// Ends the pull gesture so the refresh indicator does not stay up on the skipped path.
			refreshListView.onRefreshComplete();
			return;
		} else {
			// Any other load type leaves pageNumber unchanged and still sends the request.
			if (loadType == 9893) {
				pageNumber = pageNumber + 1;
			} else if (loadType == 9889) {
				pageNumber = 1;
			}
			AttentionListCallback callback = new AttentionListCallback(this);
			ApiManager.getInstance().requestContext.sender.requestBlock(1006, pageNumber, AppConstants.PAGE_SIZE, true, callback,
					loadType);
		}
	}

	/**
	 * Called from outside this class after the list changes, since nothing here updates the
	 * adapter after setup.
	 */
	final void refreshAdapter() {
		attentionAdapter.setItems(attentionList);
		attentionAdapter.notifyDataSetChanged();
	}

	public void initViews(View view) {
		// 返回按钮
		ImageView backImage = (ImageView) rootView.findViewById(R.id.id_back_image);
		backImage.setImageResource(R.drawable.back);
		backImage.setOnClickListener(this);
		rootView.findViewById(R.id.id_scan_image).setVisibility(View.INVISIBLE);

		// 标题
		TextView titleText = (TextView) rootView.findViewById(R.id.id_title_text);
		titleText.setText("买家详情");

		refreshListView = (PullToRefreshListView) view.findViewById(R.id.id_attention_list_view);
		refreshListView.setMode(3);
		refreshListView.setOnRefreshListener(new AttentionRefreshListener(this));
		// The adapter is set on the inner ListView, not on the pull-to-refresh wrapper.
		attentionListView = (ListView) refreshListView.getRefreshableView();
		// 初始化适配器
		this.attentionAdapter = new AttentionListAdapter(this);
		this.attentionAdapter.setItems(this.attentionList);
		this.attentionListView.setAdapter(this.attentionAdapter);

		emptyLayout = (RelativeLayout) view.findViewById(R.id.id_empty_layout);
		this.emptyViewHelper = new EmptyViewHelper(activity);
		this.emptyViewHelper.attach(emptyLayout, this);
		this.emptyViewHelper.setState(0);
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
		case R.id.id_back_image:
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before loading so the host activity is known; it must be AttentionListActivity.
		activity = (AttentionListActivity) getActivity();
		this.loadInitialData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.seller_attention_list_layout, container, false);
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
