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
    // 9893 appends the next page.
    this.fragment.requestPage(9893);
  }

  @Override
  public void onRefresh()
  {
    // 9889 replaces the whole list.
    this.fragment.requestPage(9889);
  }
}
