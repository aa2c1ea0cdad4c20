package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ThirdPartyRegisterCallback;
import com.brimenex.model.ThirdPartyRegisterModel;

/**
 * Runs request code 4600 with seven strings and returns a ThirdPartyRegisterModel.
 */
public class ThirdPartyRegisterTask extends RequestTask {
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;
    private String fifthArg;
    private String sixthArg;
    private String seventhArg;
    private ThirdPartyRegisterModel result;
    private ThirdPartyRegisterCallback callback;

    /**
     * callback is the last parameter, after the seven strings, which reach thirdPartyRegister in
     * the same order; reordering them changes what is sent.
     */
    public ThirdPartyRegisterTask(int requestCode, boolean background, String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg, String sixthArg, String seventhArg, ThirdPartyRegisterCallback callback) {
        this.requestCode = requestCode;
        this.background = background;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.callback = callback;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    public void deliver() {
        callback.onThirdPartyRegisterResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 4600:
                result = ServerApi.thirdPartyRegister(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, this);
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
