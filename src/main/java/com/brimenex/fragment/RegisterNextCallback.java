/*
 * Handles the reply to the second registration step. A reply with at least three comma-separated
 * fields stores the user id, token and manager id in MyApplication, opens MainActivity and
 * finishes the current activity. Any other reply shows a failure toast.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.util.Log;

import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.ToastUtil;
import com.brimenex.callback.TripleQueryCallback;

class RegisterNextCallback extends TripleQueryCallback {
    final RegisterNextFragment fragment;

    RegisterNextCallback(RegisterNextFragment registernextfragment) {
        super();
        fragment = registernextfragment;
    }

    @Override
    public void onTripleQueryResult(int requestCode, String result, String errMsg) {
        // The dialog is closed first, whatever the outcome.
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        // Success is a reply of at least three comma-separated fields: user id, token and
        // manager id. An empty or shorter reply is reported as a failure.
        if (result != null && result.split(",").length >= 3) {
            ToastUtil.show(fragment.activity, "用户注册成功!");
            // Splitting again gives the same fields that passed the check; for example, "12,abc,7"
            // sets id 12, token abc and manager id 7.
            String fields[] = result.split(",");
            // 更新用户信息
            MyApplication.getInstance();
            // MyApplication.currentUser must not be null here.
            MyApplication.currentUser.setId(fields[0]);
            MyApplication.getInstance();
            MyApplication.token = fields[1];
            MyApplication.getInstance();
            MyApplication.managerId = fields[2];
            fragment.activity.startActivity(new Intent(fragment.activity, MainActivity.class));
            fragment.activity.finish();
        } else
        if (errMsg == null) {
            // With no errMsg, the generic error_info string is shown instead.
            ToastUtil.show(fragment.activity, fragment.getString(com.brimenex.R.string.error_info));
        } else {
            ToastUtil.show(fragment.activity, errMsg);
            Log.i("dev", (new StringBuilder()).append("注册用户失败:").append(errMsg).toString());
        }
    }
}
