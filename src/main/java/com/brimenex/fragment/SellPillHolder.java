/*
 * Caches the seven views of one sell record row, so SellPillListAdapter can rebind a recycled row
 * without new findViewById calls.
 */
package com.brimenex.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class SellPillHolder {
    ImageView thumbView;
    TextView amountText;
    final SellPillRecorderFragment fragment;
    TextView orderNoText;
    TextView seatText;
    TextView statusText;
    TextView timeText;
    TextView titleText;

    SellPillHolder(SellPillRecorderFragment sellpillrecorderfragment) {
        fragment = sellpillrecorderfragment;
    }
}
