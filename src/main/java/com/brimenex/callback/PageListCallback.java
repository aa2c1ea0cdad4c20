/*
 * Delivers records with loadType; requestPageList passes it to TicketListTask with page and
 * pageSize as strings.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class PageListCallback extends BaseCallback {

    public abstract void onPageResult(int requestCode, int loadType, List records, String errMsg);
}
