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
  public void onPullUpToLoad()
  {
    this.fragment.pullToRefreshListView.onRefreshComplete();
  }

  @Override
  public void onPullDownToRefresh()
  {
    // 9889 replaces the whole list.
    this.fragment.loadRecords(9889);
  }
}
