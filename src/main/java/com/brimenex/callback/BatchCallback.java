/*
 * Delivers a raw tickets list with its loadType; requestBatch gives it to VenueListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class BatchCallback extends BaseCallback {

    public abstract void onBatchResult(int requestCode, int loadType, List tickets, String errMsg);
}
