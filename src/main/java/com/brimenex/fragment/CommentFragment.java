/*
 * Shows a seller's comments in three tabs, good, middle and bad, each a CommentItemFragment inside
 * a ViewPager with a TabPageIndicator. onCreate reads a UserModel from the host intent, registers
 * a broadcast receiver, and builds the tab fragments and their titles. onCreateView then connects
 * the adapter, the pager and the indicator. The receiver listens for "com.action.buyercomment" and
 * gives the indicator a CommentTabItem built from the broadcast's tab index and user model. The
 * receiver is unregistered in onDestroy.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.CommentActivity;
import com.brimenex.custom.viewpagerindicator.TabPageIndicator;
import com.brimenex.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment implements View.OnClickListener {

	private CommentPagerAdapter pagerAdapter;
    /**
     * The page fragments built by initData. initViews hands them to the adapter, so initData must
     * run first, which onCreate ensures.
     */
    private List itemFragments = new ArrayList();
	
    /**
     * Each title is a string resource followed by a count in parentheses. For example, a good
     * count of 12 gives the good-comment label plus "(12)". The order matches itemFragments: types
     * 1, 2 and 3.
     */
    List<CharSequence> tabTitles = new ArrayList<CharSequence>();
	
	ViewPager viewPager;
	
	TabPageIndicator tabIndicator;
	ImageView backButton;
	UserModel userModel;
	
	CommentActivity activity;
	CommentBroadCast broadcastReceiver;
	
	
	private void initData()	{
		// The size checks make initData repeatable without adding duplicate tabs or titles.
		if(itemFragments.size() <= 0)	{
			itemFragments.add(new CommentItemFragment().setParams(1, userModel));
			itemFragments.add(new CommentItemFragment().setParams(2, userModel));
			itemFragments.add(new CommentItemFragment().setParams(3, userModel));
		}
		if(tabTitles.size() <= 0)	{
			tabTitles.add(activity.getResources().getString(R.string.good_comment) + "(" + userModel.getGood_reputation_count() + ")");
			tabTitles.add(activity.getResources().getString(R.string.middle_comment) + "(" + userModel.getMiddle_reputation_count() + ")");
			tabTitles.add(activity.getResources().getString(R.string.bad_comment) + "(" + userModel.getBad_reputation_count() + ")");
		}
	}
	
	public void initViews(View rootView) {
		backButton = (ImageView) rootView.findViewById(R.id.tv_topLeft);
		backButton.setOnClickListener(this);
		
		rootView.findViewById(R.id.tv_topRight).setVisibility(View.GONE);
		TextView titleTextView = (TextView) rootView.findViewById(R.id.tv_topTitle);
		titleTextView.setText("卖家评论");
		
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_purchased_tradingDetail);
		tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tpg_purchased_tradingDetail);
		
		
		// The adapter gets the list filled by initData; the indicator is linked after the pager
		// has its adapter.
		pagerAdapter = new CommentPagerAdapter(this, getFragmentManager());
		pagerAdapter.setItems(itemFragments);
		viewPager.setAdapter(pagerAdapter);
		// 关联ViewPager  
		tabIndicator.setViewPager(viewPager);  
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())	{
		case R.id.tv_topLeft:
			activity.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (CommentActivity) getActivity();
		
		// The host intent must carry extras with a "userModel" entry, because initData reads the
		// three reputation counts from it.
		Bundle bundle = activity.getIntent().getExtras();
		userModel = (UserModel) bundle.getSerializable("userModel");
		
		
		broadcastReceiver = new CommentBroadCast(this);
        IntentFilter intentFilter = new IntentFilter("com.action.buyercomment");
        // Registered on the activity here and unregistered in onDestroy, so the registration spans
        // the fragment's whole lifetime.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
		
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_comment, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(broadcastReceiver != null)	{
			getActivity().unregisterReceiver(broadcastReceiver);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * A static nested class that reaches the fragment only through the reference passed to its
	 * constructor.
	 */
	public static class CommentBroadCast extends BroadcastReceiver
	{

		final CommentFragment fragment;

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals("com.action.buyercomment"))
			{
				// Defaults to tab 1 when the broadcast has no "tab_index" extra.
				int tabIndex = intent.getIntExtra("tab_index", 1);
				UserModel userModel = (UserModel)intent.getSerializableExtra("userModel");
				// A new observer is built for each broadcast and passed to the indicator.
				CommentTabItem tabObserver = new CommentTabItem(this, tabIndex, userModel);
				fragment.tabIndicator.setmTabObserver(tabObserver);
			}
		}

		public CommentBroadCast(CommentFragment commentfragment)
		{
			super();
			fragment = commentfragment;
		}
	}

}
