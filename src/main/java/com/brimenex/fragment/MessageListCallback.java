/*
 * Applies a page of messages to MessageFrament. loadType 9893, which comes from load more, appends
 * the page, and 9889, which comes from refresh, replaces the list. The list is then redrawn and
 * the pull view's refresh is ended.
 */
package com.brimenex.fragment;

import com.brimenex.callback.PagedCallback;

import java.util.List;

/**
 * 获取消息列表回调
 *
 */
class MessageListCallback extends PagedCallback {

  /** The fragment. */
  final MessageFrament fragment;

  /**
   * Instantiates a new message list callback.
   *
   * @param fragment the fragment
   */
  MessageListCallback(MessageFrament fragment) {
    this.fragment = fragment;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void onPagedResult(int requestCode, int loadType, List messages,
      String errMsg) {

    // 页面已关闭则不处理
    if (fragment.activity.isFinishing()) {
      // Returning here also skips onRefreshComplete.
      return;
    }

    if (messages != null && messages.size() > 0) {

      if (loadType == 9893) {
        // 加载更多
        fragment.messageList.addAll(messages);
      } else if (loadType == 9889) {
        // 刷新
        fragment.messageList.clear();
        fragment.messageList = messages;
      }

      fragment.refreshList();

      fragment.statusFilter.setState(2);
    } else {
      // A null or empty page leaves messageList untouched and only sets the filter state to 1.
      fragment.statusFilter.setState(1);
    }

    fragment.pullRefreshView.onRefreshComplete();

  };
}
