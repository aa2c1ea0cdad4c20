/*
 * Builds the selling page inside MainActivity: a top bar with a city button, a title that opens a
 * show-category dropdown, and a scan icon. Below the bar is a ViewPager holding one
 * ShowItemFragment per entry of the static showTypes list. onCreate binds LocationService through
 * a connection made in the constructor and starts a version check, and onDestroy unbinds that
 * connection. The update dialog and its buttons are created in initViews, and showUpdateRequired
 * and showUpdateOptional reuse them, so those two need the view to exist. The static
 * locationButton holds the button of the latest view, and onResume writes the current city into
 * it.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.brimenex.R;
import com.brimenex.activity.AreaSearchActivity;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.custom.viewpagerindicator.TabPageIndicator;
import com.brimenex.model.ShowTypeModel;
import com.brimenex.service.LocationService;

import java.util.ArrayList;
import java.util.List;

public class SellTicketFragment extends BaseFragment implements
		OnClickListener {
	
	/** 
	 * 定位SDK的核心类 
	 */  
	public LocationClient locationClient = null;
	MainActivity activity;
	private ImageView scanIcon;
	TextView titleText;
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	LoadingDialog dialog;
	
	private TicketPagerAdapter pagerAdapter;
	public List fragments;
	public List tabNames;
	public ServiceConnection connection;
	/**
	 * Static, so every instance builds its tabs from the same show-type list. initViews reads it
	 * once per view.
	 */
	public static List showTypes = new ArrayList();
	/**
	 * Static, assigned in each initViews and read in onResume.
	 */
	public static Button locationButton;
	
	PopupWindow categoryPopup;
	private View popupView;
	DropdownAdapter popupAdapter;
	ListView popupList;
	Drawable arrowDrawable;
	
	LinearLayout updateButtons;
	Button updateRetryButton;
	Button updateCancelButton;
	Button updateConfirmButton;
	TextView updateTitle;
	
	List tabTitles;
	
	/**
	 * Both lists and the service connection are made once per instance. initViews clears the lists
	 * instead of replacing them.
	 */
	public SellTicketFragment() {
		
		fragments = new ArrayList();
		tabNames = new ArrayList();
		connection = new SellTicketServiceConnection(this);
	}
	
	private void bindLocationService() {
		Intent intent = new Intent(activity, LocationService.class);
		// BIND_AUTO_CREATE starts the service if needed. The binding lasts until onDestroy unbinds
		// the same connection.
		activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		// The version check starts here, so it is sent from onCreate before initViews has built
		// the update dialog.
		checkAppVersion();
	}
	
	final void showUpdateRequired(final String[] updateInfo) {
		// A required update hides the two-button row and shows only the single button, which is
		// wired to the upgrade link listener with updateInfo.
		updateTitle.setText("请更新乐享app应用");
		updateButtons.setVisibility(View.GONE);
		updateRetryButton.setVisibility(View.VISIBLE);
		
		dialog.show();
		
		updateRetryButton.setOnClickListener(new UpgradeUrlClickListener(this,updateInfo));
	}
	
	final void showUpdateOptional(final String[] updateInfo) {
		updateTitle.setText("是否更新乐享app应用？");
		// An optional update shows the confirm and cancel row and hides the single button. Confirm
		// gets the upgrade listener with updateInfo, and cancel gets a separate listener.
		updateButtons.setVisibility(View.VISIBLE);
		updateRetryButton.setVisibility(View.GONE);
		
		dialog.show();
		
		updateConfirmButton.setOnClickListener(new UpgradeUrlDialogClickListener(this, updateInfo));
		updateCancelButton.setOnClickListener(new DismissClickListener(this));
	}
	
	/**
	 * 获取最新版本
	 */
	private void checkAppVersion() {
		VersionCheckCallback callback = new VersionCheckCallback(this);
		// Request code 1007 is the same one that SettingFragment's update check sends, with a
		// different callback.
		ApiManager.getInstance().requestContext.sender.requestFlag(1007, true, callback);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Titles for the two selling tabs, built once the activity is ready. The pager's tab names
		// come from showTypes instead.
		tabTitles = new ArrayList();
		tabTitles.add("售票");
		tabTitles.add("我的票");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		
		switch (v.getId()) {
		case R.id.includeBarLeftButton:
			intent.setClass(activity, AreaSearchActivity.class);
			// Opens the area picker for a result under request code 1.
			startActivityForResult(intent, 1);
			break;
		case R.id.sellBarRightIcon:
			// The same user checks as the add icon in SellTicketDetailFragment. A missing user or
			// an operator is refused, and the scanner opens only with a verified identity and an
			// open e-wallet.
			if (MyApplication.currentUser == null || "true".equals(MyApplication.currentUser.getIs_operator())) {
				ToastUtil.show(activity, "管理员不可以录票操作!");
				break;
			}
			
			if("true".equals(MyApplication.currentUser.getUser_identity_status())) {
				if (MyApplication.currentUser.ewallet_status) {
					intent.setClass(activity, BarCodeScanActivity.class);
					activity.startActivity(intent);
				} else {
					ToastUtil.show(activity, "您还未开通钱包，请开通电子钱包后添加!");
				}
			} else {
				ToastUtil.show(activity, "请先认证身份并开通电子钱包!");
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		// Binding uses the activity field, so it must follow this cast, and the host must be
		// MainActivity.
		bindLocationService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_sell_ticket,container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with the bind in onCreate. Unbinding a connection that was never bound throws
		// IllegalArgumentException.
		activity.unbindService(connection);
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
		// Names longer than three characters are cut to three plus "..." and the cut value is
		// stored back. It then stays stable: "ABCDE" becomes "ABC...", and on the next resume its
		// six characters cut back to "ABC..." again.
		if(MyApplication.cityName!=null&&!MyApplication.cityName.equals("")){
			
			if(MyApplication.cityName.length()>3){
				MyApplication.cityName = MyApplication.cityName.substring(0, 3) + "...";
			}			
			// Written to the static button, which initViews has set by the time of resume.
			locationButton.setText(MyApplication.cityName);
		}
		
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
		
		// popup menu
		popupView = inflater.inflate(R.layout.popup_show_type, null);
		
		// location button
		locationButton = (Button) view.findViewById(R.id.includeBarLeftButton);
		locationButton.setVisibility(View.VISIBLE);
		
		// Placeholder text until onResume finds a city name.
		locationButton.setText("定位中...");
		locationButton.setOnClickListener(this);
		
		titleText = (TextView) view.findViewById(R.id.sellBarTitle);
		titleText.setText("售票");
		arrowDrawable = getResources().getDrawable(R.drawable.sellticket_title_bg_icon_down);
		// setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
		// its minimum size first.
		arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
		titleText.setCompoundDrawables(null, null, arrowDrawable, null);

		// scan button
		scanIcon = (ImageView) view.findViewById(R.id.sellBarRightIcon);
		scanIcon.setImageResource(R.drawable.capture_zxing_bg);
		scanIcon.setOnClickListener(this);
		
		popupList = (ListView) popupView.findViewById(R.id.categoryPopupListView);
		categoryPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		// The empty background lets outside touches dismiss the focusable popup.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		categoryPopup.setFocusable(true);
		categoryPopup.setOutsideTouchable(true);
		// Dismissal goes to a listener holding this fragment.
		categoryPopup.setOnDismissListener(new PopupDismissListener(this));
		
		viewPager = (ViewPager) view.findViewById(R.id.sellPageHeaderViewpager);
		pagerAdapter = new TicketPagerAdapter(this, getFragmentManager());
		
		// fragments & tab names, built anew with each view, so the lists start empty
		tabNames.clear();
		fragments.clear();
		// tabNames and fragments grow in step, so index i in one matches index i in the other.
		// Each fragment is typed by its show-type id.
		for(int i=0; i<showTypes.size(); i++) {
			ShowTypeModel type = (ShowTypeModel) showTypes.get(i);
			tabNames.add(type.getName());
			fragments.add(new ShowItemFragment().setType(type.getId()));
		}
		
		pagerAdapter.setData(tabNames, fragments);
		viewPager.setAdapter(pagerAdapter);
		
		// A fresh confirm dialog is made for each view. The update methods look nothing up and use
		// the buttons found here.
		dialog = LoadingDialog.createConfirmDialog(activity);
		updateButtons = (LinearLayout) dialog.findViewById(R.id.updateSubmitButtons);
		updateRetryButton = (Button) dialog.findViewById(R.id.updateRetryButton);
		updateTitle = (TextView) dialog.findViewById(R.id.updateMessageText);
		updateCancelButton = (Button) dialog.findViewById(R.id.updateCancelButton);
		updateConfirmButton = (Button) dialog.findViewById(R.id.updateConfirmButton);
		
		// Bind the tab indicator to the view pager
		tabIndicator = (TabPageIndicator)view.findViewById(R.id.sellPageHeader);
		// The indicator is tied to the pager only after the adapter has been set.
		tabIndicator.setViewPager(viewPager);
		
		// Listeners go on last, once the popup list, title and indicator all exist. Page changes
		// are watched through the indicator, not the pager.
		titleText.setOnClickListener(new DropdownOpenClickListener(this));
		popupList.setOnItemClickListener(new DropdownItemClickListener(this));
		tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
	}
}
