/*
 * Runs the settings screen of SettingActivity. onCreate measures the image loader's cache folder
 * with the static size helpers before the view is built, so initViews can print the result. The
 * rows lead to clearing the cache, checking for updates under a progress dialog, the about and
 * help screens, and logging out. Clearing and logging out share one confirm dialog, rebuilt on
 * every click, and each case only changes its message and button listeners. Update and cache work
 * goes to callback, handler and thread objects constructed with this fragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.AboutActivity;
import com.brimenex.activity.BaseFragmentActivity;
import com.brimenex.activity.GuideActivity;
import com.brimenex.activity.SettingActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.PrefsUtil;
import com.brimenex.custom.view.LoadingDialog;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;

public class SettingFragment extends BaseFragment implements
		OnClickListener {
	
	SettingActivity activity;
	ImageView backIcon;
	TextView titleText;
	RelativeLayout clearCacheRow,checkUpdateRow,aboutRow,helpRow;
	TextView cacheSizeText;
	TextView confirmMessage;
	Button confirmButton;
	Button cancelButton;
	Button logoutButton;
	LoadingDialog confirmDialog;
	/**
	 * Megabytes with two decimals, or "0" when the folder is missing. Filled in onCreate and read
	 * by initViews.
	 */
	String cacheSize = "0";
	CacheSizeHandler cacheHandler;
	TextView versionText;
	private LoadingDialog progressDialog;
	

	/* 
	 * 计算缓存大小（MB）
	 */
	public static String getFormattedSize(File path) {
		
		String size = "0";
		
		// A missing path skips formatting and returns "0" rather than "0.00".
		if(path.exists()) {
         DecimalFormat df = new DecimalFormat("0.00");
         double fileS = 0;

         if (path.isDirectory()) {
             // The children's sizes are summed unrounded, so many small files do not each count as
             // 0.00, and nothing formatted is parsed back.
             for (File f : path.listFiles())
            	 fileS += megabytes(f);
         	} else{
         		// For a single file, 3,145,728 bytes / 1024 / 1024 = 3.0, which formats as "3.00".
         		fileS = (double) path.length() / 1024.0 / 1024.0;
         	}

         // DecimalFormat "0.00" keeps two places and rounds half-even, so 0.004 MB prints as
         // "0.00".
         size = df.format(fileS);

     } else {
         System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
     }
		
		return size;
		
	}
	
	/**
	 * The size in megabytes of a file, or of all the files under a folder.
	 */
	private static double megabytes(File path) {
		// length() of a folder does not give the size of its contents. A folder's value is
		// therefore reset and replaced with the sum of its children, recursing to any depth.
		double size = path.length() / 1024.0 / 1024.0;
		if (path.isDirectory()) {
			size = 0;
			for (File f : path.listFiles())
				size += megabytes(f);
		}
		return size;
	}

	/**
	 * 删除缓存
	 * 
	 * @param path
	 */
	public static boolean deleteFolderContents(String path) {
		
        boolean flag = false;
        File file = new File(path);
        
        // A missing path or a plain file returns false without deleting anything.
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        
        String[] tempList = file.list();
        File temp = null;
        
        // Files are deleted at each level. Folders are recursed into but are not deleted
        // themselves.
        for (int i = 0; i < tempList.length; i++) {
            // The separator is added only when path lacks one, so "a/" and "a" both lead to "a/x".
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteFolderContents(path + "/" + tempList[i]);
                // The result becomes true only when a subfolder is found. Deleting plain files
                // alone leaves it false, and the result of each delete() is ignored.
                flag = true;
            }
        }
        return flag;
	}
	
	private void loadCacheSize() {
		
		// The image loader's own cache folder for this app. Its size is taken once, here, when the
		// fragment is created.
		final File file = StorageUtils.getIndividualCacheDirectory(activity);
		cacheSize = getFormattedSize(file);
	}
	
	private void showProgress(String msg) {
		// Created lazily. dismissProgress nulls it, so each check gets a new dialog.
		if (progressDialog == null) {
			progressDialog = LoadingDialog.create(activity);
		}
		progressDialog.show();
	}
	
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	private void checkUpdate() {
		UpdateCheckCallback callback = new UpdateCheckCallback(this);
		// Same request code 1007 as SellTicketFragment's version check. The callback receives this
		// fragment, which owns dismissProgress.
		ApiManager.getInstance().requestContext.sender.requestFlag(1007, true, callback);
	}
	
	public void clearCache() {
		// cacheHandler is assigned before the thread starts, so the field is already set when the
		// thread runs.
		cacheHandler = new CacheSizeHandler(this);
		new CacheSizeThread(this).start();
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
		// A new confirm dialog and its views are created on every click, including back and about,
		// before the switch. The clear and logout cases then give it their own message and
		// listeners.
		confirmDialog = LoadingDialog.createConfirmDialog(activity);
		confirmMessage = (TextView) confirmDialog.findViewById(R.id.updateMessageText);
		confirmButton = (Button) confirmDialog.findViewById(R.id.updateConfirmButton);
		cancelButton = (Button) confirmDialog.findViewById(R.id.updateCancelButton);
		
		switch (v.getId()) {
		case R.id.includeBarLeftIcon:
			activity.finish();
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		case R.id.settingClearCache:
			confirmDialog.show();
			confirmMessage.setText("确认清除吗？");
			confirmButton.setOnClickListener(new ClearCacheClickListener(this));
			cancelButton.setOnClickListener(new CancelClickListener(this));
			break;
		case R.id.settingCheckUpdate:
			// The progress dialog opens before the request goes out.
			showProgress("");
			checkUpdate();
			break;
		case R.id.settingAbout:
			intent.setClass(activity, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.settingLogout:
			confirmDialog.show();
			confirmMessage.setText("是否退出乐享？");
			confirmButton.setOnClickListener(new LogoutClickListener(this));
			cancelButton.setOnClickListener(new CancelDialogClickListener(this));
			break;
		case R.id.settingHelp:		
			Bundle bundle = new Bundle();
			// The "ishelp" extra marks the guide as opened from the help row.
			bundle.putBoolean("ishelp", true);
			intent.putExtras(bundle);
			intent.setClass(activity, GuideActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be SettingActivity. The cache size is measured here so initViews can show
		// it.
		activity = (SettingActivity) getActivity();
		loadCacheSize();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_setting, container, false);
		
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
	
	public void initViews(View view) {
		
		// back button
		backIcon = (ImageView) view.findViewById(R.id.includeBarLeftIcon);
		backIcon.setImageResource(R.drawable.back_icon);
		backIcon.setOnClickListener(this);
		
		// This screen has no right-hand bar icon.
		view.findViewById(R.id.includeBarRightIcon).setVisibility(View.GONE);
		
		titleText = (TextView) view.findViewById(R.id.includeBarTitle);
		titleText.setText("设置");
		
		clearCacheRow = (RelativeLayout) view.findViewById(R.id.settingClearCache);
		cacheSizeText = (TextView) view.findViewById(R.id.settingCacheSize);
		
		checkUpdateRow = (RelativeLayout) view.findViewById(R.id.settingCheckUpdate);
		logoutButton = (Button) view.findViewById(R.id.settingLogout);
		helpRow = (RelativeLayout) view.findViewById(R.id.settingHelp);
		
		EditText deviceTokenText=(EditText)view.findViewById(R.id.device_token);
		// Shows the stored device token, or the fallback text passed to PrefsUtil, followed by the
		// push-enabled flag.
		deviceTokenText.setText("device_token:"+PrefsUtil.getString(activity, "USER_INFO", "device_token", "获取失败")+"mPushAgent.isEnabled()==="+MyApplication.isPushEnabled);
		
		versionText = (TextView) view.findViewById(R.id.settingVersion);
		aboutRow = (RelativeLayout) view.findViewById(R.id.settingAbout);
		aboutRow.setOnClickListener(this);

		clearCacheRow.setOnClickListener(this);
		checkUpdateRow.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		helpRow.setOnClickListener(this);
		
		// For example, a cacheSize of "1.50" shows as "(1.50M)".
		cacheSizeText.setText("(" + cacheSize + "M)");
		versionText.setText(MyApplication.versionName);
		
		EditText regIdText = (EditText)view.findViewById(R.id.mipush_regid);
		// The registration id comes from a static field on BaseFragmentActivity.
		regIdText.setText(BaseFragmentActivity.registrationId);
	}
}
