/*
 * Swipe-back gesture for message rows. It records where a touch starts in fields on the fragment,
 * and on a move far enough right with little vertical drift it finishes the activity with a back
 * transition.
 */
package com.brimenex.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.brimenex.R;

class MessageItemTouchListener implements View.OnTouchListener {

	final MessageListAdapter adapter;

	MessageItemTouchListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			adapter.fragment.touchStartX = event.getX();
			adapter.fragment.touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			adapter.fragment.touchStartX = 0;
			adapter.fragment.touchStartY = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a down at x=20, y=300 and then a move to x=110, y=350 gives dx 90 > 80 and
			// dy 50 < 100, so the activity finishes.
			if (event.getX() - adapter.fragment.touchStartX > 80
					&& Math.abs(adapter.fragment.touchStartY - event.getY()) < 100) {
				if (adapter.fragment.activity != null && !adapter.fragment.activity.isFinishing()) {
					adapter.fragment.activity.finish();
					adapter.fragment.activity.overridePendingTransition(R.anim.activity_back_in,
							R.anim.activity_trans_out);
				}
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// taps.
		return false;
	}
}
