/*
 * Supplies a replacement title and the zero-based index of the tab it belongs to.
 */
package com.brimenex.custom.viewpagerindicator;

/**
 * Gives a new title for the tab at an index of a TabPageIndicator.
 */
public interface IndicatorTabProvider {

	String getTitle();

	int getIndex();
}
