/*
 * A pull-down asks the DealRecordFragment for a replacing load (9889). Load-more only stops the
 * spinner and fetches nothing.
 */
package com.brimenex.fragment;

import com.brimenex.custom.pulltorefres.PullToRefreshListener;

class DealRecordRefreshListener
  implements PullToRefreshListener
{
  final DealRecordFragment fragment;

  DealRecordRefreshListener(DealRecordFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore()
  {
    this.fragment.refreshListView.onRefreshComplete();
  }

  @Override
  public void onRefresh()
  {
    this.fragment.requestPage(9889);
  }
}
