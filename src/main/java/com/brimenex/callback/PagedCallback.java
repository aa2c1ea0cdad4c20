/*
 * Delivers a raw messages list with loadType; requestPaged passes it to RecordListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class PagedCallback extends BaseCallback {

    public abstract void onPagedResult(int requestCode, int loadType, List messages, String errMsg);
}
