/*
 * Implements ViewPager's page listener with three empty methods and keeps the SellTicketFragment
 * it was built with.
 */
package com.brimenex.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the show type tabs; the indicator itself marks the selected tab, the pages load
 * their own lists.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final SellTicketFragment fragment;

	TabPageChangeListener(SellTicketFragment sellticketfragment) {
		this.fragment = sellticketfragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
