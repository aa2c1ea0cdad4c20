/*
 * Login screen that hosts a LoginFragment in R.id.loginContainer. onCreate sets the layout and
 * shows a toast when there is no network or when the connection is mobile (3G, or otherwise
 * reported as 2G). It then enables push and adds the fragment on a fresh start.
 */
package com.brimenex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.NetworkUtil;
import com.brimenex.fragment.LoginFragment;
import com.umeng.message.PushAgent;

public class LoginActivity extends BaseFragmentActivity{


	LoginFragment loginFragment;
	
	public void addLoginFragment(){
		// loginFragment is assigned only here. After a restore it stays null, and the restored
		// fragment is reachable only through the fragment manager.
		loginFragment = new LoginFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.loginContainer, loginFragment);
		fragmentTransaction.commit();
	}
	@Override
	public void onAttachFragment(Fragment fragment) {
	
		super.onAttachFragment(fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_login);
		// Wi-Fi and other non-mobile connections show no toast. The check only informs the user
		// and never stops the screen from loading.
		if(!NetworkUtil.isConnected(this)){
        	Toast.makeText(LoginActivity.this, "无网络服务，请检查网络连接！", Toast.LENGTH_SHORT).show();
        }else if(NetworkUtil.isMobileNetwork(LoginActivity.this)){
        	if(NetworkUtil.is3GNetwork(LoginActivity.this)){
        		Toast.makeText(LoginActivity.this, "当前在3G网络下！", Toast.LENGTH_SHORT).show();
        	}else{
        		Toast.makeText(LoginActivity.this, "当前在2G网络下！", Toast.LENGTH_SHORT).show();
        	}
        }
		PushAgent.getInstance(this.getApplicationContext()).enable();
		PushAgent.getInstance(this).onAppStart();
		// A restored activity has its fragment back already.
		if (savedInstanceState == null) {
			addLoginFragment();
		}
	}

	@Override
	protected void onDestroy() {
	
		super.onDestroy();
	}

	@Override
	protected void onPause() {
	
		super.onPause();
	}

	@Override
	protected void onRestart() {
	
		super.onRestart();
	}

	@Override
	protected void onResume() {
	
		super.onResume();
	}

	@Override
	protected void onStart() {
	
		super.onStart();
	}

	@Override
	protected void onStop() {
	
		super.onStop();
	}
}
