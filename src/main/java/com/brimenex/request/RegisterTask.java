package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.DetailCallback;

/**
 * Runs request code 3029 with seven strings and reports one string result.
 */
public class RegisterTask extends RequestTask {
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private String fourthArg;
    private String fifthArg;
    private String sixthArg;
    private String seventhArg;
    private String result;
    private DetailCallback callback;

    /**
     * The seven strings reach setBankCardInfo in the same order they are given here, so reordering
     * parameters changes what is sent.
     */
    public RegisterTask(int requestCode, boolean background, DetailCallback callback, String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg, String sixthArg, String seventhArg) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    public void deliver() {
        callback.onDetailResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3029:
                result = ServerApi.setBankCardInfo(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, this);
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
