package com.brimenex.callback;

/**
 * 回调基类
 * */
public abstract class BaseCallback {

}
