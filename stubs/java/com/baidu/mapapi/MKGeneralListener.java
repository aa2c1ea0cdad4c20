/*
 * Stand-in for the baidu map SDK's general listener type, which BMapManager.init takes.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
}
