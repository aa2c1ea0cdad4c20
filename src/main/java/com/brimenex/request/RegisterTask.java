package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.DetailCallback;

/**
 * Runs request code 3029 with seven strings and reports one string result.
 */
public class RegisterTask extends RequestTask {
    private String userRealName;
    private String userIdentity;
    private String bankName;
    private String bankAddress;
    private String bankCode;
    private String provinceId;
    private String cityIds;
    private String result;
    private DetailCallback callback;

    /**
     * The seven strings reach setBankCardInfo in the same order they are given here, so reordering
     * parameters changes what is sent.
     */
    public RegisterTask(int requestCode, boolean background, DetailCallback callback, String userRealName, String userIdentity, String bankName, String bankAddress, String bankCode, String provinceId, String cityIds) {
        this.background = background;
        this.callback = callback;
        this.requestCode = requestCode;
        this.userRealName = userRealName;
        this.userIdentity = userIdentity;
        this.bankName = bankName;
        this.bankAddress = bankAddress;
        this.bankCode = bankCode;
        this.provinceId = provinceId;
        this.cityIds = cityIds;
    }

    public void deliver() {
        callback.onDetailResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Other codes do nothing, and the callback never fires.
        switch (requestCode) {
            case 3029:
                result = ServerApi.setBankCardInfo(userRealName, userIdentity, bankName, bankAddress, bankCode, provinceId, cityIds, this);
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
