/*
 * Handles sign-in by username and password or through Sina Weibo, QQ or WeChat OAuth with the
 * UMeng social SDK, and opens registration and password recovery. onCreate stores the
 * LoginActivity, creates the loading dialog and sends a config query; onCreateView wires the
 * buttons and adds a text watcher to the username field. Each third-party tap sets loginType
 * before OAuth starts, and requestThirdPartyLogin sends a token with that type. onActivityResult
 * passes SSO results to the SDK handler, and requestSaveDeviceInfo sends device details with a
 * LoginResultCallback.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimenex.R;
import com.brimenex.activity.ForgetPwdActivity;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.RegisterActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.model.ThirdParthModel;
import com.brimenex.model.ThiredPartyRequestModel;
import com.brimenex.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

	LoginActivity activity;
	ImageView backButton;
	ImageView clearButton;
	TextView titleView;
	EditText usernameEdit;
	EditText passwordEdit; 
	/**
	 * Starts as "0"; the clicks set "2" for Sina, "1" for QQ and "4" for WeChat, and
	 * requestThirdPartyLogin sends whichever value was set last.
	 */
	String loginType="0";
	String thirdPartyToken;
	ThiredPartyRequestModel thirdPartyRequest;
	private TextView sinaLoginView; 
	private TextView qqLoginView; 
	private TextView weixinLoginView;
	LoadingDialog progressDialog;
	UMSocialService socialService;
	ThirdParthModel thirdPartyModel;
	
	/**
	 * Created by the field initialiser, before onCreate runs, and attached only to the username
	 * field.
	 */
	private TextWatcher textWatcher =new LoginTextWatcher(this);
	
	
	private void init(){
		// LoadingDialog.create needs activity, so init must follow the cast in onCreate; the
		// config query is sent once each time the fragment is created.
		this.progressDialog=LoadingDialog.create(activity);
		requestConfig();
	}
	
	/**
	 * Sends the token together with the current loginType, so it gives the right type only after
	 * the matching click has set it.
	 */
	void requestThirdPartyLogin(String token){
		ThirdPartyLoginCallback thirdPartyCallback=new ThirdPartyLoginCallback(this);
		ApiManager.getInstance().requestContext.sender.requestThirdParty(4000,true, thirdPartyCallback, token, this.loginType);	
	}

	private void requestLogin(String username, String password){
		// The dialog is shown before the request is sent; nothing in this class dismisses it.
		this.progressDialog.show();
		LoginCallback loginCallback=new LoginCallback(this);
		ApiManager.getInstance().requestContext.sender.requestPairUpdate(1022,true, loginCallback, username, password);
	}
	
	/**
	 * The five strings are sent in the order managerId, deviceType, deviceToken, versionCode,
	 * deviceId, and the response goes to LoginResultCallback.
	 */
	final void requestSaveDeviceInfo(String managerId, String deviceType, String deviceToken, String versionCode, String deviceId){
		LoginResultCallback callback=new LoginResultCallback(this);
		ApiManager.getInstance().requestContext.sender.requestQuintuple(2010,true, callback, managerId, deviceType, deviceToken, versionCode, deviceId);	
	}
	
	public static boolean isWxAppSupported(Context context,	
			com.tencent.a.b.g.a_2 api){
		// Returns true only when both calls on api return true.
		if(api.a()&&api.b()){
			return true;
		}
		return false;
	}
	
	private void requestConfig(){
		LoginTicketListCallback callback=new LoginTicketListCallback(this);
		ApiManager.getInstance().requestContext.sender.requestQuery(1002,true, callback);
	}
	
	public void initViews(View view) {
		// The service is fetched here rather than in onCreate, so onActivityResult and the OAuth
		// clicks depend on onCreateView having run.
		this.socialService=UMServiceFactory.getUMSocialService("com.umeng.login");
		view.findViewById(R.id.v_line_no1).setVisibility(View.INVISIBLE);
		this.backButton=((ImageView)view.findViewById(R.id.btn_left));
		this.backButton.setImageResource(R.drawable.img_close_select);
		this.backButton.setOnClickListener(this);
		this.clearButton=((ImageView)view.findViewById(R.id.btn_right));
		this.clearButton.setImageResource(R.drawable.register_icon);
		this.clearButton.setVisibility(View.GONE);
		this.titleView=((TextView)view.findViewById(R.id.tv_title));
		this.titleView.setText("登录");
		this.sinaLoginView=((TextView)view.findViewById(R.id.login_weibo_tv));
		this.qqLoginView=((TextView)view.findViewById(R.id.login_qq_tv));
		this.weixinLoginView=((TextView)view.findViewById(R.id.login_weixin_tv));
		this.usernameEdit=((EditText)view.findViewById(R.id.et_username));
		this.passwordEdit=((EditText)view.findViewById(R.id.et_password));
		this.sinaLoginView.setOnClickListener(this);
		this.qqLoginView.setOnClickListener(this);
		this.weixinLoginView.setOnClickListener(this);
		this.usernameEdit.addTextChangedListener(this.textWatcher);
		((Button)view.findViewById(R.id.bt_login)).setOnClickListener(this);
		((ImageView)view.findViewById(R.id.iv_forget_pwd)).setOnClickListener(this);
		((Button)view.findViewById(R.id.bt_register)).setOnClickListener(this);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO logins come back through this result: the handler registered for requestCode
		// completes the OAuth flow, and codes with no handler are ignored.
		UMSsoHandler ssoHandler = this.socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read and a new request model is created on every click, whatever the
		// button.
		String username=this.usernameEdit.getText().toString().trim();
		String password=this.passwordEdit.getText().toString().trim();
		this.thirdPartyRequest=new ThiredPartyRequestModel();
		switch(v.getId()){
		case R.id.btn_left:
			this.activity.finish();
			break;
		case R.id.bt_login:
			// Login checks only that both trimmed fields are non-empty; no length or format rule
			// is applied here.
			if(TextUtils.isEmpty(username)){
				ToastUtil.show(this.activity, "用户名不能为空!");
				return;
			}
			if(TextUtils.isEmpty(password)){
				ToastUtil.show(this.activity, "密码不能为空!");
				return;
			}
			requestLogin(username,password);
			break;
		case R.id.bt_register:
			this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
			break;
		case R.id.iv_forget_pwd:
			this.activity.startActivity(new Intent(this.activity, ForgetPwdActivity.class));
			break;
		case R.id.login_weibo_tv:
			// loginType is set before verification starts, so a token that arrives later is sent
			// with this type.
			this.loginType="2";
			this.socialService.doOauthVerify(getActivity(), SHARE_MEDIA.SINA, new SinaAuthListener(this));
			break;
		case R.id.login_qq_tv:
			this.loginType="1";
			// The QQ handler is registered with the SDK on every tap, right before verification
			// starts.
			new UMQQSsoHandler(getActivity(), "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
			this.socialService.doOauthVerify(getActivity(),SHARE_MEDIA.QQ, new QqAuthListener(this));
			break;
		case R.id.login_weixin_tv:
			this.loginType="4";
			UMWXHandler wxHandler=new UMWXHandler(getActivity(), 
					"YOUR_WX_APP_ID", 
					"YOUR_WX_APP_SECRET");
			wxHandler.addToSocialSDK();
			// Refresh tokens are switched off for WeChat before verification starts.
			wxHandler.setRefreshTokenAvailable(false);
			com.tencent.a.b.g.a_2 api = 
					com.tencent.a.b.g.c.a(getActivity(), "YOUR_WX_APP_ID");
			api.a("YOUR_WX_APP_ID");
			// Verification starts only when the check passes; otherwise a short toast is shown and
			// nothing is sent.
			if(isWxAppSupported(getActivity(), api)){
				this.socialService.doOauthVerify(getActivity(),SHARE_MEDIA.WEIXIN, new ThirdPartyAuthListener(this));
			}else{
				Toast.makeText(getActivity(), "未安装微信客户端，请安装再试！", Toast.LENGTH_SHORT).show();
			}	
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The cast assumes a LoginActivity host, and init then sends the config query before any
		// view exists.
		this.activity = ((LoginActivity)getActivity());
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_login,container,false);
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
