/*
 * Stand-in for the baidu location client (a device is not rebuilt here): SellTicketFragment only
 * declares a field of this type, the location comes through the amap stand-in.
 */
package com.baidu.location;

public class LocationClient {
}
