package com.brimenex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimenex.applcation.MyApplication;
import com.brimenex.model.CityModel;

/**
 * Updates the current city on a city-change broadcast and then reloads the tickets.
 */
class CityChangeReceiver extends BroadcastReceiver {

	final ShowItemFragment fragment;

	CityChangeReceiver(ShowItemFragment showitemfragment) {
		this.fragment = showitemfragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.notifaction.refresh")) {
			// 接收到切换城市通知后，更新城市信息
			CityModel cityModel = (CityModel) intent.getSerializableExtra(CityModel.class.getName());

			// The city is changed only when the extra carries a non-null city id. Otherwise the
			// previous cityId is kept.
			if (cityModel != null && cityModel.getCityId() != null) {
				MyApplication.cityId = cityModel.getCityId();
				MyApplication.cityName = cityModel.getCityName();
			}
		}
		// 刷新页面,重新加载数据
		fragment.loadTickets(9889,MyApplication.cityId);
	}
}
