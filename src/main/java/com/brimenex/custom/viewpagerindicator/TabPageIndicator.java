/*
 * Shows a horizontally scrolling strip of TextView tabs built from a ViewPager's page titles.
 * setViewPager registers this view as the pager's page listener, so page changes drive selectTab,
 * which recolors the tabs and scrolls the chosen one toward the center. A tap on a tab sets the
 * pager's current item, which comes back as onPageSelected. Other code receives page events
 * through setOnPageChangeListener, which this view forwards.
 */
package com.brimenex.custom.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager. A tap on a tab shows its page, and the tab of
 * the current page is highlighted.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	/**
	 * ARGB colors for the selected tab and for the others.
	 */
	private static final int COLOR_SELECTED = 0xFFE8413B;
	private static final int COLOR_NORMAL = 0xFF666666;

	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// With fillViewport, a tab row narrower than the view stretches to its width, and the
		// weights of 1 share the extra space.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds the tabs from the pager's adapter (set it first) and follows the pager's page.
	 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Replaces any listener the pager had before, so other code gets page events only through
		// setOnPageChangeListener.
		pager.setOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A pager without an adapter gives no tabs; calling again after the adapter is set
		// rebuilds them, because the old tabs were removed above.
		int count = adapter == null ? 0 : adapter.getCount();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			TextView tab = new TextView(getContext());
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(15);
			tab.setPadding(padding, 0, padding, 0);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		selectTab(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Puts the provider's title on the tab at its index.
	 */
	public void setmTabObserver(IndicatorTabProvider provider) {
		// An index with no tab gives null, which fails instanceof, so the call does nothing.
		View tab = tabLayout.getChildAt(provider.getIndex());
		if (tab instanceof TextView) {
			((TextView) tab).setText(provider.getTitle());
		}
	}

	private void selectTab(int index) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setSelected(i == index);
			tab.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
		}
		final View selected = tabLayout.getChildAt(index);
		if (selected != null) {
			// Posted so the scroll runs after layout, when getLeft and getWidth hold real values;
			// a tab at left 400 and width 100 in a 300-wide view scrolls to 400 - 100 = 300.
			post(new Runnable() {
				@Override
				public void run() {
					smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
				}
			});
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
