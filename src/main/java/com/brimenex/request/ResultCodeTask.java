/*
 * Records shipment of an order with a courier name and waybill number, and hands the server's
 * ResultCodeModel to a ResultCodeCallback. run() reacts only to code 3013; the model waits in
 * result until deliver() sends it with requestCode and errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ResultCodeCallback;
import com.brimenex.model.ResultCodeModel;

public class ResultCodeTask extends RequestTask {
    private String orderCode;
    private String expressName;
    private String waybillNum;
    private ResultCodeModel result;
    private ResultCodeCallback callback;

    /**
     * Here the three strings come before the callback; orderCode, expressName and waybillNum go to
     * shipOrder in that order.
     */
    public ResultCodeTask(int requestCode, boolean background, String orderCode, String expressName, String waybillNum, ResultCodeCallback callback) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.expressName = expressName;
        this.waybillNum = waybillNum;
        this.orderCode = orderCode;
    }

    public void deliver() {
        callback.onResultCodeResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 3013:
                // shipOrder gets only the three strings, not this task.
                result = ServerApi.shipOrder(orderCode, expressName, waybillNum);
                // With background set, the task goes to the dispatcher with its code.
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
