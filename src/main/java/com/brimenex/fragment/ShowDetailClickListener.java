/*
 * Opens the detail screen for a show row, with MyApplication.myTicketMode choosing the screen and
 * how the ShowModel is attached. In ticket mode the ShowModel goes into a Bundle under "showModel"
 * for SellTicketDetailActivity. Otherwise it is put under the ShowModel class name for
 * MyDetailActivity, so each screen must read the key used here.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimenex.activity.MyDetailActivity;
import com.brimenex.activity.SellTicketDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ShowModel;

class ShowDetailClickListener implements View.OnClickListener {
	private final ShowModel show;
	final ShowListAdapter adapter;

	ShowDetailClickListener(ShowListAdapter showlistadapter, ShowModel showmodel) {
		adapter = showlistadapter;
		show = showmodel;
	}

	@Override
	public void onClick(View view) {
		if (MyApplication.myTicketMode) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("showModel", show);
			intent.putExtras(bundle);
			intent.setClass(adapter.fragment.getActivity(),
					SellTicketDetailActivity.class);
			adapter.fragment.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra(ShowModel.class.getName(), show);
			intent.setClass(adapter.fragment.getActivity(),
					MyDetailActivity.class);
			adapter.fragment.startActivity(intent);
		}
	}
}
