package com.brimenex.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Class Viewholder.
 */
class MessageViewHolder {

  /** The fragment. */
  final MessageFrament fragment;

  /** 买家头像 */
  ImageView avatar;

  /** 项目名称 */
  TextView projectName;

  /** 场馆名称 */
  TextView venueName;

  /** 座位描述 */
  TextView seatDesc;

  /** 原价 */
  TextView originalPrice;

  /** 票价(现价) */
  TextView ticketPrice;

  /** 买家手机号 */
  TextView buyerMobile;

  /** 订单状态图标 */
  ImageView statusIcon;

  /**
   * Instantiates a new viewholder.
   *
   * @param fragment the fragment
   */
  MessageViewHolder(MessageFrament fragment) {
    // The holder keeps the fragment reference but does not read it here.
    this.fragment = fragment;
  }
}
