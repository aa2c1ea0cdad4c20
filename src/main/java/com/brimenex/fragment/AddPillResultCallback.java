package com.brimenex.fragment;

import com.brimenex.callback.StringPairCallback;

class AddPillResultCallback extends StringPairCallback {
    final AddPillFragment fragment;

    AddPillResultCallback(AddPillFragment addpillfragment) {
        super();
        fragment = addpillfragment;
    }

    @Override
    public void onStringPairResult(int requestCode, String result, String errMsg) {
        // Results that arrive once the activity is finishing are dropped. A null first string
        // means failure, and errMsg is appended to the toast.
        if (!fragment.activity.isFinishing()) {
            if (result != null)
                fragment.showToast("添加售票成功  !");
            else
                fragment.showToast((new StringBuilder()).append("添加售票失败!").append(errMsg).toString());
        }
    }
}
