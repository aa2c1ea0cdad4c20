package com.brimenex.callback;

import java.util.List;

/**
 * Passed by RequestSender.requestBlock into PagedTask; receives a raw list.
 */
public abstract class BlockCallback extends BaseCallback {

    public abstract void onBlockResult(int status, int count, List data, String msg);
}
