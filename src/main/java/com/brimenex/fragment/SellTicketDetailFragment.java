/*
 * Shows the tickets listed for one show, passed in through the host activity's "showModel" extra,
 * in a pull-to-refresh list with two tabs. The first tab pages through one request and the second
 * through another. Both share pageIndex and the tickets list, which the adapter is also given, and
 * both hand their responses to callback objects constructed with this fragment. onResume always
 * returns to the first tab and reloads page one. The add icon checks the current user and then
 * opens AddPillActivity with a ticket prefilled from the show, and updateTicketStatus sends a
 * status change for one row.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.SellTicketDetailActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.AppConstants;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.model.ShowModel;
import com.brimenex.model.TicketModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class SellTicketDetailFragment extends BaseFragment implements
		OnClickListener {
	
	/**
	 * 1-based number of the last page requested. Both tabs share it, so each tab switch passes
	 * mode 9889 to start again at 1.
	 */
	private int pageIndex = 1;
	ShowModel show;
	/**
	 * Ticket rows behind the list. initViews hands this same reference to the adapter, and
	 * refreshList hands it over again.
	 */
	List tickets = new ArrayList();
	TicketListAdapter adapter;
	DisplayImageOptions imageOptions;
	
	ListView listView;
	PullToRefreshListView pullRefreshList;
	SellTicketDetailActivity activity;
	
	private ImageView backIcon;
	private TextView titleText;
	private Button onSaleButton;
	private Button myTicketButton;
	private RelativeLayout bottomBar;
	EmptyViewHelper stateHelper;
	
	int selectedTab = 0;	// index of the selected tab button
	/**
	 * True while the first tab is showing. It is set by the tab buttons, by onResume and by
	 * fetchTicketPage.
	 */
	Boolean onSaleMode = true;
	private ImageView addIcon;

	
	// mode 9889: reload from the first page, 9893: load the next page
	final void fetchTicketList(int mode) {
		
		// A non-empty list whose size is not a multiple of the page size means the last page came
		// back short, so a next-page request only stops the refresh spinner. With a page size of
		// 10, 25 tickets stops here, while 20 tickets on page 2 goes on to ask for page 3. An
		// empty list is not caught, so a next-page request on it still increments pageIndex.
		if (mode == 9893 && tickets.size() > 0 && tickets.size()%AppConstants.PAGE_SIZE != 0) {
			pullRefreshList.onRefreshComplete();
		} else {
			// Modes other than 9893 and 9889 keep pageIndex as it is and still send the request
			// with that mode.
			if (mode == 9893) {
				pageIndex++;
			} else if (mode == 9889) {
				pageIndex = 1;
			}
			
			SellTicketPagedCallback callback = new SellTicketPagedCallback(this);
			// The arguments here run id, page size, page index, while fetchTicketPage's request
			// takes page index before page size.
			ApiManager.getInstance().requestContext.sender.requestRecord(3019, show.getId(), AppConstants.PAGE_SIZE, pageIndex, true, callback, mode);
		}
	}
	
	final void fetchTicketPage(int mode) {
		
		// Calling this always marks the second tab as showing, even for a next-page load.
		onSaleMode = false;
		// Same short-last-page guard as fetchTicketList, on the same shared list and page counter.
		if (mode == 9893 && tickets.size() > 0 && tickets.size()%AppConstants.PAGE_SIZE != 0) {
			pullRefreshList.onRefreshComplete();
		} else {
			if (mode == 9893) {
				pageIndex++;
			} else if (mode == 9889) {
				pageIndex = 1;
			}		
			SellTicketListCallback callback = new SellTicketListCallback(this);
			ApiManager.getInstance().requestContext.sender.requestBatch(3018, true, callback, show.getId(), pageIndex, AppConstants.PAGE_SIZE, mode);
		}
	}
	
	final void updateTicketStatus(TicketModel ticket, int position, Boolean onSale) {
		// The row position goes only to the callback. The request itself carries the ticket id and
		// the wanted on-sale flag.
		TicketStatusCallback callback = new TicketStatusCallback(this, position);
		ApiManager.getInstance().requestContext.sender.requestStringPair(3016, true, callback, ticket.getId(), onSale);
	}
	
	final void refreshList() {
		// Binding the list again before notifying makes the adapter use the current contents of
		// tickets.
		adapter.setTickets(tickets);	
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Reloads the first tab from page one only when no tickets are held yet.
	 */
	private void loadIfEmpty() {
		if (tickets.size() <= 0) {
			fetchTicketList(9889);
		}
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
		
		Intent intent = new Intent();
		
		switch (v.getId()) {
		case R.id.includeBarLeftIcon:
			activity.finish();
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		case R.id.includeBarRightIcon:
			// The null check comes first, so the identity and wallet lookups below never see a
			// missing user. An operator account is refused with a toast.
			if (MyApplication.currentUser == null || "true".equals(MyApplication.currentUser.getIs_operator())) {
				ToastUtil.show(activity, "管理员不可操作！");
				break;
			}
			
			// Adding needs both a verified identity and an open e-wallet, and each missing step
			// gets its own toast.
			if("true".equals(MyApplication.currentUser.getUser_identity_status())) {
				if (MyApplication.currentUser.ewallet_status) {
					// The new ticket is prefilled from the show, so the add screen starts with
					// category, project, start time and venue set.
					TicketModel ticket = new TicketModel();
					ticket.setProject_category_id(show.getShowTypeId());
					ticket.setCategory_desc(show.getShowTypeName());
					ticket.setProject_id(show.getId());
					ticket.setProject_name(show.getTitle());
					ticket.setStart_time(show.getPubtime());
					ticket.setVenue_id(show.getVenueId());
					ticket.setVenue_name(show.getVenueName());
					
					Bundle b = new Bundle();
					// Operation "0" and the serialized ticket are the extras AddPillActivity
					// receives.
					b.putString("operation", "0");
					b.putSerializable("ticketModel", ticket);		
					intent.putExtras(b);

					intent.setClass(activity, AddPillActivity.class);
					activity.startActivity(intent);
				} else {	// 未开通钱包
					ToastUtil.show(activity, "您还未开通钱包，请开通电子钱包后添加!");
				}
				
			} else {	// 未认证
				ToastUtil.show(activity, "请先认证身份并开通电子钱包!");
			}

			break;
		case R.id.sellTicketOnSaleButton:
			
			selectedTab = 0;
			onSaleMode = true;
			
			// The chosen tab button gets the selected background and white text, and the other
			// gets the unselected look. The My Ticket case mirrors this.
			onSaleButton.setBackgroundResource(R.drawable.btn_selled_left_bg);
			onSaleButton.setTextColor(getResources().getColor(R.color.white));
			myTicketButton.setBackgroundResource(R.drawable.btn_unselled_right_bg);
			myTicketButton.setTextColor(getResources().getColor(R.color.txt_input_color));
			
			// The state helper goes back to state 0 before each tab reload.
			stateHelper.setState(0);
			fetchTicketList(9889);
			break;
		case R.id.sellTicketMyTicketButton:
			
			selectedTab = 1;
			onSaleMode = false;
			
			myTicketButton.setBackgroundResource(R.drawable.btn_selled_right_bg);
			myTicketButton.setTextColor(getResources().getColor(R.color.white));
			onSaleButton.setBackgroundResource(R.drawable.btn_unselled_left_bg);
			onSaleButton.setTextColor(getResources().getColor(R.color.txt_input_color));
			
			stateHelper.setState(0);
			fetchTicketPage(9889);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be SellTicketDetailActivity, or this cast throws.
		activity = (SellTicketDetailActivity) getActivity();
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		Bundle b = activity.getIntent().getExtras();
		if (b != null) {
			// Every fetch reads show.getId(), so the intent must carry this extra.
			show = (ShowModel) b.getSerializable("showModel");
		}
		// This runs before onCreateView. Mode 9889 never reaches the pullRefreshList call, and
		// pullRefreshList is still null at this point.
		loadIfEmpty();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_sell_ticket_detail, container, false);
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
		// Each resume returns to the first tab and reloads page one, whatever tab was open before.
		// It relies on the buttons set in initViews, which onCreateView has run by now.
		selectedTab = 0;
		onSaleMode = true;
		onSaleButton.setBackgroundResource(R.drawable.btn_selled_left_bg);
		onSaleButton.setTextColor(getResources().getColor(R.color.white));
		myTicketButton.setBackgroundResource(R.drawable.btn_unselled_right_bg);
		myTicketButton.setTextColor(getResources().getColor(R.color.txt_input_color));
		fetchTicketList(9889);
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
	
	public void initViews(View view) {
		
		// back button
		backIcon = (ImageView) view.findViewById(R.id.includeBarLeftIcon);
		backIcon.setImageResource(R.drawable.back_icon);
		backIcon.setOnClickListener(this);
		
		addIcon = (ImageView) view.findViewById(R.id.includeBarRightIcon);
		addIcon.setImageResource(R.drawable.add_icon);
		addIcon.setVisibility(View.VISIBLE);
		addIcon.setOnClickListener(this);
		
		titleText = (TextView) view.findViewById(R.id.includeBarTitle);
		titleText.setText("我的票");
		
		onSaleButton = (Button) view.findViewById(R.id.sellTicketOnSaleButton);
		myTicketButton = (Button) view.findViewById(R.id.sellTicketMyTicketButton);
		onSaleButton.setOnClickListener(this);
		myTicketButton.setOnClickListener(this);

		// List view
		pullRefreshList = (PullToRefreshListView) view.findViewById(R.id.sellTicketList);
		pullRefreshList.setMode(3);
		
		// Pull gestures go to a listener that holds this fragment.
		pullRefreshList.setOnRefreshListener(new SellTicketRefreshListener(this));
		
		listView = pullRefreshList.getRefreshableView();
		
		// The empty view is inflated with the host activity's inflater and shown by the pull list
		// when there are no rows.
		View emptyView = activity.inflater.inflate(R.layout.list_empty_view, null);
		pullRefreshList.setEmptyView(emptyView);
		// The adapter gets the same tickets list that both fetch methods measure for paging.
		adapter = new TicketListAdapter(this);
		adapter.setTickets(tickets);
		listView.setAdapter(adapter);
		
		// empty view switcher
		bottomBar = (RelativeLayout) view.findViewById(R.id.emptyViewSwitcherBar);
		// The helper attaches to the bottom bar with this fragment as its click listener. It
		// starts in state 0, the same state each tab switch resets to.
		stateHelper = new EmptyViewHelper(activity);
		stateHelper.attach(bottomBar, this);
		stateHelper.setState(0);
	}
	
}
