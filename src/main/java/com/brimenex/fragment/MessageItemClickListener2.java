/*
 * Click handler for one system-message row. If the message is unread, it hides the row's unread
 * icon and appends the message id to the fragment's comma-separated readIds. It then always opens
 * the message through the fragment.
 */
package com.brimenex.fragment;

import android.view.View;

import com.brimenex.model.MessageModel;

class MessageItemClickListener2 implements View.OnClickListener {

	final MessageListAdapter adapter;

	private final MessageViewHolder2 holder;

	private final MessageModel message;

	MessageItemClickListener2(MessageListAdapter adapter, MessageModel message,
			MessageViewHolder2 holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (!message.getIs_read_message()) {
			holder.unreadIcon.setVisibility(View.GONE);
			// Example: readIds "7" plus id 9 gives "7,9". When readIds is empty, the id is
			// appended with no leading comma, giving "9".
			if (adapter.fragment.readIds != null && !"".equals(adapter.fragment.readIds)) {
				adapter.fragment.readIds = adapter.fragment.readIds + ","
						+ message.getSystem_message_id();
			} else {
				adapter.fragment.readIds = adapter.fragment.readIds
						+ message.getSystem_message_id();
			}
		}
		adapter.fragment.openMessage(message);
	}
}
