/*
 * Takes the ticket returned by a scan and stores it in the static AddPillFragment.ticketModel,
 * then has the fragment show it. A null result shows a failure toast instead.
 */
package com.brimenex.fragment;

import com.brimenex.callback.TicketCallback;
import com.brimenex.model.TicketModel;

/**
 * 扫码结果回调
 *
 */
class ScanTicketCallback extends TicketCallback {

  /** The fragment. */
  final AddPillFragment fragment;

  /**
   * Instantiates a new scan ticket callback.
   *
   * @param fragment the fragment
   */
  ScanTicketCallback(AddPillFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTicketResult(int requestCode, TicketModel result, String errMsg) {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }

    // The dialog is dismissed before this check, so it closes even when the activity is finishing
    // and the result is dropped.
    if (fragment.activity.isFinishing()) {
      return;
    }

    if (result != null) {
      AddPillFragment.ticketModel = result;
      fragment.showTicketInfo();
    } else {
      fragment.showToast("扫票失败 !");
    }
  };


}
