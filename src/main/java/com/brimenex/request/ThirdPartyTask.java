/*
 * Logs in through an outside account id and source, and passes the resulting ThirdParthModel to a
 * ThirdPartyCallback. run() acts on code 4000 only; the model stays in result until deliver()
 * reports it with requestCode and errMsg.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.ThirdPartyCallback;
import com.brimenex.model.ThirdParthModel;

public class ThirdPartyTask extends RequestTask {

    private String thirdLoginId;
    private String source;
    private ThirdParthModel result;
    private ThirdPartyCallback callback;

    /**
     * thirdLoginId and source are both Strings and reach thirdPartyLogin in this order.
     */
    public ThirdPartyTask(int requestCode, boolean background, ThirdPartyCallback callback, String thirdLoginId, String source) {
        this.requestCode = requestCode;
        this.background = background;
        this.callback = callback;
        this.thirdLoginId = thirdLoginId;
        this.source = source;
    }

    public void deliver() {
        callback.onThirdPartyResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        // Any other code leaves result null and the callback uncalled.
        switch (requestCode) {
            case 4000:
                // The task itself goes in as the third argument, after the id and source.
                result = ServerApi.thirdPartyLogin(thirdLoginId, source, this);
                // With background set, the task goes to the dispatcher with its code rather than
                // delivering on this thread.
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
