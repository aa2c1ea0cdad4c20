/*
 * Common base for the app's activities. onCreate registers the activity with MyApplication,
 * enables push, records the registration id, and then builds the inflater, request context and
 * preferences that subclasses use. It also declares empty initViews, initListeners and initData
 * hooks and a default image display setup, which subclasses override.
 */
package com.brimenex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.api.RequestContext;
import com.brimenex.applcation.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

/**
 * Base for every screen here. Subclasses must call super.onCreate before touching requestContext,
 * inflater or prefs, because they are set there.
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Static, so every activity shares one value; each onCreate overwrites it with the current
	 * push registration id.
	 */
	public static String registrationId;
	public RequestContext requestContext;
	public LayoutInflater inflater;
	protected SharedPreferences prefs;
	protected Editor prefsEditor;
	
	/**
	 * In the subclasses here, initViews ends by calling initListeners and then initData, after
	 * their views are found.
	 */
	protected void initViews() {
		
	}
	
	protected void initListeners() {

	}
	
	protected void initData() {

	}
	
	/**
	 * Both a missing URI and a failed load show upload_defult. Images are cached in memory and on
	 * disc and drawn with rounded corners of radius 180.
	 */
	protected DisplayImageOptions createDisplayOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.upload_defult)

		.showImageOnFail(R.drawable.upload_defult).cacheInMemory(true).cacheOnDisc(true)

		.displayer(new RoundedBitmapDisplayer(180)).build();
		return options;
	}


	@Override
	public void onAttachFragment(Fragment fragment) {

		super.onAttachFragment(fragment);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		Log.i("BaseActivity", getClass().getSimpleName());
		PushAgent.getInstance(this.getApplicationContext()).enable();
		registrationId = UmengRegistrar.getRegistrationId(this);
		/** 统计应用启动数据 **/
		PushAgent.getInstance(this).onAppStart();
		inflater = LayoutInflater.from(this);
		// ApiManager.init must run before getInstance, which supplies the requestContext whose
		// sender subclasses use for requests.
		ApiManager.init(this);
		requestContext = ApiManager.getInstance().requestContext;
		// The file name comes from the MyApplication class name, so every activity reads and
		// writes the same private preferences.
		prefs = getSharedPreferences(MyApplication.class.getName(), Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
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
