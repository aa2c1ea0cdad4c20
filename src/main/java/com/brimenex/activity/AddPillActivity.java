/*
 * Hosts an AddPillFragment in R.id.pillContainer and passes a scanned code to it. onCreate adds
 * the fragment on a fresh start or looks it up after a restore, so pillFragment points at the
 * fragment on screen. onActivityResult then takes result code 100, reads the "qrCod" extra, stores
 * it in AppConstants.qrCode and calls updateTicketPrice on that fragment.
 */
package com.brimenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.AppConstants;
import com.brimenex.util.LogUtil;
import com.brimenex.fragment.AddPillFragment;
import com.umeng.message.PushAgent;

public class AddPillActivity extends BaseFragmentActivity {

	AddPillFragment pillFragment;

	/**
	 * Called from onCreate of a new activity. Each call adds a new fragment and replaces the
	 * pillFragment reference that onActivityResult uses.
	 */
	public void addPillFragment() {
		pillFragment = new AddPillFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.pillContainer, pillFragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The switch keys on resultCode, not requestCode, so any started activity that returns 100
		// takes this path; every other result is ignored.
		switch (resultCode) {
		case 100:
			String qrCod = data.getExtras().getString("qrCod");
			LogUtil.log("qrCod====" + qrCod);
			AppConstants.qrCode = qrCod;
			pillFragment.updateTicketPrice();
			break;
		default:
			break;
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {

		super.onAttachFragment(fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		// The layout must be set before the fragment is added or looked up, because it holds
		// R.id.pillContainer.
		setContentView(R.layout.activity_pill_add);
		PushAgent.getInstance(this).onAppStart();
		// A restored activity has its fragment back already; the scanned code goes to that one.
		if (savedInstanceState == null) {
			addPillFragment();
		} else {
			pillFragment = (AddPillFragment) getSupportFragmentManager().findFragmentById(R.id.pillContainer);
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
