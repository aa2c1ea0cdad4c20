/*
 * Collects the old password, a new password and its confirmation, checks them in a fixed order,
 * and sends the old and new values to the server through ApiManager. onCreate grabs the host
 * ModifyPwdActivity and builds the loading dialog. onCreateView inflates the layout and wires the
 * title bar. onClick either closes the screen or validates the fields and submits them. The dialog
 * is shown before the request, and the request's outcome goes to ModifyPwdCallback, which is given
 * this fragment.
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
import com.brimenex.activity.ModifyPwdActivity;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.util.ToastUtil;

public class ModifyPwdFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Set in onCreate from getActivity(); the dialog setup and every click handler use it, so
	 * onCreate must run before them.
	 */
	ModifyPwdActivity activity;
	LoadingDialog progressDialog;
	
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	
	/**
	 * 初始化加载框
	 */
	private void initProgressDialog()
	{
		// Needs activity already assigned, which is why onCreate sets activity before calling
		// this.
		progressDialog=LoadingDialog.create(activity);
	}
	
	/**
	 * The title bar's left button becomes a back arrow and its right view a visible submit icon;
	 * both send clicks to onClick on this fragment, which tells them apart by view id.
	 */
	private void initViews(View view)
	{
		ImageView backButton=(ImageView) view.findViewById(R.id.title_left_btn);
		backButton.setImageResource(R.drawable.ic_back);
		backButton.setOnClickListener(this);
		
		ImageView submitButton=(ImageView) view.findViewById(R.id.title_right_view);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setImageResource(R.drawable.ic_title_submit);
		submitButton.setOnClickListener(this);
		
		TextView titleView=(TextView) view.findViewById(R.id.title_content_view);
		titleView.setText("修改密码");
		
		oldPwdEdit=(EditText) view.findViewById(R.id.modify_pwd_et_1);
		newPwdEdit=(EditText) view.findViewById(R.id.modify_pwd_et_2);
		confirmPwdEdit=(EditText) view.findViewById(R.id.modify_pwd_et_3);
	}
	
	/**
	 * 修改密码
	 * @param oldPwd
	 * @param newPwd
	 */
	private void modifyPassword(String oldPwd,String newPwd)
	{
		// The dialog is shown here and not dismissed anywhere in this class; closing it is left to
		// the callback, which receives this fragment.
		progressDialog.show();
		ModifyPwdCallback callBack=new ModifyPwdCallback(this);
		// Sends request id 2004 with the old and new password as a key pair; the confirmation
		// value is never sent and only gates this call in onClick.
		ApiManager.getInstance().requestContext.sender.requestKeyPair(2004, true, callBack, oldPwd,newPwd);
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
		String oldPwd,newPwd,confirmPwd;
		switch (v.getId())
		{
			case R.id.title_left_btn:
			{
				activity.finish();
				// The transition override comes right after finish() so that it applies to this
				// exit.
				activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
				break;
			}
			case R.id.title_right_view:
			{
				oldPwd=oldPwdEdit.getText().toString().trim();
				newPwd=newPwdEdit.getText().toString().trim();
				confirmPwd=confirmPwdEdit.getText().toString().trim();
				// Checks run top to bottom and only the first failing one shows a toast; for old
				// "abc123", new "abc" and an empty confirmation, the user sees only the
				// new-password length message.
				if(TextUtils.isEmpty(oldPwd))
				{
					ToastUtil.show(activity, "旧密码不能为空!");
					// setFocusable(true) comes before requestFocus because requestFocus has no
					// effect on a view that is not focusable.
					oldPwdEdit.setFocusable(true);
					oldPwdEdit.requestFocus();
				}else if(TextUtils.isEmpty(newPwd))
				{
					ToastUtil.show(activity, "新密码不能为空!");
					newPwdEdit.setFocusable(true);
					newPwdEdit.requestFocus();
				}else if(newPwd.length()<6||newPwd.length()>16)
				{
					ToastUtil.show(activity, "请输入6-16位确认密码!");
					newPwdEdit.setText("");
					newPwdEdit.setFocusable(true);
					newPwdEdit.requestFocus();
				}else if(oldPwd.equals(newPwd))
				{
					ToastUtil.show(activity, "新密码不可和旧密码相同！");
					newPwdEdit.setText("");
					newPwdEdit.setFocusable(true);
					newPwdEdit.requestFocus();
				}else if(TextUtils.isEmpty(confirmPwd))
				{
					ToastUtil.show(activity, "确认新密码不能为空!");
					confirmPwdEdit.setFocusable(true);
					confirmPwdEdit.requestFocus();
				}else if(confirmPwd.length()<6||confirmPwd.length()>16)
				{
					ToastUtil.show(activity, "请输入6-16位确认新密码!");
					confirmPwdEdit.setText("");
					confirmPwdEdit.setFocusable(true);
					confirmPwdEdit.requestFocus();
				}else if(!newPwd.equals(confirmPwd))
				{
					ToastUtil.show(activity, "两次新密码输入不一致，请重新输入!");
					confirmPwdEdit.setText("");
					confirmPwdEdit.setFocusable(true);
					confirmPwdEdit.requestFocus();
				}else
				{
					modifyPassword(oldPwd,newPwd);
				}
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast assumes the host is a ModifyPwdActivity; any other host fails here with
		// ClassCastException.
		activity=(ModifyPwdActivity)getActivity();
		activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
		initProgressDialog();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is inherited from BaseFragment; the layout is inflated with attachToRoot false
		// so the fragment manager adds it to container.
		rootView=inflater.inflate(R.layout.fragment_modify_paypwd, container,false);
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
