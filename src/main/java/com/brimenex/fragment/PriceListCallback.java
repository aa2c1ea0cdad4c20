/*
 * Fills AddPillFragment's price list from the server result. Old entries are cleared, each
 * PriceModel is copied in with a perform price of "-1" turned into a label for other prices, and
 * the adapter is refreshed; a null result shows a failure toast.
 */
package com.brimenex.fragment;

import com.brimenex.callback.ListCallback;
import com.brimenex.model.PriceModel;
import com.brimenex.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

class PriceListCallback extends ListCallback {

	final AddPillFragment fragment;

	PriceListCallback(AddPillFragment addpillfragment) {
		fragment = addpillfragment;
	}

	@Override
	public void onListResult(int requestCode, List prices, String errMsg) {
		if (fragment.activity.isFinishing()) {
		    return;
		}
		if (prices != null) {
			// fragment.priceList must already exist: this null check guards only clear, and add
			// below runs on the list in every case.
			if (fragment.priceList != null && fragment.priceList.size() != 0) {
				fragment.priceList.clear();
			}
			Iterator iIter = prices.iterator();
			// A plain pass over prices, left through the break once the iterator runs out; an
			// empty result leaves priceList empty.
			do {
				if (!iIter.hasNext()) {
					break;
				}
				PriceModel priceModel = (PriceModel) iIter.next();
				if (priceModel.getPerform_price() != null
						&& priceModel.getPerform_price().equals("-1")) {
					priceModel.setPerform_price("其它");
				}
				fragment.priceList.add(priceModel);
			} while (true);
			// The adapter is given the fragment's own list object, so it sees any later change to
			// priceList.
			fragment.priceAdapter.setItems(fragment.priceList);
			fragment.priceAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.show(fragment.activity, "获取价格列表失败！");
		}
	}
}
