/*
 * Caches the five views of one orderinfo_item row, so a recycled row is rebound without looking up
 * its views again.
 */
package com.brimenex.fragment;

import android.widget.Button;
import android.widget.TextView;

class OrderinfoItemHolder {
    Button actionButton;
    final OrderinfoItemFragment fragment;
    TextView priceText;
    TextView statusText;
    TextView timeText;
    TextView titleText;

    OrderinfoItemHolder(OrderinfoItemFragment orderinfoitemfragment) {
        fragment = orderinfoitemfragment;
    }
}
