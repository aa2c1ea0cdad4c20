/*
 * Lists the tickets the user is selling, one page at a time. The user can switch between two
 * status tabs, pick status filters from a drop-down, and type a project keyword that brings up a
 * suggestion popup. onCreateView inflates the layout and builds both popups. onActivityCreated
 * then wires the listeners, registers a refresh broadcast receiver on the host activity and
 * requests the first page. Tab taps, pull refreshes and the first load query through
 * searchTickets, after first changing the shared fields currentPage, filterStatus and
 * ticketStatus. The receiver registered there is unregistered in onDestroy.
 */
package com.brimenex.fragment;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimenex.R;
import com.brimenex.activity.MyPillTicketActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ApiUrls;
import com.brimenex.custom.pulltorefres.PullToRefreshBase;
import com.brimenex.custom.pulltorefres.PullToRefreshBase.OnRefreshListener;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.util.AppConstants;
import com.brimenex.util.BroadcastActions;

import java.util.ArrayList;
import java.util.List;

@TargetApi(16)
public class MyPillTicketFragment extends BaseFragment {

	LinearLayout tabLeft, tabRight;
	private View rootView;
	MyPillTicketActivity activity;
	private ImageView backButton;
	ImageView searchButton;
	ListView refreshListView;
	private TextView titleText;
	/**
	 * A 1-based page number sent as current_page. It is reset to 1 on the first load and on a tab
	 * change, and incremented before each pull-refresh request.
	 */
	int currentPage = 1;
	int pageSize = AppConstants.PAGE_SIZE;
	/**
	 * Stays -1 until a tab is tapped, then becomes 0 for the left tab and 1 for the right. Tab
	 * clicks compare against it, so tapping the tab already selected sends nothing.
	 */
	int filterStatus = -1;
	String projectId = "";
	String performPrice = "";
	/**
	 * The status sent on the first load and by the left tab. A filter pick replaces it with the
	 * selected entries joined by "/".
	 */
	String ticketStatus = "0";
	/**
	 * A raw list of ticket rows, created empty in onActivityCreated before the first request.
	 */
	List tickets;
	/**
	 * Set to 1 for the first load, 2 for a pull refresh and 0 on a tab change.
	 */
	int loadState = 0;
	List<String> selectedList = new ArrayList<String>();
	Drawable defaultBackground = null;
	int pendingType = 0;
	int pendingCount = 0;
	
	RelativeLayout searchLayout;
	ListView popupListView;
	PopupWindow popupWindow;
	List performList;
	ImageView clearButton;
	/**
	 * The last non-empty keyword seen by the search box watcher. It is compared only after the
	 * project query has already been sent.
	 */
	String lastKeyword = "";
	TicketFilterAdapter filterAdapter;
	SortAdapter sortAdapter;
	int sortWidth, sortHeight;
	private IntentFilter receiverFilter;
	private RefreshTicketsReceiver refreshReceiver;
	ListView filterListView;
	PopupWindow filterPopup;
	PullToRefreshListView pullListView;
	TicketListAdapter listAdapter;
	private View popupView;
	EditText searchEdit;
	TextView hintText;
	private View sortLayout;
	private View bottomBar;
	
