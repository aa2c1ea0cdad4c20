package com.brimenex.callback;

/**
 * Passed by RequestSender.requestStringPair into NoticeListTask; results arrive as strings.
 * RequestSender.sendRequest hands it to PathTask too: the reply's data text, or null and the
 * server's message (the seller's ticket list and its keyword box).
 */
public abstract class StringPairCallback extends BaseCallback {

    public abstract void onStringPairResult(int requestCode, String result, String errMsg);
}
