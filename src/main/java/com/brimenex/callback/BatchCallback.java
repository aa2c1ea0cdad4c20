package com.brimenex.callback;

import java.util.List;

/**
 * Passed by RequestSender.requestBatch into VenueListTask; receives a raw list.
 */
public abstract class BatchCallback extends BaseCallback {

    public abstract void onBatchResult(int what, int total, List data, String msg);
}
