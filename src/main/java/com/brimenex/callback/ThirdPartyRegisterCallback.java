/*
 * Delivers a ThirdPartyRegisterModel; requestThirdPartyRegister passes it to
 * ThirdPartyRegisterTask as the last argument after seven strings.
 */
package com.brimenex.callback;

import com.brimenex.model.ThirdPartyRegisterModel;

public abstract class ThirdPartyRegisterCallback extends BaseCallback {

    public abstract void onThirdPartyRegisterResult(int requestCode, ThirdPartyRegisterModel thirdPartyRegisterModel, String errMsg);
}
