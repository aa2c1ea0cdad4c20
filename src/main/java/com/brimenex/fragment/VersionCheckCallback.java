package com.brimenex.fragment;

import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.FlagCallback;
import com.brimenex.util.ToastUtil;

/**
 * Parses the version check result and shows the matching upgrade prompt.
 */
class VersionCheckCallback extends FlagCallback {
	final SellTicketFragment fragment;

	VersionCheckCallback(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	@Override
	public void onFlagResult(int requestCode, String flagResult, String errMsg) {
		if (flagResult == null || "".equals(flagResult)) {
			ToastUtil.show(fragment.activity, errMsg);
			return;
		}
		// The result is comma-separated and needs at least three fields. The first field is the
		// download address, and the third is the upgrade kind. A shorter result is ignored.
		String result[] = flagResult.split(",");
		if (result.length < 3) {
			return;
		}

		if (result[2] != null && "0".equals(result[2])) { // 可选
			// 提示有新版本，是否升级
			fragment.showUpdateOptional(result);
		} else if (result[2] != null && "1".equals(result[2])) { // 强制
			// This flag is set before the prompt so the rest of the app sees the forced upgrade.
			MyApplication.getInstance().updateRequired = true;
			fragment.showUpdateRequired(result);
		}
	}
}
