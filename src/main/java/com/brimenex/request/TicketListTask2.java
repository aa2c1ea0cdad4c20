/*
 * Queries a list through ServerApi.querySystemMessageList for code 5000, passing three strings but
 * not the task, and hands the List to a ListResultCallback. Delivery happens on the running thread
 * for foreground tasks; background tasks are sent to the dispatcher under the code instead. Other
 * codes leave the list null and call nothing.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ListResultCallback;
import java.util.List;

public class TicketListTask2 extends RequestTask {
    private String firstValue;
    private String  secondValue;
    private String thirdValue;
    /**
     * A raw List, so this class does not fix the element type.
     */
    private List messages;

    private ListResultCallback listener;

    public TicketListTask2(int requestCode, boolean background, String firstValue, String secondValue,
                           String thirdValue, ListResultCallback listener) {
        this.firstValue = firstValue;
        this.requestCode = requestCode;
        this.background = background;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.listener = listener;
    }

    public void deliverResult() {
        listener.onListCallbackResult(requestCode, messages, errMsg);
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 5000:
                messages = ServerApi.querySystemMessageList(firstValue, secondValue, thirdValue);
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
                } else {
                    deliverResult();
                }
                break;
            default:
                break;
        }
    }
}
