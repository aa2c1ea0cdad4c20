/*
 * Binds the sell record list. Each row shows one OrderModel's thumbnail, order number, title,
 * formatted time, seat info, amount and status, and a tap opens its detail through
 * OrderDetailClickListener. Rows are inflated from ajapter_list_item_type2 and reused through a
 * SellPillHolder. Thumbnails load through the shared ImageLoader, using the fragment's display
 * options and a listener that fades each new image in once.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.ToastUtil;
import com.brimenex.model.OrderModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class SellPillListAdapter extends BaseAdapter {
    final SellPillRecorderFragment fragment;
    List items;
    /**
     * Each adapter has its own listener, but the record of faded-in URIs is static and so is
     * shared by all of them.
     */
    private ImageLoadingListener imageListener = new SellPillImageListener();

    public SellPillListAdapter(SellPillRecorderFragment sellpillrecorderfragment) {
        super();
        fragment = sellpillrecorderfragment;
    }

    /**
     * The list is kept by reference, and its elements must be OrderModel objects for the cast in
     * getView.
     */
    public void setItems(List list) {
        items = list;
    }

    @Override
    public int getCount() {
        int i;
        // A null list counts as zero rows.
        if (items != null)
            i = items.size();
        else
            i = 0;
        return i;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this expects items to be set and the position to be in range.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderModel ordermodel = (OrderModel) items.get(position);
        // The holder is stored both in the fragment's holder field and in the view's tag.
        // A recycled view gets it back from the tag.
        if (view == null) {
            fragment.holder = new SellPillHolder(fragment);
            view = fragment.inflater.inflate(com.brimenex.R.layout.ajapter_list_item_type2, null);
            fragment.holder.thumbView = (ImageView) view.findViewById(com.brimenex.R.id.imageView);
            fragment.holder.titleText = (TextView) view.findViewById(com.brimenex.R.id.recordTitle);
            fragment.holder.timeText = (TextView) view.findViewById(com.brimenex.R.id.recordTime1);
            fragment.holder.seatText = (TextView) view.findViewById(com.brimenex.R.id.recordTime2);
            fragment.holder.orderNoText = (TextView) view.findViewById(com.brimenex.R.id.recordOrderNo);
            fragment.holder.amountText = (TextView) view.findViewById(com.brimenex.R.id.recordAmount);
            fragment.holder.statusText = (TextView) view.findViewById(com.brimenex.R.id.recordStatus);
            view.setTag(fragment.holder);
        } else {
            fragment.holder = (SellPillHolder) view.getTag();
        }
        // Called on every bind, so a recycled row's ImageView is given this row's thumbnail and
        // not the previous one.
        ImageLoader.getInstance().displayImage(ordermodel.getThumb(), fragment.holder.thumbView, fragment.imageOptions, imageListener);
        fragment.holder.orderNoText.setText(ordermodel.getOrderno());
        fragment.holder.titleText.setText(ordermodel.getTitle());
        // The time is shown only when pubtime is non-empty and is not the literal "null". Otherwise
        // the row shows no time, not the one a recycled row showed before.
        if (ordermodel != null && !"".equals(ordermodel.getPubtime()) && !"null".equals(ordermodel.getPubtime()))
            fragment.holder.timeText.setText(DateFormatUtil.formatTime(ordermodel.getPubtime()));
        else
            fragment.holder.timeText.setText("");
        fragment.holder.seatText.setText(ordermodel.getSeat_info());
        // For example, an amount of 35 shows as "35元".
        fragment.holder.amountText.setText((new StringBuilder()).append(ordermodel.getOrder_amount()).append("元").toString());
        // The fragment's static getStatusText turns the status code into its label.
        fragment.holder.statusText.setText(SellPillRecorderFragment.getStatusText(ordermodel.getOrder_status()));
        // The listener keeps the position from bind time. A recycled row gets a new listener, so
        // it opens the order now at its position.
        view.setOnClickListener(new OrderDetailClickListener(this, position));
        return view;
    }
}
