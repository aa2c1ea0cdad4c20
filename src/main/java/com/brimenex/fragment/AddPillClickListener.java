/*
 * Handles the add-ticket button on a show row. It checks the logged-in user held in
 * MyApplication.currentUser and, if that user may add tickets, copies the row's ShowModel fields
 * into a new TicketModel and starts AddPillActivity with it. A missing user, an operator account,
 * an unverified identity or a closed e-wallet each end in a toast instead.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimenex.activity.AddPillActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ShowModel;
import com.brimenex.model.TicketModel;
import com.brimenex.util.ToastUtil;

class AddPillClickListener implements View.OnClickListener {
	private final ShowModel show;
	final ShowListAdapter adapter;

	AddPillClickListener(ShowListAdapter showlistadapter,
			ShowModel showmodel) {
		adapter = showlistadapter;
		show = showmodel;
	}

	@Override
	public void onClick(View v) {
		// A null currentUser also takes this branch, so the else branch can call currentUser's
		// getters without further null checks.
		if (MyApplication.currentUser == null
				|| "true".equals(MyApplication.currentUser.getIs_operator())) {
			ToastUtil.show(adapter.fragment.mainActivity, "管理员不可以录票操作!");
		} else {
			if ("true".equals(MyApplication.currentUser
					.getUser_identity_status())) {
				if (MyApplication.currentUser.ewallet_status) {
					// Only the show and venue fields are copied here; every other TicketModel
					// field keeps its default.
					TicketModel ticketModel = new TicketModel();
					ticketModel.setProject_category_id(show.getShowTypeId());
					ticketModel.setCategory_desc(show.getShowTypeName());
					ticketModel.setProject_id(show.getId());
					ticketModel.setProject_name(show.getTitle());
					ticketModel.setStart_time(show.getPubtime());
					ticketModel.setVenue_id(show.getVenueId());
					ticketModel.setVenue_name(show.getVenueName());
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// The bundle carries an "operation" flag of "0" together with the prefilled
					// ticket under the key "ticketModel".
					bundle.putString("operation", "0");
					bundle.putSerializable("ticketModel", ticketModel);
					intent.putExtras(bundle);
					intent.setClass(adapter.fragment.mainActivity,
							AddPillActivity.class);
					adapter.fragment.startActivity(intent);
				} else {
					ToastUtil
							.show(adapter.fragment.mainActivity, "您还未开通钱包，请开通电子钱包后添加!");
				}
			} else {
				ToastUtil.show(adapter.fragment.mainActivity, "请先认证身份并开通电子钱包!");
			}
		}
	}
}
