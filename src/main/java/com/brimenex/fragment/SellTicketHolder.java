/*
 * Holds one ticket row's thumbnail, name, price and stock views and its edit and sold buttons, so
 * a recycled row can be rebound.
 */
package com.brimenex.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SellTicketHolder {
    Button editButton;
    final SellTicketDetailFragment fragment;
    TextView nameText;
    TextView priceText;
    Button soldButton;
    TextView stockText;
    ImageView thumbView;

    SellTicketHolder(SellTicketDetailFragment selltickteDetailFragment) {
        fragment = selltickteDetailFragment;
    }
}
