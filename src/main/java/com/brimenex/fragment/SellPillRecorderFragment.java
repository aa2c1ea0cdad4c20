/*
 * Shows a paged, pull-to-refresh list of sale orders filtered by a status picked from a dropdown
 * popup. requestData either reloads page 1 (mode 9889) or advances to the next page (9893), maps
 * the dropdown text to an index in statusList, and sends a search with page number, page size and
 * that index to SellPillListCallback. The refresh, dropdown, item-click and dismiss listeners are
 * separate classes handed this fragment, so they share its fields. onCreateView builds the views
 * and onActivityCreated fills statusList, and both must precede the first requestData, which reads
 * filterText and statusList.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.util.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class SellPillRecorderFragment extends BaseFragment implements
		OnClickListener {
	Activity mainActivity;
	private ImageButton backButton;
	private ListView listView;
	PullToRefreshListView pullList;
	/**
	 * One-based; requestData resets it to 1 on a refresh and increments it before each next-page
	 * request.
	 */
	private int pageNo = 1;
	FrameLayout containerLayout;
	EmptyViewHelper stateHelper;
	SellPillListAdapter adapter;
	Button refreshButton;
	TextView titleView, filterText;
	ImageView filterArrow;
	LinearLayout titleBar;
	PopupWindow filterPopup;
	private View filterPopupView;
	ListView filterListView;
	/**
	 * Shared with the adapter through setItems; this class only reads its size and hands it over.
	 */
	List recordList = new ArrayList();
	DisplayImageOptions imageOptions;
	SellPillSpinnerAdapter filterAdapter;
	SellPillHolder holder;
	/**
	 * Filled in onActivityCreated; its position numbers 0 to 5 are the statusIndex values sent
	 * with each search.
	 */
	List statusList;
	/**
	 * Keeps its previous value when the filter text matches no label, so the last match is sent
	 * again.
	 */
	private int statusIndex;

	// 订单状态码转为显示文字
	public static String getStatusText(int status) {
		// Any code not listed, including 0 or negatives, falls through to the last text; for
		// example 35 gives "已收款" and 40 gives "交易完成".
		if (status == 1) {
			return "等待付款";
		} else if (status == 5) {
			return "交易取消";
		} else if (status == 6) {
			return "订单取消";
		} else if (status == 10) {
			return "待发货";
		} else if (status == 15) {
			return "已发货";
		} else if (status == 20) {
			return "已收货";

		} else if (status == 21) {
			return "待收款";
		} else if (status == 25) {
			return "退款中";
		} else if (status == 30) {
			return "已退款";
		} else if (status == 31) {
			return "已部分退款";
		} else if (status == 35) {
			return "已收款";
		} else {
			return "交易完成";
		}
	}

	/**
	 * Builds the image options, then requests page 1 only when no records are held yet, so a list
	 * that already has records is not reloaded.
	 */
	private void loadInitialData() {
		buildImageOptions();
		if (recordList.size() <= 0) {
			requestData(9889);
		}
	}

	// 9893：加载下一页，9889：从第一页刷新
	final void requestData(int mode) {
		// A short last page means no more data. Example with a page size of 10: 25 records give 25
		// % 10 = 5, so loading stops and the spinner is closed, while 20 records go on to page 3.
		// An empty list always requests.
		if ((mode == 9893)
				&& (recordList.size() > 0)
				&& (recordList.size() % AppConstants.PAGE_SIZE != 0)) {
			pullList.onRefreshComplete();
			return;
		} else {
			if (mode == 9893) {
				// Modes other than 9893 and 9889 leave pageNo unchanged.
				pageNo += 1;
			} else if (mode == 9889) {
				pageNo = 1;
			}
			SellPillListCallback listCallback = new SellPillListCallback(this);

			// The filter is read back from the visible label, so filterText must show one of
			// statusList's labels; initViews starts it at "全部", index 0.
			String filterTextSell = filterText.getText().toString().trim();

			// Needs statusList from onActivityCreated; the chain checks at most its six entries,
			// one after another.
			if (filterTextSell.equals(statusList.get(0).toString())) {
				statusIndex = 0;

			} else if (filterTextSell.equals(statusList.get(1).toString())) {
				statusIndex = 1;

			} else if (filterTextSell.equals(statusList.get(2).toString())) {
				statusIndex = 2;

			} else if (filterTextSell.equals(statusList.get(3).toString())) {
				statusIndex = 3;
			} else if (filterTextSell.equals(statusList.get(4).toString())) {
				statusIndex = 4;
			} else if (filterTextSell.equals(statusList.get(5).toString())) {
				statusIndex = 5;
			}

			ApiManager.getInstance().requestContext.sender.requestSearch(3015, true, mode,
					listCallback, pageNo, AppConstants.PAGE_SIZE, statusIndex);
		}
	}

	/**
	 * 构建图片选项
	 */
	private void buildImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.sl_default_uhead)
				.showImageOnFail(R.drawable.sl_default_uhead)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	/**
	 * The same list object is reset on the adapter before the redraw, then a message with arg1
	 * 1001 is sent to the static MainActivity.uiHandler.
	 */
	public void refreshAdapter() {
		adapter.setItems(recordList);
		adapter.notifyDataSetChanged();
		Message msg = new Message();
		msg.arg1 = 1001;
		MainActivity.uiHandler.sendMessage(msg);
	}

	/**
	 * Uses mainActivity, which onCreateView assigns first, and the inherited inflater field rather
	 * than the onCreateView parameter.
	 */
	public void initViews(View rootView) {
		titleBar = (LinearLayout) rootView
				.findViewById(R.id.title_common_container);
		backButton = (ImageButton) titleBar.findViewById(R.id.title_back_button);
		backButton.setOnClickListener(this);

		filterArrow = (ImageView) rootView
				.findViewById(R.id.title_abandoned_selector);
		filterArrow.setVisibility(View.VISIBLE);
		filterText = (TextView) rootView
				.findViewById(R.id.title_abandoned_text_selector);
		filterText.setText("全部");
		filterText.setTextSize(16); // 设置显示字体大小
		filterText.setVisibility(View.VISIBLE); // 设置可显示字段
		filterPopupView = inflater.inflate(R.layout.popup_select_dialog, null);
		filterListView = (ListView) filterPopupView
				.findViewById(R.id.dialog_listView);
		// Fixed 300-pixel width with wrap-content height; it is made non-focusable in the
		// constructor, then switched to focusable below.
		filterPopup = new PopupWindow(filterPopupView, 300,
				LayoutParams.WRAP_CONTENT, false);
		filterPopup.setBackgroundDrawable(new BitmapDrawable());
		filterPopup.setFocusable(true);
		filterPopup.setOutsideTouchable(true);
		filterPopup.setOnDismissListener(new SellPillDismissListener(this));

		refreshButton = (Button) rootView
				.findViewById(R.id.dialog_title_rightbtn);
		refreshButton.setVisibility(View.GONE);
		refreshButton.setOnClickListener(this);
		rootView.findViewById(R.id.title_custom_mark).setVisibility(View.GONE);
		titleView = (TextView) rootView.findViewById(R.id.title_text);
		// The title depends on the host type: "订单" under MainActivity, "售票记录" under any other
		// activity.
		if (getActivity() instanceof MainActivity) {
			titleView.setText("订单");
		} else {
			titleView.setText("售票记录");
		}

		pullList = (PullToRefreshListView) rootView
				.findViewById(R.id.entrance_list);
		pullList.setMode(3);
		pullList.setOnRefreshListener(new SellPillRefreshListener(this));

		filterText.setOnClickListener(new SellPillDropdownClickListener(this));

		filterListView
				.setOnItemClickListener(new SellPillItemClickListener(this));

		listView = (ListView) pullList.getRefreshableView();
		View emptyView = inflater.inflate(R.layout.view_empty_text, null);
		pullList.setEmptyView(emptyView);
		// The adapter gets recordList itself, so items added later appear after
		// notifyDataSetChanged.
		adapter = new SellPillListAdapter(this);
		adapter.setItems(recordList);
		listView.setAdapter(adapter);

		containerLayout = (FrameLayout) rootView
				.findViewById(R.id.common_tab_container_layout);
		// The state helper is bound to the tab container with this fragment and starts in state 0.
		stateHelper = new EmptyViewHelper(mainActivity);
		stateHelper.attach(containerLayout, this);
		stateHelper.setState(0);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A fresh list is built on every call; the order of labels defines the index sent, and the
		// first label matches filterText's initial text.
		statusList = new ArrayList();
		statusList.add("全部");
		statusList.add("未付款");
		statusList.add("交易取消");
		statusList.add("交易进行中");
		statusList.add("退款订单");
		statusList.add("交易完成");
		// Runs only after statusList exists, because requestData looks labels up in it.
		loadInitialData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			// The title back button only triggers a page-1 load when the list is empty; otherwise
			// the click does nothing.
			if (recordList.size() <= 0) {
				requestData(9889);
			}
			break;
		case R.id.dialog_title_img:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.hold,
					R.anim.right_out);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on every onCreate, before any view exists.
		getActivity().overridePendingTransition(R.anim.hold, R.anim.right_out);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.sell_pill_recorder_fragment,
				container, false);

		// Must run before initViews. Any host activity will do; initViews picks the title by it.
		mainActivity = getActivity();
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
