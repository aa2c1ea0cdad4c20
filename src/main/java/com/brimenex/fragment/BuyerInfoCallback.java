/*
 * Fills a BuyerDetailFragment's views from the result of a user detail lookup. It first dismisses
 * the fragment's progress dialog if there is one. It then shows the name, phone, order count and
 * avatar from the UserModel, or a toast when the model is null. The fragment's views, display
 * options and loading listener must be set up before this callback runs.
 */
package com.brimenex.fragment;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.UserDetailCallback;
import com.brimenex.model.UserModel;
import com.nostra13.universalimageloader.core.ImageLoader;

class BuyerInfoCallback extends UserDetailCallback
{

    final  BuyerDetailFragment fragment;

    BuyerInfoCallback(BuyerDetailFragment buyerdetailfragment)
    {
        super();
        fragment = buyerdetailfragment;
    }
    @Override
    public void onUserDetailResult(int requestCode, UserModel model, String errMsg) {
        if(fragment.progressDialog != null)
        {
            fragment.progressDialog.dismiss();
        }
        if(model!= null)
        {
            fragment.nameText.setText(model.getName());
            fragment.telText.setText(model.getTel());
            // The order count becomes text and gets a fixed one-character suffix, so a count of 3
            // shows as 3 followed by that character.
            fragment.orderCountText.setText((new StringBuilder(String.valueOf(model.getOrderCount()))).append("\u5355").toString());
            ImageLoader.getInstance().displayImage(model.getThumb(), fragment.avatarView, fragment.displayOptions, fragment.loadingListener);
        }else
        {
            // A null model is the only failure case checked here, and the toast text is fixed.
            ToastUtil.show(fragment.context, "查询买家信息失败！");
        }
    }
}
