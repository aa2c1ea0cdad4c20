/*
 * Shows a paged, pull-to-refresh list of system messages inside MySystemInfoActivity. onCreate
 * asks for the first page when the list is empty, and the refresh listener and the reload tap go
 * through loadMessages, which keeps pageIndex in step with the load type. The messages list is
 * shared with the adapter, and refreshAdapter pushes it back in and redraws. A tapped message is
 * routed by its second category to an update check, a complaint detail, an alert dialog or an
 * order detail. On pause, a non-empty readIds string is sent to mark messages read.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.ComplainDetailActivity;
import com.brimenex.activity.MySystemInfoActivity;
import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.AppConstants;
import com.brimenex.util.LogUtil;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.custom.view.EmptyViewHelper;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.model.MessageModel;
import com.brimenex.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * TODO: 我的--系统消息
 */
public class MySystemInfoFragment extends BaseFragment implements View.OnClickListener {
    
    // 激活activity
    MySystemInfoActivity activity;

    /**
     * The pull-to-refresh wrapper; its inner ListView holds the message adapter.
     */
    PullToRefreshListView refreshList;

    ImageView backButton;
    TextView titleText;
    LinearLayout contentLayout;
    private RelativeLayout emptyLayout;
    /**
     * Error/empty status panel, attached in bindViews with state 0.
     */
    EmptyViewHelper statusView;
    

    // 消息容器 控件
    private ListView listView;
    MessageListAdapter adapter;
    
    // 分页索引
    private int pageIndex = 1;
    
    float touchStartX;
    float touchStartY;

    
    // 消息列表
    List messages =  new ArrayList();
    
    /**
     * Sent as the one argument of the mark-read request; while empty, onPause sends nothing.
     */
    String readIds = "";
    
    /**
     * Handler bound to this fragment.
     */
    private Handler handler = new SystemInfoHandler(this);
    
    /**
     * TODO: 加载消息
     * @param loadType
     */
    private void loadMessages(int loadType) {

    	// 已无更多分页时只结束刷新
    	if ((loadType == 9893) && (messages.size()>0) && (messages.size() % AppConstants.PAGE_SIZE != 0)) {
    		refreshList.onRefreshComplete();
    		return;
    	}
    	
    	// Load type 9893 moves to the next page, 9889 restarts at page 1, and any other type
    	// reuses the current page.
    	if (loadType == 9893) {
    		pageIndex++;
    	}else if (loadType == 9889){
    		pageIndex = 1;
    	}
    	
    	SystemInfoListCallback listCallback = new SystemInfoListCallback(this);
    	// Request 2008 sends 2, the current user's id, the page size, the page number and the load
    	// type.
    	ApiManager.getInstance().requestContext.sender.requestPaged(2008, true, listCallback, 2, MyApplication.currentUser.getId(), AppConstants.PAGE_SIZE, pageIndex, loadType);
    }
    
    /**
     * TODO: 加载初始化消息
     */
    private void loadInitialMessages() {
    	// Loads only when nothing is held, so a reload tap with messages already shown does
    	// nothing.
    	if (messages.size() <= 0) {
			// 加载消息数据
			loadMessages(9889);
		}
    }

    private void checkUpdate() {
		UpgradeCallback upgradeCallback = new UpgradeCallback(this);
		// Request code 1007 with flag true; the callback is given this fragment.
		ApiManager.getInstance().requestContext.sender.requestFlag(1007, true, upgradeCallback);
    }

    /**
     * TODO: 标记已读
     */
    private void markRead() {
    	MarkReadCallback markReadCallback = new MarkReadCallback(this);
    	// Sends readIds as a single argument with request code 2009.
    	ApiManager.getInstance().requestContext.sender.requestSingle(2009, true, markReadCallback, readIds);
    }
    
    /**
     * TODO: 刷新消息adapter
     */
    public void refreshAdapter() {
    	// The adapter gets the same list instance again before redrawing.
    	adapter.setMessages(messages);
    	adapter.notifyDataSetChanged();
    }
    
