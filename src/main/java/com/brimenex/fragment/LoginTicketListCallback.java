package com.brimenex.fragment;

import com.brimenex.callback.QueryCallback;

import java.util.List;

/**
 * Stores the ticket list received on the login screen.
 *
 */
class LoginTicketListCallback extends QueryCallback {

  /** The fragment. */
  final LoginFragment fragment;

  /**
   * Instantiates a new login ticket list callback.
   *
   * @param fragment the fragment
   */
  LoginTicketListCallback(LoginFragment fragment) {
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
