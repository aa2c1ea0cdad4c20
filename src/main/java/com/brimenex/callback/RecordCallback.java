/*
 * Delivers a raw tickets list with loadType; requestRecord passes it to GiftListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class RecordCallback extends BaseCallback {
    public abstract void onRecordResult(int requestCode, int loadType, List tickets, String errMsg);
}