	/**
	 * One listener serves the back button, both tabs and the sort area, and tells them apart by
	 * view id.
	 */
	OnClickListener tabClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_button:
				activity.finish();
				break;
			case R.id.tab_left:
				// Only a change of tab resets state and re-queries from the first page: the left tab
				// with the current status filter, the right tab with status "1", as its pulls send.
				if (filterStatus != 0){
					filterStatus = 0;
					loadState = 0;
					currentPage = 1;
					searchTickets(projectId, performPrice, ticketStatus, currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
				}
				break;
			case R.id.tab_right:
				if (filterStatus != 1){
					filterStatus = 1;
					loadState = 0;
					currentPage = 1;
					searchTickets(projectId, performPrice, "1", currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
				}
				break;
			case R.id.sort_layout:
				// Drops the filter list below the sort area, using the popup built in
				// onCreateView.
				filterPopup.showAsDropDown(sortLayout);
				break;

			default:
				break;
			}
		}
	};
	
	private void deleteTicket(String ticketId, int position){
		// Builds the response handler with this fragment and the row position, then passes it and
		// the ticket id to the shared sender under code 4400.
		RespMyAllTickets resp = new RespMyAllTickets(this, position);
		ApiManager.getInstance().requestContext.sender.requestResult(4400, true, ticketId, resp);
	}
	
	//搜索卖出的票
	final void searchTickets(String projectId, String performPrice, String status, String currentPage, String pageSize, String method){
		// keys and values are parallel arrays paired by index, so both must keep the same order.
		// For example, page 2 sends current_page "2" beside one_page_size set to pageSize. Every
		// value is a string, which is why callers append + "". Each call in this file passes the
		// seller ticket list path as method.
		String[] keys = {"project_id", "perform_price", "status", "current_page", "one_page_size"};
		String[] values= {projectId, performPrice, status, currentPage, pageSize};
		RespSearchPendingTicketList resp = new RespSearchPendingTicketList(MyPillTicketFragment.this);
		ApiManager.getInstance().requestContext.sender.sendRequest(true, method, keys, values, "get", resp);
	}
	
	private void searchProjects(String keyword, boolean isFresh){
		// Queries the project search URL with the keyword as its only parameter and hands the
		// response to a handler built with this fragment.
		RespSearchProjectPillTicket resp = new RespSearchProjectPillTicket(this);
		ApiManager.getInstance().requestContext.sender.sendRequest(true, ApiUrls.SEARCH_PROJECT_URL, new String[] {"keyword"}, new String[] {keyword}, "get", resp);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Relies on onCreateView having already assigned every view and popup, because listeners
		// are attached to them below.
		super.onActivityCreated(savedInstanceState);
		
		performList = new ArrayList();
		receiverFilter = new IntentFilter(BroadcastActions.ACTION_REFRESH_SELL_TICKETS);
		refreshReceiver = new RefreshTicketsReceiver(this);
		// The receiver is registered on the host activity, so it has to be unregistered there as
		// well, which onDestroy does.
		getActivity().registerReceiver(refreshReceiver, receiverFilter);
		
		backButton.setOnClickListener(tabClickListener);
		tabLeft.setOnClickListener(tabClickListener);
		tabRight.setOnClickListener(tabClickListener);
		sortLayout.setOnClickListener(tabClickListener);
		
		titleText.setText("我的票");
		titleText.setTextSize(20);
		tickets = new ArrayList();
		// Reads the project id from the "projcet_id" extra. A missing extra becomes an empty
		// string, so the request sends an empty project_id instead of null.
		projectId = activity.getIntent().getStringExtra("projcet_id");
		if (projectId == null) projectId = "";
		
		// The first load requests page 1 with the default ticketStatus "0" and the current project
		// id.
		loadState = 1;
		currentPage = 1;
		searchTickets(projectId, performPrice, ticketStatus, currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
		
		pullListView.setMode(3);
		pullListView.setOnRefreshListener(new OnRefreshListener<ListView>(){

			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page counter advances before the request. Refresh sends status "0" or "1" by
				// tab; before either tab is tapped it pages the first load's ticketStatus.
				loadState = 2;
				currentPage++;
				switch (filterStatus) {
				case 0:
					searchTickets(projectId, performPrice, "0", currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
					break;
				case 1:
					searchTickets(projectId, performPrice, "1", currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
					break;
				default:
					searchTickets(projectId, performPrice, ticketStatus, currentPage + "", pageSize + "", "/ticket/search_seller_ticket_list");
					break;
				}
			}
		});
		
		//点击模糊弹窗
		popupListView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				JSONObject item = null;
				// Each suggestion row is a JSON object. Its aliasSet field is parsed again from
				// its string form, and that object's data field holds the name to show.
				item = (JSONObject) parent.getAdapter().getItem(position);
				JSONObject aliasSet = JSONObject.parseObject(item.get("aliasSet").toString());
				String name = aliasSet.getString("data");
				// Setting the text fires the TextWatcher below, which also calls searchProjects
				// with the same name. The cursor is then placed after the last character.
				searchEdit.setText(name);
				searchEdit.setSelection(name.length());
				popupWindow.dismiss();
				clearButton.setVisibility(View.VISIBLE);
				searchProjects(name, true);
			}
		});
		
		searchEdit.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Losing focus closes the suggestion popup; gaining focus leaves it as it is.
				if (!hasFocus){
					popupWindow.dismiss();
				}
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable editable) {
				String keyword = searchEdit.getText().toString();
				// Empty text hides the clear button and the suggestions and sends no query.
				if (keyword.length() == 0){
					popupWindow.dismiss();
					clearButton.setVisibility(View.GONE);
					return;
				} else {
					clearButton.setVisibility(View.VISIBLE);
					// Every non-empty change sends a query, even one that repeats lastKeyword,
					// because the comparison below runs only after the request.
					searchProjects(keyword, true);
					
					if (keyword.equals(lastKeyword)){
						return;
					} else {
						lastKeyword = keyword;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
		});
		
		//筛选弹框
		filterListView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Joins the adapter's selected entries with "/". For example, entries "2" and "5"
				// build "2/5/", and the substring drops the trailing slash to give "2/5".
				String selected = "";
				// Only clicks whose adapter is a TicketFilterAdapter are handled; any other
				// adapter makes the click do nothing.
				if (parent.getAdapter() instanceof TicketFilterAdapter){
					TicketFilterAdapter adapter = (TicketFilterAdapter) parent.getAdapter();
					List<String> selectList = adapter.getSelectedList();
					for (int i = 0 ; i < selectList.size() ; i++){
						String status = selectList.get(i);
						selected = selected + status + "/";
					}
					selected = selected.substring(0, selected.length() - 1);
					// Positions 0 to 7 set pendingType and ticketStatus. Any other position leaves
					// both unchanged, and the list still reloads with the old status.
					switch (position) {
					case 0:
						pendingType = 3;
						ticketStatus = selected;
						break;
					case 1:
						pendingType = 4;
						ticketStatus = selected;
						break;
					case 2:
						pendingType = 7;
						ticketStatus = selected;
						break;
					case 3:
						pendingType = 5;
						ticketStatus = selected;
						break;
					case 4:
						pendingType = 1;
						ticketStatus = selected;
						break;
					case 5:
						pendingType = 2;
						ticketStatus = selected;
						break;
					case 6:
						pendingType = 9;
						ticketStatus = selected;
						break;
					case 7:
						pendingType = 6;
						ticketStatus = selected;
						break;
					}
					
					// Reloads through the receiver class's helper after pendingType and
					// ticketStatus have been updated above.
					RefreshTicketsReceiver.reload(MyPillTicketFragment.this);
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast means only a MyPillTicketActivity can host this fragment; any other host throws
		// ClassCastException here.
		activity = (MyPillTicketActivity) getActivity();
		rootView = inflater.inflate(R.layout.fragment_my_pill_ticket, null);
		searchEdit = (EditText) rootView.findViewById(R.id.search_edit);
		searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);
		sortLayout = rootView.findViewById(R.id.sort_layout);
		bottomBar = rootView.findViewById(R.id.bottom_bar);
		backButton = (ImageView) rootView.findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		clearButton = (ImageView) rootView.findViewById(R.id.clear_button);
		hintText = (TextView) rootView.findViewById(R.id.hint_text);
		tabLeft = (LinearLayout) rootView.findViewById(R.id.tab_left);
		tabRight = (LinearLayout) rootView.findViewById(R.id.tab_right);
		searchButton = (ImageView) rootView.findViewById(R.id.search_button);
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.pill_list);
		refreshListView = (ListView) pullListView.getRefreshableView();
		popupView = inflater.inflate(R.layout.popup_sort, null);
		popupListView = (ListView) popupView.findViewById(R.id.sort_list);
		// The suggestion popup spans the full display width and wraps its rows in height. Being
		// focusable with INPUT_METHOD_NEEDED keeps the soft keyboard usable while it shows, and
		// the window resizes around the keyboard.
		popupWindow = new PopupWindow(popupView, getActivity().getWindowManager().getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT, false);
		// A background drawable is set together with outside touchable so that a tap outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOutsideTouchable(true);
		
		View view = inflater.inflate(R.layout.dialog_ticket_filter, null);
		filterListView = (ListView) view.findViewById(R.id.filter_listview);
		// The filter adapter receives the list view itself, and the item click handler later reads
		// its selected list.
		filterAdapter = new TicketFilterAdapter(filterListView);
		filterListView.setAdapter(filterAdapter);
		filterPopup = new PopupWindow(view, getActivity().getWindowManager().getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT, false);
		filterPopup.setBackgroundDrawable(new BitmapDrawable());
		filterPopup.setOutsideTouchable(true);
		// The filter popup is made focusable only on two specific device models. Elsewhere it
		// stays non-focusable, so the views beneath keep focus.
		if (Build.MODEL.equals("LG-D857") || Build.MODEL.equals("HUAWEI G750-T20")){
			filterPopup.setFocusable(true);
		} else {
			filterPopup.setFocusable(false);
		}
		filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onActivityCreated. The null check skips this if
		// that registration never happened.
		if (refreshReceiver != null) getActivity().unregisterReceiver(refreshReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
