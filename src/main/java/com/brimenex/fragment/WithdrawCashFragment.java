/*
 * Collects a withdrawal amount and payment password, checks them against the balance passed in,
 * and sends the request. onCreate reads the "walletmoney" extra into balance. initViews defaults
 * balance to "0.00" when it is absent and shows it. onClick validates the inputs before
 * submitWithdraw shows the loading dialog and sends them with a WithdrawCallback built on this
 * fragment.
 */
package com.brimenex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.WithdrawCashActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.custom.view.ScrollCloseView;
import com.brimenex.util.ToastUtil;

public class WithdrawCashFragment extends BaseFragment implements
		View.OnClickListener {
	WithdrawCashActivity activity;
	ImageView backButton;
	TextView titleText;
	TextView balanceText;
	EditText amountInput;
	EditText passwordInput;
	Button withdrawButton;
	LoadingDialog loadingDialog;

	/**
	 * Kept as the string from the intent; each check parses it again with new Double.
	 */
	String balance;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@SuppressLint("UseValueOf")
	@Override
	public void onClick(View v) {
		// Checks run in a fixed order and stop at the first failure: balance, empty or non-numeric
		// amount, amount range, amount vs balance, password.
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			activity.overridePendingTransition(R.anim.no_change,
					R.anim.scale_out_ticket_detail);
			break;
		case R.id.withdrawbtn:
			String amount = amountInput.getText().toString();
			String password = passwordInput.getText().toString();
			// A missing extra was set to "0.00" in initViews, which parses to 0 and stops here.
			if (new Double(balance)<=0) {
				ToastUtil.show(activity, "您当前没有可提现的金额!");
				return;
			}
			// The pattern takes digits with an optional point and fraction, or a point followed by
			// digits. "12", "12.", "12.5" and ".5" pass, while "-3", "1e2" and "1,000" are
			// refused.
			if (TextUtils.isEmpty(amount) || !amount.matches("\\d+\\.?\\d*|\\.\\d+")) {
				ToastUtil.show(activity, "请输入提现金额!");
				// Focus moves back to the field that failed so it can be corrected.
				amountInput.setFocusable(true);
				amountInput.requestFocus();
				return;
			}
			if (new Double(amount) < 100) {
				ToastUtil.show(activity, "单笔提现金额不能小于100元!");
				amountInput.setFocusable(true);
				amountInput.requestFocus();
				return;
			}
			// The range is 100 to 5000 inclusive: 5000 passes, 5000.01 is refused.
			if (new Double(amount) > 5000) {
				ToastUtil.show(activity, "单笔提现金额不能大于5000元!");
				amountInput.setFocusable(true);
				amountInput.requestFocus();
				return;
			}
			// For example, with a balance of "300.00", 250 passes and 350 stops here, even though
			// both are within the allowed range.
			if (new Double(amount) > new Double(balance)) {
				ToastUtil.show(activity, "提现金额不能大于当前余额!");
				amountInput.setFocusable(true);
				amountInput.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtil.show(activity, "支付密码不能为空!");
				passwordInput.setFocusable(true);
				passwordInput.requestFocus();
				return;
			}
			// Both go out as the raw strings typed, not the parsed numbers.
			submitWithdraw(amount,password);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (WithdrawCashActivity) this.getActivity();
		activity.overridePendingTransition(R.anim.no_change,
				R.anim.scale_out_ticket_detail);
		// Read here in onCreate, before onCreateView calls initViews, which depends on it.
		Bundle b = activity.getIntent().getExtras();
		if (b != null) {
			balance = b.getString("walletmoney");
		}
		initDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragments_title_withdraw_cash,
				container, false);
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

	private void initDialog() {
		loadingDialog = LoadingDialog.create(activity);
	}

	private void submitWithdraw(String amount, String password){
		// Shown before the request is sent; initDialog created it in onCreate.
		loadingDialog.show();
		WithdrawCallback withdrawCallback = new WithdrawCallback(this);
		ApiManager.getInstance().requestContext.sender.requestNamed(3006, true, withdrawCallback, amount, password);
	}
	
	public void initViews(View view) {
		((ScrollCloseView) view).setActivity(activity);
		backButton = (ImageView) view.findViewById(R.id.back);
		backButton.setImageResource(R.drawable.backbutton);
		backButton.setOnClickListener(this);

		// The shared header's others slot is hidden on this screen.
		View more = view.findViewById(R.id.others);
		more.setVisibility(View.GONE);

		titleText = (TextView) view.findViewById(R.id.topic);
		titleText.setText("提现");

		balanceText = (TextView) view.findViewById(R.id.balance);
		if (balance == null) {
			balance = "0.00";
		}
		balanceText.setText("账户余额：" + balance);

		amountInput = (EditText) view.findViewById(R.id.input_freeze_balance);
		passwordInput = (EditText) view.findViewById(R.id.input_password);
		withdrawButton = (Button) view.findViewById(R.id.withdrawbtn);
		withdrawButton.setOnClickListener(this);
	}
}
