/*
 * Fills the order list of an OrderinfoItemFragment. Each row shows one OrderModel's title, price,
 * time and status, and the label of its action button depends on the fragment's type. A row is
 * inflated from orderinfo_item once and then reused through an OrderinfoItemHolder, which is kept
 * in the view's tag and also written to the fragment's holder field. Tapping a row hands off to
 * OrderinfoItemClickListener, which also acts on the fragment's type.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brimenex.model.OrderModel;

import java.util.List;

public class OrderinfoItemAdapter extends BaseAdapter {
    List items;
    final OrderinfoItemFragment fragment;

    public OrderinfoItemAdapter(OrderinfoItemFragment orderinfoitemfragment) {
        super();
        fragment = orderinfoitemfragment;
    }

    /**
     * The caller's list is kept by reference, not copied. Its elements must be OrderModel objects
     * for the cast in getView.
     */
    public void setItems(List list) {
        items = list;
    }

    @Override
    public int getCount() {
        int i;
        // A null list counts as zero rows, so the list can be drawn before setItems is called.
        if (items != null)
            i = items.size();
        else
            i = 0;
        return i;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; getView reads rows straight from items.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The position must be within items.
        OrderModel ordermodel = (OrderModel) items.get(i);
        if (view == null) {
            fragment.holder = new OrderinfoItemHolder(fragment);
            view = fragment.activity.inflater.inflate(com.brimenex.R.layout.orderinfo_item, null);
            fragment.holder.titleText = (TextView) view.findViewById(com.brimenex.R.id.goodsName);
            fragment.holder.priceText = (TextView) view.findViewById(com.brimenex.R.id.price);
            fragment.holder.timeText = (TextView) view.findViewById(com.brimenex.R.id.timeText);
            fragment.holder.statusText = (TextView) view.findViewById(com.brimenex.R.id.orderStatus);
            fragment.holder.actionButton = (Button) view.findViewById(com.brimenex.R.id.dispatchButton);
            view.setTag(fragment.holder);
        } else {
            fragment.holder = (OrderinfoItemHolder) view.getTag();
        }
        // Every text is set on each bind, so a recycled row shows this order, not the last one.
        fragment.holder.titleText.setText(ordermodel.getTitle());
        fragment.holder.priceText.setText(ordermodel.getOrder_amount() + "元");
        fragment.holder.timeText.setText(ordermodel.getPubtime());
        fragment.holder.statusText.setText(SellPillRecorderFragment.getStatusText(ordermodel.getOrder_status()));
        // For a type other than 0 or 1 the button text is not set, so it keeps the layout's label
        // or one left by an earlier bind.
        if (fragment.type == 0) {
            fragment.holder.actionButton.setText("发货");
        } else if (fragment.type == 1) {
            fragment.holder.actionButton.setText("停止出售");
        }
        // A new listener is attached on every bind. It acts only on the fragment's type, not on
        // the row that was tapped.
        view.setOnClickListener(new OrderinfoItemClickListener(this));
        return view;
    }
}
