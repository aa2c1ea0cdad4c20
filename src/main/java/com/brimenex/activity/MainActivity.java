/*
 * Main screen with three tabs (home, ticket, my) whose fragments are declared in the layout.
 * Tapping an icon hides all three and shows one, then updates the icons' selected state. onCreate
 * saves the push device token to prefs and copies the push state, screen size, Wi-Fi MAC and
 * version code into MyApplication statics. It warns about the network and sets up the tabs last.
 * Two back presses within 800 ms exit the app.
 */
package com.brimenex.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.LogUtil;
import com.brimenex.util.NetworkUtil;
import com.brimenex.util.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

	ImageView ordersTab, homeTab, mineTab;
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	Fragment[] tabFragments;
	/**
	 * uiHandler and the remind icons are static, so code elsewhere can reach them without a
	 * reference to this activity; initTabs reassigns the icons each time it runs.
	 */
	public Handler handler = new MainActivityHandler(this);
	public static Handler uiHandler = new MainMessageHandler();

	public static ImageView homeRemindIcon, ticketRemindIcon;

	/** 记录点击时间，用于点击两次退出 **/
	private long lastBackPressTime;

	private void initTabs() {

		ordersTab = (ImageView) findViewById(R.id.mainNavIconTicket);
		homeTab = (ImageView) findViewById(R.id.mainNavIconHome);
		mineTab = (ImageView) findViewById(R.id.mainNavIconMy);
		homeRemindIcon = (ImageView) findViewById(R.id.mainRemindIconHome);
		ticketRemindIcon = (ImageView) findViewById(R.id.mainRemindIconTicket);

		ordersTab.setOnClickListener(this);
		homeTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);

		ordersTab.setSelected(false);
		// Home starts selected to match initFragments, which shows tabFragments[0].
		homeTab.setSelected(true);
		mineTab.setSelected(false);
	}

	public void initFragments() {

		// Index 0 is home, 1 is ticket and 2 is my; onClick relies on this order. The fragments
		// come from the layout, so they are found by id rather than created.
		tabFragments = new Fragment[3];

		/** 获取fragment管理器 **/
		fragmentManager = getSupportFragmentManager();
		tabFragments[0] = fragmentManager.findFragmentById(R.id.tabFragmentHome);
		tabFragments[1] = fragmentManager.findFragmentById(R.id.tabFragmentTicket);
		tabFragments[2] = fragmentManager.findFragmentById(R.id.tabFragmentMy);

		/** 隐藏所有的fragment **/
		fragmentTransaction = fragmentManager.beginTransaction().hide(tabFragments[0]).hide(tabFragments[1]).hide(tabFragments[2]);
		// Hiding all three and showing one in the same transaction leaves only the home tab
		// visible after commit.
		fragmentTransaction.show(tabFragments[0]).commit();

		initTabs();
	}

	/**
	 * 获取MAC地址
	 */
	public String getMacAddress() {

		String macSerial = null;
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// The address is read from the current Wi-Fi connection info, whatever the connection
		// state.
		macSerial = info.getMacAddress();
		return macSerial;
	}

	/**
	 * 返回应用程序版本号
	 */
	public String getVersionCode() {

		String versionCode = "";
		try {
			// The versionCode int becomes a decimal string, for example 12 gives "12". If the
			// lookup throws, the result stays "".
			int apkVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
			versionCode = apkVersionCode + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {

		super.onAttachFragment(fragment);
	}

	/**
	 * 切换tab,切换图标选中状态
	 */
	@Override
	public void onClick(View v) {

		// Every click starts a transaction that hides all three fragments. A view with any other
		// id never commits it, so nothing changes; only the three tab icons are registered here.
		fragmentTransaction = fragmentManager.beginTransaction().hide(tabFragments[0]).hide(tabFragments[1]).hide(tabFragments[2]);
		switch (v.getId()) {

		case R.id.mainNavIconHome:
			fragmentTransaction.show(tabFragments[0]).commit();
			homeTab.setSelected(true);
			ordersTab.setSelected(false);
			mineTab.setSelected(false);
			break;
		case R.id.mainNavIconTicket:
			fragmentTransaction.show(tabFragments[1]).commit();
			homeTab.setSelected(false);
			ordersTab.setSelected(true);
			mineTab.setSelected(false);
			break;
		case R.id.mainNavIconMy:
			fragmentTransaction.show(tabFragments[2]).commit();
			homeTab.setSelected(false);
			ordersTab.setSelected(false);
			mineTab.setSelected(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_main);

		/** 初始化消息推送 **/
		PushAgent mPushAgent = PushAgent.getInstance(this.getApplicationContext());
		mPushAgent.enable();
		// 获取device token
		String device_token = UmengRegistrar.getRegistrationId(this);
		// A null or empty token counts as a failure. Only a successful token is written under
		// USER_INFO/device_token, so a failure keeps any token saved earlier.
		if (device_token == null || "".equals(device_token)) {
			Log.i("PushToken", "获取device_token失败");
		} else {
			PrefsUtil.putString(this, "USER_INFO", "device_token", device_token);
			Log.i("PushToken", "获取device_token成功");
		}
		LogUtil.log("卖家device_token:" + device_token + "###isEnabled::" + mPushAgent.isEnabled());
		/** 设置是否点亮通知 **/
		MyApplication.isPushEnabled = mPushAgent.isEnabled();
		/** 统计应用启动数据 **/
		PushAgent.getInstance(this).onAppStart();
		/** 获取设备的像素宽高 **/
		Display display = getWindowManager().getDefaultDisplay();
		MyApplication.screenWidth = display.getWidth();
		MyApplication.screenHeight = display.getHeight();
		MyApplication.macAddress = getMacAddress();
		MyApplication.versionCode = getVersionCode();
		if (!NetworkUtil.isConnected(this)) {
			Toast.makeText(MainActivity.this, "无网络服务，请检查网络连接！", Toast.LENGTH_SHORT).show();
		} else if (NetworkUtil.isMobileNetwork(MainActivity.this)) {
			if (NetworkUtil.is3GNetwork(MainActivity.this)) {
				Toast.makeText(MainActivity.this, "当前在3G网络下！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(MainActivity.this, "当前在2G网络下！", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs last, after setContentView, because the tab fragments and icons come from that
		// layout.
		initFragments();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean processed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// lastBackPressTime starts at 0, so the first press always shows the toast and stores
			// the time t. A press at t+500 is within 800 ms and exits. A press at t+900 shows the
			// toast again and restarts the window.
			if ((System.currentTimeMillis() - lastBackPressTime) > 800) {
				Toast.makeText(MainActivity.this, R.string.action_add_reminder_key_back, Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Cleared before exiting, so a later back press starts a new window.
				lastBackPressTime = 0;
				ImageLoader.getInstance().clearMemoryCache();
				MyApplication.getInstance().exitApp();
				finish();
			}
			// The back key is consumed on both paths, so the first press never reaches the default
			// handling that would finish the activity.
			processed = true;
		} else

		{
			processed = super.onKeyDown(keyCode, event);
		}

		return processed;
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Paired with the onResume call below so the analytics can time each visit to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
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
