/*
 * Completes registration. On a non-empty reply it stores the returned user id, token and manager
 * id in MyApplication's static fields, then opens MainActivity and finishes the registration
 * activity.
 */
package com.brimenex.fragment;

import android.content.Intent;

import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.ToastUtil;
import com.brimenex.callback.TripleQueryCallback;

class RegisterCallback extends TripleQueryCallback {
    final RegisterFragment fragment;

    RegisterCallback(RegisterFragment registerfragment) {
        super();
        fragment = registerfragment;
    }

    @Override
    public void onTripleQueryResult(int requestCode, String result, String errMsg) {
        // The loading dialog is closed before either branch runs, whatever the outcome.
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        if (result != null && !"".equals(result)) {
            ToastUtil.show(fragment.activity, "用户注册成功!");
            // A successful reply must hold at least three comma-separated fields: user id, token
            // and manager id, in that order.
            String fields[] = result.split(",");
            // 更新用户信息
            MyApplication.getInstance();
            // MyApplication.currentUser must already be set, or setId throws. A reply with fewer
            // than three fields, such as "a,b", makes fields[2] throw
            // ArrayIndexOutOfBoundsException.
            MyApplication.currentUser.setId(fields[0]);
            MyApplication.getInstance();
            MyApplication.token = fields[1];
            MyApplication.getInstance();
            MyApplication.managerId = fields[2];
            // The activity is finished after starting MainActivity, so the registration screen is
            // not left behind it.
            fragment.activity.startActivity(new Intent(fragment.activity, MainActivity.class));
            fragment.activity.finish();
        } else {
            // A null or empty reply shows this toast, and errMsg is not shown.
            ToastUtil.show(fragment.activity, "注册用户失败!");
        }
    }
}
