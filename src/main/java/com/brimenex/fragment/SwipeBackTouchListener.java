/*
 * Turns a drag to the right on a deal-record row into closing the activity. The press position is
 * stored on the DealRecordFragment and reset to zero on release, so all rows share one start
 * point.
 */
package com.brimenex.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.brimenex.R;

class SwipeBackTouchListener
  implements View.OnTouchListener
{
  final DealRecordAdapter adapter;

  SwipeBackTouchListener(DealRecordAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        this.adapter.fragment.startX = event.getX();
        this.adapter.fragment.startY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        this.adapter.fragment.startX = 0.0F;
        this.adapter.fragment.startY = 0.0F;
        break;
      case MotionEvent.ACTION_MOVE:
        // For example, a press at (20, 300) followed by a move to (110, 350) gives dx 90 > 80 and
        // dy 50 < 100, so the activity finishes.
        float x = event.getX();
        float y = event.getY();
        // a swipe to the right closes the screen
        if ((x - this.adapter.fragment.startX > 80.0F) && (Math.abs(this.adapter.fragment.startY - y) < 100.0F) && (this.adapter.fragment.activity != null) && (!(this.adapter.fragment.activity.isFinishing())))
        {
          this.adapter.fragment.activity.finish();
          this.adapter.fragment.activity.overridePendingTransition(R.anim.slide_left_in_code, R.anim.slide_left_out_code);
        }
        break;
      default:
        break;
    }
    // Returning true consumes every event, so the row's own click handling never runs.
    return true;
  }
}
