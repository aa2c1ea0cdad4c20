/*
 * Registers a user linked to an outside login account and hands the returned
 * ThirdPartyRegisterModel to a ThirdPartyRegisterCallback. The constructor collects seven strings,
 * and for code 4600 run() sends them with this task to thirdPartyRegister. deliver() then reports
 * the model with requestCode and errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ThirdPartyRegisterCallback;
import com.brimenex.model.ThirdPartyRegisterModel;

public class ThirdPartyRegisterTask extends RequestTask {
    private String userMobile;
    private String vcode;
    private String userNickname;
    private String userImg;
    private String thirdLoginId;
    private String thirdNickname;
    private String source;
    private ThirdPartyRegisterModel result;
    private ThirdPartyRegisterCallback callback;

    /**
     * userMobile, vcode, userNickname, userImg, thirdLoginId, thirdNickname and source reach the
     * server call in this order, so swapping two of these adjacent strings still compiles but
     * sends the wrong values.
     */
    public ThirdPartyRegisterTask(int requestCode, boolean background, String userMobile, String vcode, String userNickname, String userImg, String thirdLoginId, String thirdNickname, String source, ThirdPartyRegisterCallback callback) {
        this.requestCode = requestCode;
        this.background = background;
        this.userMobile = userMobile;
        this.vcode = vcode;
        this.userNickname = userNickname;
        this.userImg = userImg;
        this.thirdLoginId = thirdLoginId;
        // The order of these assignments has no effect; every field is set before the constructor
        // returns.
        this.callback = callback;
        this.thirdNickname = thirdNickname;
        this.source = source;
    }

    public void deliver() {
        callback.onThirdPartyRegisterResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Codes other than 4600 leave result null and skip delivery.
        switch (requestCode) {
            case 4600:
                result = ServerApi.thirdPartyRegister(userMobile, vcode, userNickname, userImg, thirdLoginId, thirdNickname, source, this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering here.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
