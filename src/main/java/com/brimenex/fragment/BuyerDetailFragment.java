/*
 * Shows a buyer's details. onCreate prepares image options that fall back to buyer_icon.
 * onCreateView inflates the layout, finds the text and image views, opens a loading dialog and
 * sends request code 3011 with the buyer id taken from the host activity's intent.
 * BuyerInfoCallback receives this fragment and handles the reply.
 */
package com.brimenex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * A buyer's name, mobile, order count and picture, looked up by the "buyer_user_id" extra.
 */
public class BuyerDetailFragment extends BaseFragment {

	Context context;
	LoadingDialog progressDialog;
	TextView nameText, telText, orderCountText;
	ImageView avatarView;
	DisplayImageOptions displayOptions;
	ImageLoadingListener loadingListener = new ImageFadeListener();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// Both an empty URI and a failed load show buyer_icon; loaded images are cached in memory
		// and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.buyer_icon)
				.showImageOnFail(R.drawable.buyer_icon).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_buyer_detail, container, false);
		nameText = (TextView) rootView.findViewById(R.id.tv_buyerdetail_name);
		telText = (TextView) rootView.findViewById(R.id.tv_buyerdetail_tel);
		orderCountText = (TextView) rootView.findViewById(R.id.tv_buyerdetail_ordernum);
		avatarView = (ImageView) rootView.findViewById(R.id.iv_buyerdetail_icon);
		progressDialog = LoadingDialog.create(getActivity());
		// Shown before the request is sent, so the loading state appears at once.
		progressDialog.show();
		ApiManager.getInstance().requestContext.sender.requestUserDetail(3011, true,
				new BuyerInfoCallback(this), getActivity().getIntent().getStringExtra("buyer_user_id"));
		return rootView;
	}
}
