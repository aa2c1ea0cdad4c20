/*
 * Forwards every touch to the fragment's gestureDetector and returns its result, so the event
 * counts as consumed only when the detector handles it.
 */
package com.brimenex.fragment;

import android.view.MotionEvent;
import android.view.View;

class OrderDetailTouchListener implements View.OnTouchListener {

	final OrderDetailFragment fragment;

	OrderDetailTouchListener(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fragment.gestureDetector.onTouchEvent(event);
	}
}
