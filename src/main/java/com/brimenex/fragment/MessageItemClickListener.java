package com.brimenex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.model.MessageModel;

/**
 * Opens the order detail of a clicked message item.
 */
class MessageItemClickListener implements View.OnClickListener {

  /** The adapter. */
  final MessageAdapter adapter;

  /** The model. */
  private final MessageModel model;

  /**
   * Instantiates a new message item click listener.
   *
   * @param messageAdapter the message adapter
   * @param item the item
   */
  MessageItemClickListener(MessageAdapter messageAdapter, MessageModel item) {
    this.adapter = messageAdapter;
    this.model = item;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The model is passed as a `Serializable` extra under "messageModel", so `MessageModel` must
    // stay serializable.
    bundle.putSerializable("messageModel", model);
    intent.putExtras(bundle);
    // The fragment's current `statusIndex` goes along under "type".
    intent.putExtra("type", adapter.fragment.statusIndex);
    intent.setClass(adapter.fragment.activity, OrderDetailActivity.class);
    // The activity is started through the fragment, so a result, if any is requested, returns to
    // the fragment.
    adapter.fragment.startActivity(intent);
  }
}
