package com.brimenex.callback;

/**
 * Passed by RequestSender.requestStringPair into NoticeListTask; results arrive as strings.
 */
public abstract class StringPairCallback extends BaseCallback {

    public abstract void onStringPairResult(int requestCode, String pageNum, String pageTotal);
}
