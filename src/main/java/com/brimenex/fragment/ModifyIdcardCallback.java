package com.brimenex.fragment;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.UploadCallback;

/**
 * The Class ModifyIdcardCallback.
 */
class ModifyIdcardCallback extends UploadCallback {

  /** The fragment. */
  final ModifyIdcardFragment fragment;

  /**
   * Instantiates a new modify idcard callback.
   *
   * @param modifyIdcardFragment the modify idcard fragment
   */
  ModifyIdcardCallback(ModifyIdcardFragment modifyIdcardFragment) {
    this.fragment = modifyIdcardFragment;
  }

  @Override
  public void onUploadResult(int requestCode, String result, String errMsg) {

    // Success is judged only by a non-null result. `requestCode` is ignored, and a failure shows the
    // server message.
    if (result != null) {
      ToastUtil.show(fragment.activity, "修改成功");
    } else {
      ToastUtil.show(fragment.activity, "修改失败,原因:" + errMsg);
    }

  }

}
