/*
 * Caches the views of one deal-record row, so DealRecordAdapter can refill a recycled row without
 * looking them up again.
 */
package com.brimenex.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

class DealRecordViewHolder
{
  LinearLayout layout;
  TextView numberView;
  TextView timeView;
  TextView benefitView;
  final DealRecordFragment fragment;

  DealRecordViewHolder(DealRecordFragment fragment)
  {
    this.fragment = fragment;
  }
}
