/*
 * Lays out its children like a LinearLayout, vertical by default, and watches the touches passing
 * to them. Once a gesture becomes a rightward, mostly horizontal drag, onInterceptTouchEvent takes
 * it over. onTouchEvent then finishes the activity given to setActivity if the drag ends far
 * enough to the right.
 */
package com.brimenex.custom.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Screen root (vertical unless the layout says otherwise) that closes its activity when swiped to
 * the right.
 */
public class ScrollCloseView extends LinearLayout {

	private Activity activity;
	private int touchSlop;
	private float downX;
	private float downY;
	private boolean isSwiping;

	public ScrollCloseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults to vertical only when the XML has no android:orientation, because LinearLayout
		// itself defaults to horizontal.
		if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
			setOrientation(VERTICAL);
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true steals the rest of the gesture: the child gets ACTION_CANCEL and later
		// events go to onTouchEvent.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			isSwiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - downX;
			// a right swipe that is clearly more horizontal than vertical
			if (dx > touchSlop && dx > 2 * Math.abs(event.getY() - downY)) {
				isSwiping = true;
			}
			break;
		}
		return isSwiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			// For a 1080-px-wide view, dx must exceed 360 px and also be more than twice the
			// vertical distance.
			if (activity != null && dx > getWidth() / 3 && dx > 2 * Math.abs(event.getY() - downY)) {
				activity.finish();
			}
			isSwiping = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			isSwiping = false;
			return true;
		}
		return true;
	}
}
