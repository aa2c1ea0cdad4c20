/*
 * Handles the guide's enter button. When the guide was opened as help, it only closes the
 * activity. Otherwise it starts LoginActivity, marks the guide as seen for the current version
 * code in guide_file, calls goToLaunch and then closes.
 */
package com.brimenex.fragment;

import android.content.Intent;
import android.view.View;

import com.brimenex.activity.LoginActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.PrefsUtil;

class GuideClickListener  implements View.OnClickListener{
  final GuideFragment fragment;

  GuideClickListener(GuideFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // isHelp is a Boolean, so the null check prevents a NullPointerException when it is unboxed.
    if ((this.fragment.isHelp != null) && (this.fragment.isHelp))
    {
      this.fragment.activity.finish();
    }
    else
    {
      this.fragment.activity.startActivity(new Intent(this.fragment.activity, LoginActivity.class));
      PrefsUtil.putBoolean(this.fragment.activity, "guide_file", "guide_flag", false);
      PrefsUtil.putString(this.fragment.activity, "guide_file", "versioncode", MyApplication.versionCode);
      this.fragment.goToLaunch();
      this.fragment.activity.finish();
    }
  }
}
