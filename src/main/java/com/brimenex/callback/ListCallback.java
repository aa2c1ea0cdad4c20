/*
 * Delivers a raw prices list; requestList passes it to SeatListTask with performId.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class ListCallback extends BaseCallback {
    public abstract void onListResult(int requestCode, List prices, String errMsg);
}
