/*
 * Supplies a plain ListView as the pullable view and answers both edge checks from its adapter and
 * the positions of its visible rows; an empty view can be stacked over the list in the same
 * wrapper.
 */
package com.brimenex.custom.pulltorefres;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh wrapper around a ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private View emptyView;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	/**
	 * Shows the given view over the list while the list's adapter is empty.
	 */
	public void setEmptyView(View view) {
		FrameLayout wrapper = getRefreshableViewWrapper();
		// The previous empty view is removed first, so repeated calls never leave several stacked
		// in the wrapper.
		if (emptyView != null) {
			wrapper.removeView(emptyView);
		}
		emptyView = view;
		if (view != null) {
			wrapper.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// ListView then shows either itself or this view according to whether its adapter is
		// empty; passing null clears it.
		getRefreshableView().setEmptyView(view);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		Adapter adapter = list.getAdapter();
		// With no adapter or no items both directions count as at the edge, so an empty list can
		// still be pulled.
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (list.getFirstVisiblePosition() == 0) {
			View first = list.getChildAt(0);
			// The first row must also be fully shown, its top at or below the list's top padding.
			return first == null || first.getTop() >= list.getPaddingTop();
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		Adapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		int lastPosition = list.getCount() - 1;
		int lastVisible = list.getLastVisiblePosition();
		if (lastVisible >= lastPosition) {
			// The child index is the adapter position minus the first visible position; the list
			// is ready only when the last row's bottom lies inside the bottom padding.
			View last = list.getChildAt(lastVisible - list.getFirstVisiblePosition());
			return last == null || last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		return false;
	}
}
