package com.brimenex.callback;

import java.util.List;

/**
 * Passed by RequestSender.requestBlock into PageListTask; receives a raw list.
 */
public abstract class BlockCallback extends BaseCallback {

    public abstract void onBlockResult(int requestCode, int loadType, List businesses, String errMsg);
}
