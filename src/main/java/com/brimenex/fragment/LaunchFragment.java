/*
 * Starts the launch flow in onCreate: it sends query 1002 through the host LaunchActivity's sender
 * and posts a message to LaunchHandler.
 */
package com.brimenex.fragment;

import android.os.Bundle;

import com.brimenex.activity.LaunchActivity;

/**
 * Asks for the show types (1002, LaunchTicketListCallback), then after LAUNCH_DELAY lets
 * LaunchHandler route by the saved login.
 */
public class LaunchFragment extends BaseFragment {

	/** Time the show type query has to store its result before LaunchHandler reads it. */
	static final long LAUNCH_DELAY = 2000;

	LaunchActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (LaunchActivity) getActivity();
		activity.requestContext.sender.requestQuery(1002, true, new LaunchTicketListCallback(this));
		// The message's what is 0; the delay runs whether or not the query has replied.
		new LaunchHandler(this).sendEmptyMessageDelayed(0, LAUNCH_DELAY);
	}
}
