/*
 * Delivers a raw comments list with loadType; requestSeat passes it to OrderListTask.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class SeatCallback extends BaseCallback {
    public abstract void onSeatResult(int requestCode, int loadType, List comments, String errMsg);
}
