/*
 * Holds a performance id and a callback for one query, code 5200: run fetches the model from
 * ServerApi.queryPerformDetail, then delivers it immediately on the current thread, or queues the
 * task on the dispatcher when background is true.
 */
package com.brimenex.request;

import com.brimenex.model.PerformInfoModel;
import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.PerformInfoCallback;

/**
 * Queries performance detail by performId and passes the model to a PerformInfoCallback.
 */
public class PerformInfoTask extends RequestTask {
    private String performId;
    private PerformInfoCallback listener;
    private PerformInfoModel performInfo;

    public PerformInfoTask(int requestCode, boolean background, String performId,
                           PerformInfoCallback listener) {
        this.requestCode = requestCode;
        this.background = background;
        this.performId = performId;
        this.listener = listener;
    }

    public void deliverResult() {
        listener.onPerformInfoResult(requestCode, performInfo, errMsg);
    }

    @Override
    public void run() {
        // Other codes leave performInfo null and never call the listener.
        switch (requestCode) {
            case 5200:
                // Only the id goes to the server call here, not the task itself, unlike most of
                // the other tasks in this package.
                performInfo = ServerApi.queryPerformDetail(performId);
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
