/*
 * Delivers a raw messages list; requestListResult passes it to TicketListTask2 with string paging.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class ListResultCallback extends BaseCallback {
    public abstract void onListCallbackResult(int requestCode, List messages, String errMsg);

}
