package com.brimenex.request;

/**
 * Each subclass ties one request code to one ServerApi call and one callback; sessionToken is
 * passed to every callback.
 */
public abstract class RequestTask implements Runnable {

    public int requestCode;
    public String extraInfo;
    public boolean background;
    public String sessionToken;
    public String deviceId;
    public String appVersion;
}
