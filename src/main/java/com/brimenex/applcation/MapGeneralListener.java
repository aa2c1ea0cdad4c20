package com.brimenex.applcation;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图初始化监听
 */
class MapGeneralListener implements MKGeneralListener {
}
