/*
 * Collects the details needed for a withdrawal: account name, ID number, province, city, bank
 * name, branch and card number. onCreate reads the operation flag and a UserModel from the
 * launching intent, and initDialog starts the bank card request before any view exists.
 * onCreateView builds the form and fills both spinners from the province and city lists. When
 * operation is "1", it also pre-fills the text fields from the passed user. fillBankInfo refreshes
 * the fields from user and selects the saved province. The submit handler checks each field in
 * turn and sends request 3029 through SupplementInfoCallback.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.WithdrawCompileActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.util.ToastUtil;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.custom.view.ScrollCloseView;
import com.brimenex.model.CityModel;
import com.brimenex.model.UserModel;

import java.util.ArrayList;

/**
 * Screen for entering the bank and identity details needed for a withdrawal.
 */
public class WithdrawCompileFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Set in onCreate by a cast that fails unless the host is a WithdrawCompileActivity.
	 */
	WithdrawCompileActivity activity;
	ImageView backIcon;
	TextView titleView;
	EditText accountNameEdit;
	EditText identityEdit;
	Spinner provinceSpinner;
	Spinner citySpinner;
	EditText bankNameEdit;
	EditText bankAddressEdit;
	EditText cardNoEdit;
	Button submitButton;
	/**
	 * Taken from the intent extra "operation". Only "1" makes initViews pre-fill the form.
	 */
	String operation;
	/**
	 * Read without a null check in fillBankInfo and in the "1" branch of initViews, so it must be
	 * present before either runs.
	 */
	UserModel user;
	LoadingDialog loadingDialog;
	SQLiteDatabase database;
	/**
	 * Untyped lists filled from netHelper. fillBankInfo casts their elements to CityModel.
	 */
	ArrayList provinces;
	ArrayList cities;
	CityNameAdapter cityAdapter;
	/**
	 * Province id sent on submit. Null, empty or "-1" counts as not chosen.
	 */
	public String province;
	/**
	 * City id sent on submit. The same null, empty and "-1" rule applies as for province.
	 */
	public String city;
	CityListAdapter provinceAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity hostActivity)
	{
		super.onAttach(hostActivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = (WithdrawCompileActivity) getActivity();

		activity.overridePendingTransition(R.anim.slide_left_in_code, R.anim.slide_left_out_code);

		// With no extras, operation and user stay null and the form starts empty.
		Bundle bundle = this.activity.getIntent().getExtras();
		if (bundle != null)
		{
			this.operation = bundle.getString("operation");
			user = (UserModel) bundle.getSerializable("usermodel");
		}
		// Also starts loading the bank card info, before any view exists.
		initDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_withdraw_compile, container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * The dialog must be created first, because loadBankCardInfo shows it straight away.
	 */
	private void initDialog()
	{
		this.loadingDialog = LoadingDialog.create(this.activity);
		loadBankCardInfo();
	}

	/**
	 * The values are passed in the order account name, ID, bank name, branch, card number,
	 * province, city. The sender's parameters must follow that order.
	 */
	private void submitSupplementInfo(String accountName, String identity, String bankName,
			String bankAddress, String cardNo, String province, String city)
	{
		this.loadingDialog.show();
		SupplementInfoCallback callback = new SupplementInfoCallback(this);
		ApiManager.getInstance().requestContext.sender.requestDetail(3029, true, callback, accountName, identity, bankName, bankAddress,
				cardNo, province, city);
	}

	/**
	 * Requests the user's stored bank details as request 3009 behind the loading dialog.
	 * BankCardInfoCallback receives the reply.
	 */
	private void loadBankCardInfo()
	{
		this.loadingDialog.show();
		BankCardInfoCallback callback = new BankCardInfoCallback(this);
		ApiManager.getInstance().requestContext.sender.requestUser(3009, true, callback);
	}

	/**
	 * The root view must be a ScrollCloseView, because it is cast to one to give it the activity.
	 */
	public void initViews(View view)
	{
		((ScrollCloseView) view).setActivity(this.activity);
		this.backIcon = (ImageView) view.findViewById(R.id.before_page);
		this.backIcon.setImageResource(R.drawable.header_back);
		this.backIcon.setOnClickListener(this);
		view.findViewById(R.id.right_tv).setVisibility(View.GONE);
		this.titleView = (TextView) view.findViewById(R.id.head_title);
		this.titleView.setText("提现补充信息");
		this.accountNameEdit = (EditText) view.findViewById(R.id.et_account_name);
		this.identityEdit = (EditText) view.findViewById(R.id.et_id_num);
		this.bankNameEdit = (EditText) view.findViewById(R.id.et_bank_name);
		this.bankAddressEdit = (EditText) view.findViewById(R.id.et_bank_address);
		this.cardNoEdit = (EditText) view.findViewById(R.id.et_card_num);
		this.submitButton = (Button) view.findViewById(R.id.btn_submit_withdraw);
		this.submitButton.setOnClickListener(this);
		this.provinceSpinner = (Spinner) view.findViewById(R.id.spinner_province);
		this.citySpinner = (Spinner) view.findViewById(R.id.spinner_city);

		// All three reads must happen before closeDatabase() below.
		this.database = ApiManager.getInstance().netHelper.openDatabase();
		this.provinces = ApiManager.getInstance().netHelper.getProvinceList();
		this.cities = ApiManager.getInstance().netHelper.getCityList();

		ApiManager.getInstance().netHelper.closeDatabase();

		this.provinceAdapter = new CityListAdapter(this);
		this.provinceAdapter.setItems(this.provinces);
		this.provinceSpinner.setAdapter(this.provinceAdapter);

		this.cityAdapter = new CityNameAdapter(this);
		this.cityAdapter.setItems(this.cities);
		this.citySpinner.setAdapter(this.cityAdapter);
		this.provinceSpinner
				.setOnItemSelectedListener(new CityListSelectListener(this));
		this.citySpinner
				.setOnItemSelectedListener(new CityIdSelectListener(this));

		// Edit mode fills the five text fields only. Unlike fillBankInfo, it leaves province, city
		// and the spinners unchanged.
		if ((this.operation != null) && ("1".equals(this.operation)))
		{
			this.accountNameEdit.setText(this.user.getBank_account_name());
			this.identityEdit.setText(this.user.getIdentity_no());
			this.bankNameEdit.setText(this.user.getBank_name());
			this.bankAddressEdit.setText(this.user.getBank_address());
			this.cardNoEdit.setText(this.user.getBank_card_no());
		}
	}

	/**
	 * Needs initViews to have run first, because it writes to the edit texts and reads provinces.
	 */
	final void fillBankInfo()
	{
		this.accountNameEdit.setText(this.user.getBank_account_name());
		this.identityEdit.setText(this.user.getIdentity_no());
		this.bankNameEdit.setText(this.user.getBank_name());
		this.bankAddressEdit.setText(this.user.getBank_address());
		this.cardNoEdit.setText(this.user.getBank_card_no());
		this.province = this.user.getBank_province();
		this.city = this.user.getBank_city();

		// With no saved province, the spinner stays on its current item.
		if ((this.province == null) || ("".equals(this.province))
				|| ("-1".equals(this.province)))
			return;
		// Linear search on getCityId. If the third entry matches, index 2 is selected; if nothing
		// matches, the selection is left alone.
		for (int i = 0; i < this.provinces.size(); i++)
		{
			CityModel ctModel = (CityModel) this.provinces.get(i);
			if (this.province.equals(ctModel.getCityId()))
			{
				this.provinceSpinner.setSelection(i, true);
				return;
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only the back icon and the submit button are handled. Clicks on any other view do
		// nothing.
		switch (v.getId())
		{
		case R.id.before_page:
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.slide_left_in_code, R.anim.slide_left_out_code);
			break;
		case R.id.btn_submit_withdraw:
			String accountName = this.accountNameEdit.getText().toString();
			String idcNo = this.identityEdit.getText().toString();
			String bankName = this.bankNameEdit.getText().toString();
			String bankAddress = this.bankAddressEdit.getText().toString();
			String bankCard = this.cardNoEdit.getText().toString();
			// The checks run in this order and stop at the first failure: name, ID, ID length,
			// province, city, bank name, branch, card number.
			if (!(TextUtils.isEmpty(accountName)))
			{
				if (!(TextUtils.isEmpty(idcNo)))
				{
					// Only the length is checked. A 15-character ID, for example, is rejected and
					// the field is cleared.
					if (idcNo.length() == 18)
					{
						// Province and city have no field to focus, so a failure there shows only
						// a toast.
						if ((this.province != null) && (!("".equals(this.province)))
								&& (!("-1".equals(this.province))))
						{
							if ((this.city != null) && (!("".equals(this.city)))
									&& (!("-1".equals(this.city))))
							{
								if (!(TextUtils.isEmpty(bankName)))
								{
									if (!(TextUtils.isEmpty(bankAddress)))
									{
										// The request is sent only when all eight checks have
										// passed.
										if (!(TextUtils.isEmpty(bankCard)))
											submitSupplementInfo(accountName, idcNo, bankName,
													bankAddress, bankCard,
													this.province, this.city);
										else
										{
											ToastUtil.show(this.activity, "银行账号不能为空!");
											// Making the field focusable first ensures that
											// requestFocus is not ignored. The other branches
											// follow the same pattern.
											this.cardNoEdit.setFocusable(true);
											this.cardNoEdit.requestFocus();
										}
									}
									else
									{
										ToastUtil.show(this.activity, "支行名称不能为空!");
										this.bankAddressEdit.setFocusable(true);
										this.bankAddressEdit.requestFocus();
									}
								}
								else
								{
									ToastUtil.show(this.activity, "开户行名称不能为空!");
									this.bankNameEdit.setFocusable(true);
									this.bankNameEdit.requestFocus();
								}
							}
							else
								ToastUtil.show(this.activity, "请选择省市!");
						}
						else
							ToastUtil.show(this.activity, "请选择省市!");
					}
					else
					{
						ToastUtil.show(this.activity, "身份证号有误!");
						this.identityEdit.setText("");
						this.identityEdit.setFocusable(true);
						this.identityEdit.requestFocus();
					}
				}
				else
				{
					ToastUtil.show(this.activity, "身份证号不能为空!");
					this.identityEdit.setFocusable(true);
					this.identityEdit.requestFocus();
				}
			}
			else
			{
				ToastUtil.show(this.activity, "真实姓名不能为空!");
				this.accountNameEdit.setFocusable(true);
				this.accountNameEdit.requestFocus();
			}
		}
	}

	/**
	 * This and the other lifecycle overrides only call the superclass.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
}
