package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

/**
 * Reloads or extends the message list on pull to refresh.
 */
class MessageRefreshListener implements PullToRefreshListener {

  /** The fragment. */
  final MessageFrament fragment;

  /**
   * Instantiates a new message refresh listener.
   *
   * @param fragment the fragment
   */
  MessageRefreshListener(MessageFrament fragment) {
    // The codes passed to `loadData` come back as `loadType` in `MessageListCallback`, which
    // uses them to choose between append and replace.
    this.fragment = fragment;
  }

  /*
   * (non-Javadoc)
   * @see com.brimenex.custom.pulltorefres.PullToRefreshListener#onRefresh()
   */
  @Override
  public void onRefresh() {
    // 9889: 刷新
    fragment.loadData(9889);
  }

  /*
   * (non-Javadoc)
   * @see com.brimenex.custom.pulltorefres.PullToRefreshListener#onLoadMore()
   */
  @Override
  public void onLoadMore() {
    // 9893: 加载更多
    fragment.loadData(9893);
  }
}
