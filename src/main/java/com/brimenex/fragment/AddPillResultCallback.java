package com.brimenex.fragment;

import com.brimenex.callback.StringPairCallback;

class AddPillResultCallback extends StringPairCallback {
    final AddPillFragment fragment;

    AddPillResultCallback(AddPillFragment addpillfragment) {
        super();
        fragment = addpillfragment;
    }

    @Override
    public void onStringPairResult(int i, String s, String s1) {
        // Results that arrive once the activity is finishing are dropped. A null first string
        // means failure, and s1 is appended to the toast.
        if (!fragment.activity.isFinishing()) {
            if (s != null)
                fragment.showToast("添加售票成功  !");
            else
                fragment.showToast((new StringBuilder()).append("添加售票失败!").append(s1).toString());
        }
    }
}
