/*
 * Turns a rightward fling on a BaseFragment into closing its activity with a custom exit
 * animation. Only onFling does any work; the other gesture callbacks do nothing or return false.
 */
package com.brimenex.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingBackGestureListener implements GestureDetector.OnGestureListener {
    final  BaseFragment fragment;

    FlingBackGestureListener(BaseFragment basefragment)
    {
        super();
        fragment = basefragment;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Either event can arrive null, and such a fling is ignored.
        if(e2 == null || e1 == null) {
            return false;
        } else {
            // a swipe to the right of more than 200px closes the activity
            if(e2.getX() - e1.getX() > 200F)
            {
                fragment.getActivity().finish();
                // The transition is set right after finish so the closing uses the zoomin and
                // translate_right_out animations in place of the default.
                fragment.getActivity().overridePendingTransition(com.brimenex.R.anim.zoomin, com.brimenex.R.anim.translate_right_out);
            }
        }
        // Any fling with both events present reports as handled. Moving from x=50 to x=300 gives
        // 250 and closes the activity; moving from 50 to 200 gives 150 and only returns true.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }
}
