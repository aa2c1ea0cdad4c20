/*
 * Stand-in for the amap "my location" style (a map renderer is not rebuilt here): a(int) is the
 * fill colour of the accuracy circle, b(int) its stroke colour and a(float) its stroke width.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {

	private int radiusFillColor;
	private int strokeColor;
	private float strokeWidth;

	public MyLocationStyle a(int color) {
		radiusFillColor = color;
		return this;
	}

	public MyLocationStyle b(int color) {
		strokeColor = color;
		return this;
	}

	public MyLocationStyle a(float width) {
		strokeWidth = width;
		return this;
	}
}
