package com.brimenex.fragment;

import com.brimenex.callback.QueryCallback;

import java.util.List;

/**
 * The Class LaunchTicketListCallback.
 */
class LaunchTicketListCallback extends QueryCallback {

  /** The fragment. */
  final LaunchFragment fragment;

  /**
   * Instantiates a new launch ticket list callback.
   *
   * @param fragment the fragment
   */
  LaunchTicketListCallback(LaunchFragment fragment) {
    this.fragment = fragment;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.brimenex.callback.QueryCallback#onQueryResult(int, java.util.List, java.lang.String)
   */
  @SuppressWarnings("rawtypes")
  @Override
  public void onQueryResult(int requestCode, List result, String errMsg) {
    // A null result leaves any earlier `showTypes` in place. An empty list replaces it, and
    // `LaunchHandler` then treats the types as unavailable.
    if (result != null) {
      SellTicketFragment.showTypes = result;
    }
  }

}
