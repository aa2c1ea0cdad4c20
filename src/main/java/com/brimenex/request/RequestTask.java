package com.brimenex.request;

/**
 * Each subclass ties one request code to one ServerApi call and one callback; errMsg is
 * passed to every callback.
 */
public abstract class RequestTask implements Runnable {

    public int requestCode;
    public String code;
    public boolean background;
    public String errMsg;
    public String msg;
    public String status;
}
