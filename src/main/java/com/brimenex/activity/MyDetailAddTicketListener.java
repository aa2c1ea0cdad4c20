/*
 * Opens the add-ticket screen for the show on display. It only does so for a non-operator user
 * whose identity status is exactly "true" and whose e-wallet is open; each failed check shows its
 * own toast. The show's category, id, title, start time and venue are copied into a new
 * TicketModel that goes with the intent.
 */
package com.brimenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimenex.applcation.MyApplication;
import com.brimenex.model.TicketModel;
import com.brimenex.util.ToastUtil;

/**
 * 点击事件 点击添加票按钮
 * */
class MyDetailAddTicketListener implements View.OnClickListener {
	final MyDetailActivity activity;

	MyDetailAddTicketListener(MyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A missing user or an operator is stopped here, so the checks below can read currentUser
		// without a null test.
		if (MyApplication.currentUser == null
				|| "true".equals(MyApplication.currentUser.getIs_operator())) {
			ToastUtil.show(activity, "管理员不可以录票操作!");
			return;
		}
		// This is an exact, case-sensitive match, so "True" is treated as unverified.
		if ("true".equals(MyApplication.currentUser.getUser_identity_status())) {
			if(MyApplication.currentUser.ewallet_status){
				// A screen opened without a show has nothing to list a ticket for.
				if (activity.showInfo == null) {
					return;
				}
				TicketModel ticketModel = new TicketModel();
				ticketModel.setProject_category_id(activity.showInfo
						.getShowTypeId());
				ticketModel.setCategory_desc(activity.showInfo.getShowTypeName());
				ticketModel.setProject_id(activity.showInfo.getId());
				ticketModel.setProject_name(activity.showInfo.getTitle());
				ticketModel.setStart_time(activity.showInfo.getPubtime());
				ticketModel.setVenue_id(activity.showInfo.getVenueId());
				ticketModel.setVenue_name(activity.showInfo.getVenueName());
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The receiving screen must read the same "operation" and "ticketModel" keys used
				// here.
				bundle.putString("operation", "0");
				bundle.putSerializable("ticketModel", ticketModel);
				intent.putExtras(bundle);
				intent.setClass(activity, AddPillActivity.class);
				activity.startActivity(intent);
			}else{
				ToastUtil.show(activity, "您还未开通钱包，请开通电子钱包后添加!");
			}
		} else {
			ToastUtil.show(activity, "请先认证身份并开通电子钱包!");
		}
	}

}