    // 绑定控件
	public void bindViews(View view){
        // 标题
        backButton = (ImageView) view.findViewById(R.id.top_back_button);
        backButton.setImageResource(R.drawable.common_back_icon);
        backButton.setOnClickListener(this);
        
        // Uses rootView rather than the view parameter; onCreateView assigns rootView before
        // calling bindViews, so both are the same view.
        View right = rootView.findViewById(R.id.top_left_button);
        right.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.top_title_text)).setText("系统消息");
        
        // 下拉刷新控件
        refreshList = (PullToRefreshListView) view.findViewById(R.id.systemInfoPullToRefreshListView);
        refreshList.setMode(3);
        refreshList.setOnRefreshListener(new SystemInfoRefreshListener(this));
        listView = (ListView) refreshList.getRefreshableView();
        
    	// 显示空结果提醒
		View emptyView = activity.inflater.inflate(R.layout.list_empty_layout, null);
		refreshList.setEmptyView(emptyView);
		
		adapter = new MessageListAdapter(this);
		adapter.setMessages(messages);
		listView.setAdapter(adapter);
		
		//加载错误提醒
		emptyLayout = (RelativeLayout) view.findViewById(R.id.middle_content_view);
		statusView = new EmptyViewHelper(activity);
		// This fragment is the click target, and onClick treats custom_load_fail_iv as a reload.
		statusView.attach(emptyLayout, this);
		statusView.setState(0);
    }
	
	/**
	 * TODO: 点击消息
	 * @param message
	 */
    public void openMessage(MessageModel message) {
    	// Category 101 checks for an update, 109 or 110 opens complaint details, -1 or 0 shows the
    	// text in an alert, and any other value opens the order.
    	int msgItemType = message.getSecond_category();
		LogUtil.log("msgItemType========"+msgItemType);
    	if(msgItemType == 101){
    		checkUpdate();
    	} else if (msgItemType == 109 || msgItemType == 110 ) {
    		Intent intent = new Intent();
    		Bundle bundle = new Bundle();
    		bundle.putInt("type", msgItemType);
    		bundle.putSerializable("messageModel", message);
    		intent.putExtras(bundle);
    		intent.setClass(activity, ComplainDetailActivity.class);
    		startActivity(intent);
    	} else if (msgItemType == -1 || msgItemType == 0) {
    		// A new alert dialog is made on each tap, and its confirm button dismisses that same
    		// dialog.
    		final LoadingDialog msgDialog = LoadingDialog.createAlert(activity);
    		msgDialog.show();
			TextView tipText = (TextView)msgDialog.findViewById(R.id.alert_content_divider);
			
			tipText.setText(message.getMessage());
			msgDialog.findViewById(R.id.alert_confirm_button).setOnClickListener(new DialogDismissClickListener(this,msgDialog));
		} else {
			 //打开订单详情
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			//绑定订单ID
			OrderModel order = new OrderModel();
			order.setId(message.getOrder_id());
			bundle.putSerializable(OrderModel.class.getName(), order);
			intent.putExtras(bundle);
			intent.putExtra("type", msgItemType);
			intent.setClass(activity, OrderDetailActivity.class);
			MySystemInfoFragment.this.startActivity(intent);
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
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_button : {// 后退
			// Closes the host activity with the slide-out-right animation.
			activity.finish();
			activity.overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_right);
			break;
		}
		case R.id.custom_load_fail_iv: {// 重新加载
			// Reload from the error panel, subject to the empty-list check in loadInitialMessages.
			loadInitialMessages();
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires MySystemInfoActivity as host; activity must be set before
		// loadInitialMessages and bindViews use it.
		activity = (MySystemInfoActivity) getActivity();
		loadInitialMessages();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    rootView = inflater.inflate(R.layout.main_system_info, container, false);
	    bindViews(rootView);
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
	public void onPause() {
		super.onPause();
		
		// A null or empty readIds skips the request entirely.
		if (readIds != null && !"".equals(readIds)) {
			markRead();
		}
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
