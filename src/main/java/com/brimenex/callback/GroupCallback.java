/*
 * Delivers a raw tickets list and errMsg, with no loadType argument.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class GroupCallback extends BaseCallback {

    public abstract void onGroupResult(int requestCode, List tickets, String errMsg);
}
