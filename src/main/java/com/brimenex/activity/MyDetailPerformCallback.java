/*
 * Fills the show-detail screen from a PerformInfoModel. It stores the model on the activity, loads
 * the horizontal poster with a fade-in, and writes the description, name, price range and ticket
 * count into text views. A null result leaves the screen unchanged, and errMsg is never shown.
 */
package com.brimenex.activity;

import com.brimenex.model.PerformInfoModel;
import com.brimenex.callback.PerformInfoCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 执行回调方法
 * */
class MyDetailPerformCallback extends PerformInfoCallback {
	final MyDetailActivity activity;

	MyDetailPerformCallback(MyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPerformInfoResult(int requestCode, PerformInfoModel data, String errMsg) {
		if (data != null) {
			activity.performInfo = data;
			if (activity.performInfo.getProject_horizontal_image() != null) {
				ImageLoader.getInstance().displayImage(
						activity.performInfo.getProject_horizontal_image(),
						activity.posterImage, activity.displayOptions,
						new MyDetailImageListener());
			}
			if (activity.performInfo.getProject_desc() != null) {
				activity.infoText.setText(activity.performInfo.getProject_desc());
			}

			activity.dateText.setText(activity.performInfo.getProject_name());

			// A missing price shows 0 and "-1" shows 其他. So a null low price with a high price of
			// "-1" reads ￥0~其他.
			String lowPrice = "0";
			if (activity.performInfo.getLow_price() != null) {
				lowPrice = "-1".equals(activity.performInfo.getLow_price()) ? "其他"
						: activity.performInfo.getLow_price();
			}
			String hightPrice = "0";
			if (activity.performInfo.getHigh_price() != null) {
				hightPrice = "-1".equals(activity.performInfo.getHigh_price()) ? "其他"
						: activity.performInfo.getHigh_price();
			}
			activity.venueText.setText("￥" + lowPrice + "~" + hightPrice);

			// A missing count shows 共0张.
			String count = "0";
			if (activity.performInfo.getTicket_nums() != null) {
				count = activity.performInfo.getTicket_nums();
			}
			activity.priceText.setText("共" + count + "张");
		}
	}

}
