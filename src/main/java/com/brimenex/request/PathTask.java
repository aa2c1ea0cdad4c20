/*
 * Carries one request by path with its keys, values and method. run performs it through
 * ServerApi.request and keeps the reply text. It then hands the text and the inherited errMsg to
 * the callback under CODE, either at once on the running thread or, in background mode, through
 * the dispatcher.
 */
package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.StringPairCallback;

/**
 * Runs a request named by its path (RequestSender.sendRequest) and reports the reply's data text,
 * or null and the server's message.
 */
public class PathTask extends RequestTask {
    /** The dispatcher's code for this task. */
    public static final int CODE = 3031;
    private String path;
    private String[] keys;
    private String[] values;
    private String method;
    private String result;
    private StringPairCallback callback;

    public PathTask(boolean background, String path, String[] keys, String[] values, String method, StringPairCallback callback) {
        this.requestCode = CODE;
        this.background = background;
        this.path = path;
        this.keys = keys;
        this.values = values;
        this.method = method;
        this.callback = callback;
    }

    public void deliver() {
        callback.onStringPairResult(requestCode, result, errMsg);
    }

    @Override
    public void run() {
        result = ServerApi.request(path, keys, values, method, this);
        if (background) {
            // The task itself goes to the dispatcher with its code, so deliver is not called here.
            // callback must be non-null whenever deliver does run.
            ApiManager.getInstance().requestContext.dispatcher.sendMessage(requestCode, this);
        } else {
            deliver();
        }
    }
}
