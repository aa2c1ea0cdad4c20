package com.brimenex.fragment;

import com.brimenex.callback.PageListCallback;

import java.util.List;

class DealRecordCallback extends PageListCallback
{
  final DealRecordFragment fragment;

  DealRecordCallback(DealRecordFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPageResult(int requestCode, int loadType, List records, String errMsg)
  {
    // Once the activity is finishing, nothing is touched.
    if (!(this.fragment.activity.isFinishing()))
    {
      // An empty or null page keeps the current records. Load types other than the two below
      // leave the list as it is but still refresh it.
      if ((records != null) && (records.size() > 0))
      {
        // 9893 appends the next page, 9889 replaces the list
        if (loadType == 9893)
          this.fragment.records.addAll(records);
        else if (loadType == 9889)
        {
          this.fragment.records.clear();
          this.fragment.records = records;
        }
        this.fragment.refreshList();
        this.fragment.loadingView.setState(2);
      }
      else
      {
        this.fragment.loadingView.setState(1);
      }
      // Runs on every result so the pull indicator stops.
      this.fragment.refreshListView.onRefreshComplete();
    }
  }
}
