/*
 * Fills and shows the keyword popup from the show search reply; a null reply leaves the popup as
 * it was.
 */
package com.brimenex.fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimenex.callback.StringPairCallback;

/**
 * Reply of the keyword request (ApiUrls.SEARCH_PROJECT_URL): the shows whose name holds the
 * keyword, each a JSON object whose "aliasSet" text holds the name under "data". They fill the
 * popup's SortAdapter, and the popup shows under the search box while the box holds text.
 */
class RespSearchProjectPillTicket extends StringPairCallback {
	final MyPillTicketFragment fragment;

	RespSearchProjectPillTicket(MyPillTicketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStringPairResult(int requestCode, String result, String errMsg) {
		if (result == null) {
			return;
		}
		fragment.performList = JSONArray.parseArray(result, JSONObject.class);
		// Each reply gets a new SortAdapter, so the old rows are replaced entirely.
		fragment.sortAdapter = new SortAdapter(fragment.getActivity(), fragment.performList);
		fragment.popupListView.setAdapter(fragment.sortAdapter);
		// The box is checked when the reply arrives, so if the user cleared the text while the
		// request was pending, the popup is hidden and a late reply cannot reopen it.
		if (fragment.performList.isEmpty() || fragment.searchEdit.length() == 0) {
			fragment.popupWindow.dismiss();
		} else {
			fragment.popupWindow.showAsDropDown(fragment.searchLayout);
		}
	}
}
