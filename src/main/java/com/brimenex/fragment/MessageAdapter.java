package com.brimenex.fragment;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.model.MessageModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The Class MessageAdapter.
 */
public class MessageAdapter extends BaseAdapter {

  /** The fragment. */
  final MessageFrament fragment;

  /** 集合数据项 */
  List<MessageModel> items;

  /**
   * Instantiates a new message adapter.
   *
   * @param fragment the fragment
   */
  public MessageAdapter(MessageFrament fragment) {
    this.fragment = fragment;
  }

  public void setItems(List<MessageModel> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    // A null list gives zero rows, so the adapter can be attached before `setItems` is called.
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // This indexes the list directly and expects it to be set.
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    final MessageModel model = items.get(position);

    MessageViewHolder viewHolder;
    if (convertView == null) {
      viewHolder = new MessageViewHolder(fragment);

      // Inflating with a null parent means layout parameters from the item's root are not applied.
      convertView = fragment.activity.inflater.inflate(R.layout.item_listview_message, null);

      viewHolder.avatar = (ImageView) convertView.findViewById(R.id.ivBuyerAvatar);
      viewHolder.projectName = (TextView) convertView.findViewById(R.id.tvProjectName);
      viewHolder.venueName = (TextView) convertView.findViewById(R.id.tvVenueName);
      viewHolder.seatDesc = (TextView) convertView.findViewById(R.id.tvSeatDesc);
      viewHolder.originalPrice = (TextView) convertView.findViewById(R.id.tvOriginalPrice);
      viewHolder.ticketPrice = (TextView) convertView.findViewById(R.id.tvTicketPrice);
      viewHolder.buyerMobile = (TextView) convertView.findViewById(R.id.tvBuyerMobile);
      viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.ivDealStatusIcon);

      // The holder is stored on the view and reused when the row is recycled, so the
      // `findViewById` lookups run once per view.
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (MessageViewHolder) convertView.getTag();
    }


    final ImageLoader loader = ImageLoader.getInstance();
    loader.displayImage(model.getBuyer_user_image(), viewHolder.avatar, fragment.displayOptions,
        fragment.imageLoadListener);

    viewHolder.projectName.setText(model.getProject_name());
    viewHolder.venueName.setText(model.getVenue_name());
    viewHolder.seatDesc.setText(model.getSeat_desc());
    // A null price or the text "null" shows as zero. For example, "88" shows "原价88元", and null
    // shows "原价0元".
    viewHolder.originalPrice.setText("原价"
        + (model.getPerform_price() != null && !"null".equals(model.getPerform_price()) ? model
            .getPerform_price() : Integer.valueOf(0)) + "元");
    // `setFlags` replaces every paint flag, so anti-aliasing is set again together with the
    // strike-through.
    viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
        | Paint.ANTI_ALIAS_FLAG);
    viewHolder.ticketPrice.setText("现价" + model.getTicket_price() + "元");

    // The mobile is shown only when it is non-blank and not the text "null", ignoring case.
    // Otherwise the text view is cleared, so a recycled row shows no earlier buyer's number.
    if (model.getBuyer_mobile() != null && !"".equals(model.getBuyer_mobile().trim())
        && !"null".equals(model.getBuyer_mobile().trim().toLowerCase())) {
      viewHolder.buyerMobile.setText("" + model.getBuyer_mobile());
    } else {
      viewHolder.buyerMobile.setText("");
    }

    // The icon is cleared first, so an empty or unmapped status shows none rather than the icon
    // of the row this view showed before.
    viewHolder.statusIcon.setImageDrawable(null);
    if (model.getOrder_status() != null && !"".equals(model.getOrder_status())) {
      // The status must be an integer string, because it is parsed with `new Integer`. 10, 15 and
      // 20 map to one icon, 1 to another, and 5 or 6 to a third. Any other value shows no icon.
      if (new Integer(model.getOrder_status()).intValue() == 10
          || new Integer(model.getOrder_status()).intValue() == 15
          || new Integer(model.getOrder_status()).intValue() == 20) {
        viewHolder.statusIcon.setImageResource(R.drawable.deal_odd_deal);
      } else if (new Integer(model.getOrder_status()).intValue() == 1) {
        viewHolder.statusIcon.setImageResource(R.drawable.deal_already_deal);
      } else if (new Integer(model.getOrder_status()).intValue() == 5
          || new Integer(model.getOrder_status()).intValue() == 6) {
        viewHolder.statusIcon.setImageResource(R.drawable.deal_cancle_deal);
      }
    }

    // A new listener is attached on every bind, so a recycled row always opens the model it
    // currently shows.
    convertView.setOnClickListener(new MessageItemClickListener(this, model));
    return convertView;
  }
}
