/*
 * Lets the user request an SMS code for a phone number and then submit that number together with
 * the code. onCreate grabs the host ModifyTelActivity and builds the countdown timer and the
 * loading dialog. onCreateView wires the title bar and the send-code view. onClick reads both
 * fields on every click, then either closes the screen, asks for a code (starting the timer
 * first), or validates the fields and submits. Results go to SendSmsCallback and
 * ModifyTelCallback, both of which are given this fragment.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.ModifyTelActivity;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.util.ToastUtil;

public class ModifyTelFragment extends BaseFragment implements View.OnClickListener
{
	ModifyTelActivity activity;
	LoadingDialog progressDialog;
	private EditText phoneEdit;//手机号
	private EditText codeEdit;//验证码
	TextView getCodeView;//发送验证码
	/**
	 * Created once in onCreate and reused for every send-code click.
	 */
	private ModifyTelCountDownTimer sendCodeTimer;//发送验证码的定时器
	
	private void initTimerAndDialog()
	{
		// Built with a span of 30 * 1000L = 30000 ms and an interval of 1000 ms.
		sendCodeTimer = new ModifyTelCountDownTimer(this, 30 * 1000L, 1000L);//发送验证码的时间间隔
		// Uses activity, so onCreate must assign it before calling this method.
		progressDialog=LoadingDialog.create(activity);
	}
	
	private void initViews(View view)
	{
		ImageView backButton=(ImageView)view.findViewById(R.id.title_left_btn);
		backButton.setImageResource(R.drawable.ic_back);
		backButton.setOnClickListener(this);
		
		ImageView submitButton=(ImageView) view.findViewById(R.id.title_right_view);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setImageResource(R.drawable.ic_title_submit);
		submitButton.setOnClickListener(this);
		
		TextView titleView=(TextView) view.findViewById(R.id.title_content_view);
		titleView.setText("修改手机号");
		
		phoneEdit = (EditText) view.findViewById(R.id.account_et);
		codeEdit = (EditText) view.findViewById(R.id.code_et);
		
		getCodeView = (TextView) view.findViewById(R.id.code_tv);//发送验证码
		// The two edit texts get no listeners; they are read on demand in onClick.
		getCodeView.setOnClickListener(this);
	}
	
	/**
	 * 获取验证码
	 */
	private void requestSmsCode(String phone,String type)
	{
		SendSmsCallback callBack = new SendSmsCallback(this);
		// Sends request id 1023 with the phone and the type string as a pair; no loading dialog is
		// shown for this call.
		ApiManager.getInstance().requestContext.sender.requestPair(1023, true, callBack, phone,type);
	}
	
	/**
	 * 修改手机号码
	 * @param token token
	 * @param phone phone
	 * @param code code
	 */
	private void changePhone(String token,String phone,String code)
	{
		progressDialog.show();
		// The phone number is handed to the callback as well as being sent in the request.
		ModifyTelCallback callBack=new ModifyTelCallback(this,phone);
		// Request id 2003 carries token, phone and code as a key triple; the dialog shown above is
		// left for the callback to close.
		ApiManager.getInstance().requestContext.sender.requestKeyTriple(2003, true, callBack, token,phone,code);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v)
	{
		// Both fields are read before the switch, so every click, including the back button, trims
		// their text.
		String phone=phoneEdit.getText().toString().trim();
		String code=codeEdit.getText().toString().trim();
		switch (v.getId())
		{
			case R.id.title_left_btn:
			{
				activity.finish();
				activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
				break;
			}
			case R.id.title_right_view:
			{
				// Unlike the other branches, an empty phone only shows a toast and does not move
				// focus.
				if(TextUtils.isEmpty(phone))
				{
					ToastUtil.show(activity, "手机号不能为空！");
				}else if(phone.length()!=11)
				{
					ToastUtil.show(activity, "手机号码有误，请检查!");
					phoneEdit.setText("");
					phoneEdit.setFocusable(true);
					phoneEdit.requestFocus();
				}else if(TextUtils.isEmpty(code))
				{
					ToastUtil.show(activity, "验证码不能为空!");
					codeEdit.setFocusable(true);
					codeEdit.requestFocus();
				}else
				{
					final String token=null;
					changePhone(token,phone,code);
				}
				break;
			}
			case R.id.code_tv:
			{
				// Requesting a code only needs a non-empty phone; the 11-character rule applies
				// only at submit time.
				if(TextUtils.isEmpty(phone))
				{
					ToastUtil.show(activity, "手机号不能为空！");
					phoneEdit.setFocusable(true);
					phoneEdit.requestFocus();
				}else
				{
					// The timer starts before the request is sent, independent of the request's
					// outcome.
					sendCodeTimer.start();
					requestSmsCode(phone, "3");
				}
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity=(ModifyTelActivity)getActivity();
		activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
		initTimerAndDialog();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		rootView=inflater.inflate(R.layout.fragment_modify_tel, container,false);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onViewCreated(View view,Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
}
