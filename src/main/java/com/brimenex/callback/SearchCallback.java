/*
 * Delivers a raw orders list with loadType; requestSearch passes it to ShowListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class SearchCallback extends BaseCallback {

    public abstract void onSearchResult(int requestCode, int loadType, List orders, String errMsg);
}
