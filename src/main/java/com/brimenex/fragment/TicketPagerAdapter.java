/*
 * Supplies the sell-ticket pager with ShowItemFragment pages and their titles from the lists
 * passed to setData; with no list it reports zero pages.
 */
package com.brimenex.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class TicketPagerAdapter extends FragmentStatePagerAdapter {
	final SellTicketFragment fragment;
	FragmentManager fragmentManager;

	public TicketPagerAdapter(SellTicketFragment sellticketfragment, FragmentManager fragmentmanager) {
		super(fragmentmanager);
		this.fragment = sellticketfragment;
		this.fragmentManager = fragmentmanager;
	}

	private List fragments;

	private List titles;

	public void setData(List titles, List fragments) {
		this.fragments = fragments;
		this.titles = titles;
	}

	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	public Fragment getItem(int position) {
		return (fragments == null || fragments.size() == 0) ? null : (ShowItemFragment) fragments.get(position);
	}

	/**
	 * Returning -2, POSITION_NONE, makes the pager drop and rebuild every page on
	 * notifyDataSetChanged, so new data from setData is shown.
	 */
	public int getItemPosition(Object object) {
		return -2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// There may be fewer titles than pages; a page without a title gets an empty string.
		if (titles.size() > position) {
			return (String) titles.get(position);
		}
		return "";
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
