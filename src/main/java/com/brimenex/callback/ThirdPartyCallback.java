/*
 * Delivers a ThirdParthModel; requestThirdParty passes it to ThirdPartyTask with thirdLoginId and
 * source.
 */
package com.brimenex.callback;

import com.brimenex.model.ThirdParthModel;

public abstract class ThirdPartyCallback extends BaseCallback {

    public abstract void onThirdPartyResult(int requestCode, ThirdParthModel thirdPartyModel, String errMsg);
}
