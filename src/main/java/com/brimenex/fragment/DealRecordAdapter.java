/*
 * Binds DealRecordModel entries to the rows of a DealRecordFragment's list. Each row shows the
 * record number, its formatted time and its benefit with a currency suffix. Rows are inflated
 * once, and the DealRecordViewHolder kept in the row tag lets them be reused; the current holder
 * sits in the adapter's holder field. Every row also gets a SwipeBackTouchListener, so a drag to
 * the right on any row closes the screen.
 */
package com.brimenex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.model.DealRecordModel;

import java.util.List;

public class DealRecordAdapter extends BaseAdapter
{
    List items;
    final DealRecordFragment fragment;
    /**
     * Valid only during the current getView call, because each call replaces it.
     */
    DealRecordViewHolder holder;

    public DealRecordAdapter(DealRecordFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setItems(List items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DealRecordModel record = (DealRecordModel)this.items.get(position);
        if (convertView == null)
        {
            this.holder = new DealRecordViewHolder(fragment);
            convertView = this.fragment.activity.inflater.inflate(R.layout.deal_record_listview_item, null);
            this.holder.layout = ((LinearLayout)convertView.findViewById(R.id.layout));
            this.holder.numberView = ((TextView)convertView.findViewById(R.id.tv_number));
            this.holder.timeView = ((TextView)convertView.findViewById(R.id.tv_time));
            this.holder.benefitView = ((TextView)convertView.findViewById(R.id.tv_benefit));
            convertView.setTag(this.holder);
        }
        else
        {
            this.holder = (DealRecordViewHolder)convertView.getTag();
        }
        this.holder.numberView.setText(record.getNumber());
        this.holder.timeView.setText(DateFormatUtil.formatTime(record.getTime()));
        this.holder.benefitView.setText(record.getBenefit() + "元");
        // A new listener is set on each bind. Its onTouch returns true, so the row consumes all of
        // its touch events.
        convertView.setOnTouchListener(new SwipeBackTouchListener(this));
        return convertView;
    }
}
