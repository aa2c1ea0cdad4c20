/*
 * Tells the user whether the SMS verification code was sent, and logs the outcome under the "dev"
 * tag.
 */
package com.brimenex.fragment;

import android.util.Log;

import com.brimenex.util.ToastUtil;
import com.brimenex.callback.PairCallback;

class RegisterSmsCallback extends PairCallback {
    final RegisterFragment fragment;

    RegisterSmsCallback(RegisterFragment registerfragment) {
        super();
        fragment = registerfragment;
    }

    @Override
    public void onPairResult(int requestCode, String result, String errMsg) {
        // Only null counts as failure; any other result, even an empty string, counts as sent.
        if(result != null)
        {
            ToastUtil.show(fragment.activity, "短信验证码已发送至您的手机，请注意查收！");
            Log.i("dev", "短信验证码已发送至您的手机，请注意查收！" + result);
        } else
        {
            ToastUtil.show(fragment.activity, "短信验证码发送失败");
            // In this branch result is null, so the log shows the text null.
            Log.i("dev", "短信验证码失败！" + result);
        }
    }
}
