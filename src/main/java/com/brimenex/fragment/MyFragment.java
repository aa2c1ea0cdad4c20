/*
 * Runs the "my account" screen inside MainActivity. It requests the user's info when created and
 * again on every resume, and refreshUserView copies a held UserModel into the bound views:
 * identity or operator status, nickname, star rating, mobile, attention count and avatar. Taps are
 * handled in onClick. The avatar, identity row and settings buttons open activities. The four tabs
 * mark one tab selected before acting, and the buy-ticket button opens a confirm dialog. onCreate
 * runs init before onCreateView binds any views, so refreshUserView and onClick are only usable
 * once bindViews has run.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.CommentActivity;
import com.brimenex.activity.IdentityCardActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.ModifyUserInfoActivity;
import com.brimenex.activity.MySystemInfoActivity;
import com.brimenex.activity.OpenWalletActivity;
import com.brimenex.activity.OrderInfoDetailActivity;
import com.brimenex.activity.SettingActivity;
import com.brimenex.activity.WalletActivity;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.model.UserModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述: 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

	/** 用户头像 */
    private ImageView avatarView;
    
    /**
     * identityStatusText shows the identity review result, or the operator role, which replaces
     * it; attentionCountText shows the attention count and falls back to "0".
     */
    private TextView identityStatusText, attentionCountText;
    /** 用户nickname */
    TextView nicknameView;
    /** 用户星级 */
    RatingBar ratingBar;
    /** 用户手机号 */
    TextView mobileText;
    /** 身份认证栏 */
    LinearLayout identityLayout;
    /** 钱包按钮  */
    ImageView walletTab;
    /** 评论按钮 */ 
    ImageView commentTab;
    /** 订单按钮 */
    ImageView orderTab;
    /** 消息按钮 */
    ImageView messageTab;

    // 弹出框
    LoadingDialog tipDialog, openTicketDialog;
    
    /**
     * Captured in onCreate by casting getActivity(), so this fragment only works hosted in
     * MainActivity; it is the Context for the dialogs, toasts and most intents.
     */
    private MainActivity mainActivity;

    /**
     * Read by refreshUserView and onClick; the identity and wallet branches in onClick treat a
     * null model as "not verified".
     */
    UserModel userModel;
    
    /**
     * Built once in init: the default round head is shown for an empty URI or a failed load, and
     * images are cached in memory and on disc.
     */
    private DisplayImageOptions imageOptions;
    
    /**
     * Passed with every avatar display call in refreshUserView.
     */
    private ImageLoadingListener avatarLoadListener = new ImageFadeInDisplayListener();
    
    /**
     * TODO: 初始化
     */
    private void init() {
    	// Must run before any refreshUserView call, which passes these options to displayImage.
    	buildImageOptions();
    	
    	// tipDialog is a plain loading dialog; openTicketDialog uses the alert layout whose text
    	// and buttons onClick looks up by id.
    	tipDialog = LoadingDialog.create(mainActivity);
    	openTicketDialog = LoadingDialog.createAlert(mainActivity);
    	
    	// The first request for user info; onResume repeats it each time the screen comes back.
    	loadUserInfo();
    }
    
    /**
     * TODO: 加载用户信息
     */
    private void loadUserInfo() {
    	MyInfoCallback myInfoCallback = new MyInfoCallback(this);
    	// Sends request code 3003 with flag true; the callback is given this fragment.
    	ApiManager.getInstance().requestContext.sender.requestUserUpdate(3003, true, myInfoCallback);
    }

    final void loadCommentSummary() {
    	DisCussCountCallback discussCountCallback = new DisCussCountCallback(this);
    	// Sends request code 4800 with flag true; the callback is given this fragment.
    	ApiManager.getInstance().requestContext.sender.requestDiscuss(4800, true, discussCountCallback);
    }

    /**
     * TODO: 刷新用户界面
     */
    final void refreshUserView() {
    	//刷新身份状态
		if(userModel.getUser_identity_status() != null && Boolean.parseBoolean(userModel.getUser_identity_status()))		{
			// Boolean.parseBoolean accepts only "true", ignoring case, so any other value, e.g.
			// "1", shows 未通过.
			identityStatusText.setText("已通过");
		}else{
			identityStatusText.setText("未通过");
		}
		
		//刷新角色状态
		if(userModel != null && userModel.getIs_operator() != null){
			// The role check runs after the identity check, so an operator's text 操作员 replaces the
			// identity result.
			if(Boolean.parseBoolean(userModel.getIs_operator())){
				identityStatusText.setText("操作员");
			}else{
				// A non-operator keeps the identity text set above, and only its visibility is
				// set.
				identityStatusText.setVisibility(View.VISIBLE);
			}
		}
		
    	// 刷新关注数目
        if (userModel.getAttention_num() != null) {
        	// An empty attention_num shows "0" here; the block further down sets this view again
        	// only for a non-empty count.
        	String attentionNum = "0";
        	if(userModel != null && !"".equals(userModel.getAttention_num())){
        		attentionNum = userModel.getAttention_num();
        	}
        	attentionCountText.setText(attentionNum);
        }
        // The literal string "null" is treated like a missing nickname, and the view is hidden
        // instead of showing it.
        if (userModel.getUser_nickname()!=null&&!userModel.getUser_nickname().equals("null")&& !userModel.getUser_nickname().equals("")) {
        	nicknameView.setText(userModel.getUser_nickname());
        	nicknameView.setVisibility(View.VISIBLE);
        }
        else
        	nicknameView.setVisibility(View.GONE);
        if (userModel.getStar_num() != null) {
			// An empty or non-numeric star_num leaves the rating as it was, as null does.
			try {
				ratingBar.setRating(Float.parseFloat(userModel.getStar_num()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
        // 刷新手机号
        if (userModel.getUser_mobile() != null) {
			// A null mobile leaves whatever text the view already had.
			mobileText.setText(userModel.getUser_mobile());
		}
        // 刷新关注数目
        if (userModel.getAttention_num() != null && !"".equals(userModel.getAttention_num())) {
			// This sets the attention count a second time; an empty count keeps the "0" above.
			attentionCountText.setText(userModel.getAttention_num());
		}
        else{
			// Reached for a null count as well, so the view reads "0" whenever no count is given.
			attentionCountText.setText("0");
        }
        
        // A null or empty image URI shows the default head configured in imageOptions.
        ImageLoader.getInstance().displayImage(userModel.getUser_image(), avatarView, imageOptions, avatarLoadListener);
    }

    private void buildImageOptions(){
    	imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.use_default_head_round)
		.showImageOnFail(R.drawable.use_default_head_round)
		.cacheInMemory(true).cacheOnDisc(true).build();
    }

	/**
	 * Caches every view that refreshUserView and onClick use and routes the clickable ones to this
	 * fragment; onCreateView calls it on the freshly inflated root.
	 */
	public void bindViews(View view) {
		// 页面标题
		((TextView) view.findViewById(R.id.my_title_text)).setText("我的");
		// The right title button opens the buy-ticket confirm dialog, and the left one opens
		// settings.
		ImageView rightBtn = (ImageView) view.findViewById(R.id.my_buy_ticket_button);
		rightBtn.setImageResource(R.drawable.buyticket_footer);
		rightBtn.setOnClickListener(this);
		ImageView leftBtn = (ImageView) view.findViewById(R.id.my_setting_button);
		leftBtn.setImageResource(R.drawable.setting_footer);
		leftBtn.setOnClickListener(this);
		
		identityStatusText = (TextView) view.findViewById(R.id.identity_status_text);
		attentionCountText = (TextView) view.findViewById(R.id.attention_num_text);

		// 头像
		avatarView = (ImageView) view.findViewById(R.id.user_avatar_image);
		avatarView.setOnClickListener(this);

		// 昵称
		nicknameView = (TextView) view.findViewById(R.id.user_nickname_text);

		// 用户星级
		ratingBar = (RatingBar) view.findViewById(R.id.startCountBar);
		
		// mobile
		mobileText = (TextView) view.findViewById(R.id.user_mobile_text);

		// Tapping the identity row goes through the operator and identity-status checks in
		// onClick.
		identityLayout = (LinearLayout) view.findViewById(R.id.identity_item);
		identityLayout.setOnClickListener(this);
		
		orderTab = (ImageView) view.findViewById(R.id.orderInfoLayout);
		
		//钱包
		walletTab = (ImageView) view.findViewById(R.id.walletLayout);
		
		messageTab = (ImageView) view.findViewById(R.id.postMessageLayout);
		
		commentTab = (ImageView) view.findViewById(R.id.commentLayout);
		
		// All four tabs share onClick, which sets the selected state of each so only the tapped
		// one stays selected.
		walletTab.setOnClickListener(this);
		
		commentTab.setOnClickListener(this);
		
		orderTab.setOnClickListener(this);
		
		messageTab.setOnClickListener(this);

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
		// One Intent serves all branches; the buy-ticket branch hands it to the confirm listener
		// with no target class set.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.user_avatar_image: {// 修改用户信息
			intent.setClass(mainActivity, ModifyUserInfoActivity.class);
			this.startActivity(intent);
			break;
		}
		
		case R.id.identity_item: {// 身份认证
			
			// Operators are stopped here with a toast before the identity status is looked at.
			if(userModel != null && userModel.getIs_operator() != null && Boolean.parseBoolean(userModel.getIs_operator())){
				ToastUtil.show(mainActivity, "管理员不可操作！");
				break;
			}
			
			// An unverified or unknown status opens identity card entry, and a verified one opens
			// profile editing; for example, status "true" with is_operator "false" goes to
			// ModifyUserInfoActivity.
			if(userModel == null || userModel.getUser_identity_status() == null ||!Boolean.parseBoolean(userModel.getUser_identity_status())){
				intent.setClass(mainActivity, IdentityCardActivity.class);
				this.startActivity(intent);
			}else{
				intent.setClass(mainActivity, ModifyUserInfoActivity.class);	
				this.startActivity(intent);
			}
			
			break;
		}

		case R.id.walletLayout:
			// The wallet tab is marked selected before the checks, so it stays selected even when
			// a toast stops the navigation.
			walletTab.setSelected(true);
			commentTab.setSelected(false);
			orderTab.setSelected(false);
			messageTab.setSelected(false);
			
			if (userModel!= null && "true".equals(userModel.getIs_operator()) ) {
				ToastUtil.show(mainActivity, "管理员不可操作！");
				break;
			}

			// A missing or non-"true" identity status only shows a "review pending" toast.
			if(userModel == null || userModel.getUser_identity_status() == null || !Boolean.parseBoolean(userModel.getUser_identity_status())){
				ToastUtil.show(mainActivity, "身份认证审核中，请等待..");
				break;
			}

			// 钱包
			if (userModel == null || !userModel.getEwallet_status()) {
				intent.setClass(mainActivity, OpenWalletActivity.class);
				this.startActivity(intent);
			}else{
				intent.setClass(mainActivity, WalletActivity.class);
				this.startActivity(intent);
			}
			break;

		case R.id.orderInfoLayout: 
			walletTab.setSelected(false);
			commentTab.setSelected(false);
			orderTab.setSelected(true);
			messageTab.setSelected(false);
			
			intent.setClass(getActivity(), OrderInfoDetailActivity.class);
			this.startActivity(intent);
			
			break;
		case R.id.commentLayout: 
			walletTab.setSelected(false);
			commentTab.setSelected(true);
			orderTab.setSelected(false);
			messageTab.setSelected(false);
			
			Bundle bundle = new Bundle();
			// The model travels under the key "userModel" and may be null.
			bundle.putSerializable("userModel", userModel);
			intent.putExtras(bundle);
			intent.setClass(getActivity(), CommentActivity.class);
			this.startActivity(intent);
			
			break;
			
		case R.id.postMessageLayout:
			walletTab.setSelected(false);
			commentTab.setSelected(false);
			orderTab.setSelected(false);
			messageTab.setSelected(true);
			
			Message message = new Message();
			// Posts a message with arg1 1002 to MainActivity's static uiHandler before starting
			// the system-info screen.
			message.arg1 = 1002;
			MainActivity.uiHandler.sendMessage(message);
			intent.setClass(mainActivity, MySystemInfoActivity.class);
			this.startActivity(intent);
			break;

		case R.id.my_setting_button:// 设置
			intent.setClass(mainActivity, SettingActivity.class);
			this.startActivity(intent);
			
			break;
			
		case R.id.my_buy_ticket_button: {
			//打开票乎
			MobclickAgent.onEvent(mainActivity,"sell_to_buy");
			// The dialog is shown first and only then searched for its text and buttons.
			openTicketDialog.show();
            // 初始化自定义确认按钮
            TextView tipText = (TextView)openTicketDialog.findViewById(R.id.alert_content_divider);
            Button cancelButton = (Button)openTicketDialog.findViewById(R.id.alert_cancel_button);
            Button confirmButton = (Button)openTicketDialog.findViewById(R.id.alert_confirm_button);
            tipText.setText("是否打开票乎！");
            // Fresh listeners are set on every tap, replacing those from earlier taps; the confirm
            // listener receives the shared intent.
            cancelButton.setOnClickListener(new MyDismissClickListener(this));
            confirmButton.setOnClickListener(new MyOpenAppClickListener(this, intent));
			break;
		}
		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the host is not MainActivity.
		mainActivity = (MainActivity) getActivity();
		// Runs before onCreateView, so no views are bound yet when the user-info request goes out.
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is the inherited field, which bindViews then searches.
		rootView = inflater.inflate(R.layout.my_fragment, container, false);
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the alert dialog created in init so it does not outlive the fragment.
		openTicketDialog.dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads user info on every resume, e.g. after returning from profile editing.
		loadUserInfo();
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
