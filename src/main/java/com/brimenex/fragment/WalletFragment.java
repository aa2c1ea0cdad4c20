/*
 * Shows the wallet screen and routes its buttons to deal records, bank card editing and cash
 * withdrawal. init sends a balance request and a user request, each with a callback built on this
 * fragment. onClick reads the balance and user fields to choose the target screen and its extras.
 * init runs in onCreate and again in every onResume, so the first display sends each request
 * twice, and each run replaces loadingDialog.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.DealRecordActivity;
import com.brimenex.activity.WalletActivity;
import com.brimenex.activity.WithdrawCashActivity;
import com.brimenex.activity.WithdrawCompileActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.custom.view.ScrollCloseView;
import com.brimenex.model.UserModel;

public class WalletFragment extends BaseFragment implements View.OnClickListener {
	WalletActivity activity;
	LoadingDialog loadingDialog;
	TextView totalAmountView;
	TextView frozenAmountView;
	TextView dealRecordView;
	TextView bankCardView;
	/**
	 * Passed to WithdrawCashActivity as the "walletmoney" extra, which WithdrawCashFragment reads
	 * as its balance.
	 */
	String balance;
	/**
	 * Null until loaded; onClick treats null as having no bank card.
	 */
	UserModel user;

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
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			activity.overridePendingTransition(R.anim.no_change,R.anim.scale_out_ticket_detail);
			break;
		case R.id.deal_record:
			intent.setClass(activity, DealRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.bank_card:
			Bundle bundle = new Bundle();
			// Operation "0" is sent when there is no card on record. A user whose card number is
			// null rather than empty takes the "1" branch, because "".equals(null) is false.
			if (user ==null || "".equals(user.getBank_card_no())) {
				bundle.putString("operation", "0");
			} else {
				bundle.putString("operation", "1");
				bundle.putSerializable("usermodel", user);
			}
			intent.putExtras(bundle);
			intent.setClass(activity, WithdrawCompileActivity.class);
			startActivity(intent);
			break;
		case R.id.others:
			// Without a card, the withdraw button opens card editing with no extras at all, not
			// even an operation. With a card, the balance goes to WithdrawCashActivity.
			if (user == null || "".equals(user.getBank_card_no())) {
				intent.setClass(activity, WithdrawCompileActivity.class);
				startActivity(intent);
			} else {
				Bundle extras = new Bundle();
				extras.putString("walletmoney", balance);
				intent.putExtras(extras);
				intent.setClass(activity, WithdrawCashActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (WalletActivity) this.getActivity();
		activity.overridePendingTransition(R.anim.no_change,
				R.anim.scale_out_ticket_detail);
		init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragments_title_wallet, container,
				false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
		// Runs both loads again each time the screen resumes, including after a screen opened from
		// here, such as WithdrawCashActivity, finishes.
		init();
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

	private void init() {
		loadingDialog = LoadingDialog.create(activity);
		loadBalance();
		loadBankCardInfo();
	}

	private void loadBalance() {
		WalletBalanceCallback walletBalanceCallback = new WalletBalanceCallback(this);
		ApiManager.getInstance().requestContext.sender.requestSimple(3008, true, walletBalanceCallback);
	}

	private void loadBankCardInfo() {
		BankCardCallback bankCardCallback = new BankCardCallback(this);
		ApiManager.getInstance().requestContext.sender.requestUser(3009, true, bankCardCallback);
	}

	public void initViews(View view) {
		((ScrollCloseView) view).setActivity(activity);
		ImageView backView = (ImageView) view.findViewById(R.id.back);
		backView.setImageResource(R.drawable.backbutton);
		backView.setOnClickListener(this);

		TextView title = (TextView) view.findViewById(R.id.topic);
		title.setText("我的钱包");

		// The shared header's others slot is made visible and reused as the withdraw button;
		// onClick handles it by the id R.id.others.
		ImageView withdrawView = (ImageView) view.findViewById(R.id.others);
		withdrawView.setImageResource(R.drawable.wallet_withdraw);
		withdrawView.setVisibility(View.VISIBLE);
		withdrawView.setOnClickListener(this);

		totalAmountView = (TextView) view.findViewById(R.id.total_amount);
		frozenAmountView = (TextView) view.findViewById(R.id.frozen_amount);
		dealRecordView = (TextView) view.findViewById(R.id.deal_record);
		bankCardView = (TextView) view.findViewById(R.id.bank_card);

		bankCardView.setOnClickListener(this);
		dealRecordView.setOnClickListener(this);
	}
}
