/*
 * Collects, checks and sends a ticket's sale price in one of three modes, chosen from the
 * launching intent: a non-blank "qrCod" extra, operation "1", which edits an existing ticket's
 * price, or operation "0", which adds a ticket with seat text and a chosen price. onCreate reads
 * the extras into fields and the static ticketModel and starts the needed request (1028 for the
 * code, 2007 for the project's price list) before any view exists. onCreateView then lays out the
 * views for the mode. On submit, onClick checks the typed price against the bound for the active
 * mode and sends request 3023, 3024 or 3022, each through a callback object given this fragment.
 */
package com.brimenex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.view.LoadingDialog;
import com.brimenex.model.TicketModel;
import com.brimenex.util.LogUtil;
import com.brimenex.util.DateFormatUtil;
import com.brimenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseValueOf")
public class AddPillFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Set in onCreate by casting the host activity, so this fragment can only be hosted by
	 * AddPillActivity.
	 */
	AddPillActivity activity;
	/**
	 * Starts as "" but initData replaces it with getStringExtra, which gives null when the extra
	 * is absent; every use therefore checks for null and for a blank trimmed value, and a
	 * non-blank code puts the screen in code mode.
	 */
	String qrCode = "";

	LoadingDialog progressDialog;

	/**
	 * Handed to the price spinner's adapter in add mode.
	 */
	List priceList = new ArrayList();
	/**
	 * "0" builds the add form with a price spinner and submits through submitSellTicket; "1"
	 * builds the edit form and submits through requestModifyPrice; any other value, including
	 * null, leaves both branches of initViews and onClick unused.
	 */
	String operation;
	/**
	 * Empty means no actual price has been chosen; the add branch of onClick stops with a toast
	 * while it stays empty.
	 */
	String selectedPrice = "";
	/**
	 * Upper bound for the sale price in add mode, parsed with new Double at submit time.
	 */
	String faceValue = "";

	/**
	 * Static, so one value is shared by every instance and outlives the fragment; initData
	 * replaces it whenever the intent has extras.
	 */
	public static TicketModel ticketModel;

	PriceAdapter priceAdapter;

	PriceViewHolder helper;

	/**
	 * Both are read again from the screen on each submit click; updateTicketPrice parses
	 * salePrice, so it must hold a checked number before that call.
	 */
	String salePrice;
	String ticketPrice;

	// button
	private ImageView backImage;
	private ImageView scanImage;

	// title
	private TextView titleText;

	// ticket info
	private TextView categoryText;
	private TextView projectText;
	private TextView venueText;
	private TextView startTimeText;
	private TextView seatDescText;
	private TextView performPriceText;

	// 售票价格
	private EditText priceEditText;
	private EditText seatEditText;
	private EditText extraEditText;

	// header info
	private TextView headerText;

	// 提交按钮
	private Button submitButton;

	// 添加售票的布局
	private LinearLayout addLayout;
	// 售价的布局
	private LinearLayout spinnerLayout;
	// 票务信息
	private LinearLayout infoLayout;
	private RelativeLayout loadingLayout;
	// 选择售价
	private Spinner priceSpinner;

	void showToast(String message) {
		Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Sends request 3024 with the ticket id and the price exactly as typed, unparsed, so "88."
	 * goes out as "88.".
	 */
	private void requestModifyPrice(String ticketId, String price) {
		EditTicketCallback callback = new EditTicketCallback(this);
		ApiManager.getInstance().requestContext.sender.requestText(3024, true, callback, ticketId, price);
	}

	/**
	 * Shows the loading dialog before sending request 3022 so it is up while the request runs; the
	 * five values go out in this parameter order.
	 */
	private void submitSellTicket(String ticketNo, String projectId, String seatName,
			String performPrice, String salePrice) {
		progressDialog.show();
		AddPillCallback3 callback = new AddPillCallback3(this);
		ApiManager.getInstance().requestContext.sender.requestFields(3022, true, callback, ticketNo, projectId, seatName,
				performPrice, salePrice);
	}

	/**
	 * Runs from onCreate, before any view exists, so it only reads extras and starts requests. The
	 * code request is started first because it does not need ticketModel, while the price-list
	 * request must wait until ticketModel has been read from the bundle.
	 */
	private void initData() {
		progressDialog = LoadingDialog.create(activity);
		qrCode = activity.getIntent().getStringExtra("qrCod");
		LogUtil.log("code===" + qrCode);
		// A code of only spaces counts as none, so no dialog is shown and no request is sent.
		if (qrCode != null && !"".equals(qrCode.trim())) {
			progressDialog.show();
			loadQrTicket();
		}

		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			operation = bundle.getString("operation");
			ticketModel = (TicketModel) bundle.getSerializable("ticketModel");
		}

		LogUtil.log("operationString===" + operation);

		// Only add mode needs the project's price list; the request uses ticketModel's project id,
		// so the extras must carry a ticketModel for this call to work.
		if (operation != null && !"".equals(operation) && "0".equals(operation)) {
			loadProjectPrice();
		}
	}

	/**
	 * Swaps the loading layout for the info layout and fills it from ticketModel. The start time
	 * is set only when it is non-empty; otherwise the view keeps its layout text. The price field
	 * is seeded with the face price, a value that meets the code-mode upper bound.
	 */
	final void showTicketInfo() {
		loadingLayout.setVisibility(View.GONE);
		infoLayout.setVisibility(View.VISIBLE);
		headerText.setText(MyApplication.cityName);
		categoryText.setText(ticketModel.getCategory_desc());
		projectText.setText(ticketModel.getProject_name());
		venueText.setText(ticketModel.getVenue_name());
		if (ticketModel.getStart_time() != null && !"".equals(ticketModel.getStart_time())) {
			startTimeText.setText(DateFormatUtil.formatDate(ticketModel.getStart_time()));
		}
		seatDescText.setText(ticketModel.getSeat_desc());
		performPriceText.setText(ticketModel.getPerform_price());
		priceEditText.setText(ticketModel.getPerform_price());
	}

	// 输入二维码加票
	private void loadQrTicket() {
		ScanTicketCallback callback = new ScanTicketCallback(this);
		// Sends request 1028 with the current code and hands the reply to a ScanTicketCallback
		// given this fragment.
		ApiManager.getInstance().requestContext.sender.requestTicket(1028, qrCode, true, callback);
	}

	final void putTicketOnShelf() {
		AddPillResultCallback callback = new AddPillResultCallback(this);
		// Request 3016 takes the ticket's id and the flag true.
		ApiManager.getInstance().requestContext.sender.requestStringPair(3016, true, callback, ticketModel.getId(), true);

	}

	// 添加售票
	private void loadProjectPrice() {
		PriceListCallback callback = new PriceListCallback(this);
		ApiManager.getInstance().requestContext.sender.requestList(2007, true, callback, ticketModel.getProject_id());
	}

	/**
	 * Unlike showTicketInfo, formats the start time without an empty check, shows "其他" when the
	 * face price is null or "-1", and seeds the price field with the transaction price instead of
	 * the face price. onClick's edit branch reads that "其他" back from performPriceText to skip the
	 * upper bound.
	 */
	public void bindTicketInfo() {
		headerText.setText(MyApplication.cityName);
		categoryText.setText(ticketModel.getCategory_desc());
		projectText.setText(ticketModel.getProject_name());
		venueText.setText(ticketModel.getVenue_name());
		startTimeText.setText(DateFormatUtil.formatDate(ticketModel.getStart_time()));
		seatDescText.setText(ticketModel.getSeat_desc());
		performPriceText.setText(ticketModel.getPerform_price() == null
				|| "-1".equals(ticketModel.getPerform_price()) ? "其他" : ticketModel
				.getPerform_price());

		// 价格输入框
		priceEditText.setText(ticketModel.getTransaction_price());
	}

	/**
	 * The title, back button and hidden scan icon apply in every mode; the operation branches then
	 * adjust layouts. In code mode neither branch runs, so the info layout keeps its layout
	 * visibility until showTicketInfo swaps it in.
	 */
	public void initViews(View view) {
		backImage = (ImageView) view.findViewById(R.id.id_back_image);
		backImage.setImageResource(R.drawable.back);
		backImage.setOnClickListener(this);

		titleText = (TextView) view.findViewById(R.id.id_title_text);
		titleText.setText("添加售票");

		scanImage = (ImageView) view.findViewById(R.id.id_scan_image);
		scanImage.setVisibility(View.GONE);

		categoryText = (TextView) view.findViewById(R.id.id_ticket_category_text);
		projectText = (TextView) view.findViewById(R.id.id_ticket_project_text);
		venueText = (TextView) view.findViewById(R.id.id_ticket_venue_text);
		startTimeText = (TextView) view.findViewById(R.id.id_ticket_start_time_text);
		seatDescText = (TextView) view.findViewById(R.id.id_ticket_seat_text);
		performPriceText = (TextView) view.findViewById(R.id.id_ticket_price_text);

		priceEditText = (EditText) view.findViewById(R.id.id_ticket_price_edit);
		seatEditText = (EditText) view.findViewById(R.id.id_ticket_seat_edit);
		extraEditText = (EditText) view.findViewById(R.id.id_ticket_extra_edit);
		headerText = (TextView) view.findViewById(R.id.id_header_text);
		submitButton = (Button) view.findViewById(R.id.id_ticket_submit_button);
		submitButton.setOnClickListener(this);

		infoLayout = (LinearLayout) view.findViewById(R.id.id_ticket_info_layout);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.id_ticket_loading_layout);

		// Edit mode shows the ticket info and hides the price selector, since the price is only
		// typed in.
		if (operation != null && !"".equals(operation) && "1".equals(operation)) {
			titleText = (TextView) view.findViewById(R.id.id_title_text);
			titleText.setText("修改售票");
			infoLayout.setVisibility(View.VISIBLE);
			spinnerLayout = (LinearLayout) view.findViewById(R.id.id_select_price_group);
			spinnerLayout.setVisibility(View.GONE);

			bindTicketInfo();

		} else if (operation != null && !"".equals(operation) && "0".equals(operation)) {
			// Add mode hides the info block and the seat description and shows the form and
			// spinner instead; the seat comes from seatEditText at submit.
			titleText = (TextView) view.findViewById(R.id.id_title_text);
			titleText.setText("添加售票");
			// 显示添加售票布局
			addLayout = (LinearLayout) view.findViewById(R.id.id_add_ticket_layout);
			addLayout.setVisibility(View.VISIBLE);
			// 隐藏座位描述
			seatDescText.setVisibility(View.GONE);
			priceEditText.setText("0.00元");

			infoLayout.setVisibility(View.GONE);
			spinnerLayout = (LinearLayout) view.findViewById(R.id.id_select_price_group);
			spinnerLayout.setVisibility(View.VISIBLE);

			priceSpinner = (Spinner) view.findViewById(R.id.id_price_spinner);

			// The adapter and the selection listener are both given this fragment; the adapter
			// starts with priceList, which is empty until filled.
			priceAdapter = new PriceAdapter(this);
			priceAdapter.setItems(priceList);
			priceSpinner.setAdapter(priceAdapter);
			priceSpinner.setOnItemSelectedListener(new PriceItemSelectedListener(this));

			bindTicketInfo();

		}
	}

	// 更新票价(二维码)
	public void updateTicketPrice() {
		// Precondition: salePrice matches the number pattern checked in onClick, or new Double
		// throws NumberFormatException. For example "12." parses to 12.0 and is sent with the code
		// as request 3023.
		progressDialog.show();
		AddPillCallback callback = new AddPillCallback(this);
		ApiManager.getInstance().requestContext.sender.requestAmount(3023, true, callback, qrCode, new Double(salePrice).doubleValue());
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
		// The back icon and the submit button are the only views in this class given this
		// listener.
		switch (v.getId()) {
		case R.id.id_back_image:
			// Finishes first, then sets the exit animation for that finish.
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
			break;

		case R.id.id_ticket_submit_button:
			// Accepted sale price: a number, at least 0.01 and not above the face price. For example,
			// with a face price of 180, a sale price of 180 passes, while 180.5 or 0.005 is rejected
			// and the field is cleared; a price that is no number, such as ".", counts as none.
			salePrice = priceEditText.getText().toString();
			// The code-mode bound comes from the face price shown on screen, not from ticketModel.
			ticketPrice = performPriceText.getText().toString();

			// Code mode is checked first, so a non-blank code wins even when operation is "0" or
			// "1".
			if (qrCode != null && !"".equals(qrCode.trim())) {
				// 条码输入
				if (!TextUtils.isEmpty(salePrice) && salePrice.matches("\\d+\\.?\\d*|\\.\\d+")) {
					// The pattern has already matched, so parsing salePrice cannot throw here.
					// With a face price of "120", a sale price of "99.5" passes on to
					// updateTicketPrice.
					if (new Double(ticketPrice) < new Double(salePrice) || new Double(salePrice) < 0.01) {
						ToastUtil.show(activity, "售票价格需大于0元并小于票面价格！");
						priceEditText.setText("");
						priceEditText.setFocusable(true);
						priceEditText.requestFocus();
						return;
					}
				} else {
					// 输入价格
					ToastUtil.show(activity, "请输入售票价格！");
					priceEditText.setText("");
					priceEditText.setFocusable(true);
					priceEditText.requestFocus();
					return;
				}
				// 更新票价
				updateTicketPrice();

			}
			// 修改售票
			else if (operation != null && !"".equals(operation) && "1".equals(operation)) {
				// The edit branch uses the same pattern, so "-5", "1e3" and "" all take the else
				// path and clear the field.
				if (!TextUtils.isEmpty(salePrice) && salePrice.matches("\\d+\\.?\\d*|\\.\\d+")) {
					// "其他" stands for a ticket without a face price, which sets no upper bound.
					if ((!"其他".equals(performPriceText.getText().toString())
							&& new Double(performPriceText.getText().toString()) < new Double(salePrice))
							|| new Double(salePrice) < 0.01) {
						ToastUtil.show(activity, "售票价格需大于0元并小于票面价格！");
						priceEditText.setText("");
						priceEditText.setFocusable(true);
						priceEditText.requestFocus();
						return;
					}
				} else {
					// 输入价格
					ToastUtil.show(activity, "请输入售票价格！");
					priceEditText.setText("");
					priceEditText.setFocusable(true);
					priceEditText.requestFocus();
					return;
				}
				// The dialog is shown here because requestModifyPrice does not show it itself.
				progressDialog.show();
				// Sends the typed string, so a value the pattern accepts such as ".5" reaches the
				// server in that form.
				requestModifyPrice(ticketModel.getId(), salePrice);
			} else if (operation != null && !"".equals(operation) && "0".equals(operation)) {// 添加售票
				/**
				 * 添加售票是先选择售价，填写座位等，然后点提交，提交调用售票卡添加接口
				 */
				// 票务ID，项目ID，座位信息，实际票价，交易价格
				String ticketNo = "";
				// ticketNo above stays empty in this branch, so the request always sends an empty
				// ticket number.
				String projectId = ticketModel.getProject_id();
				String performPrice = selectedPrice;
				String seatName = seatEditText.getText().toString();
				extraEditText.getText().toString();
				// Checks run in a fixed order, seat then chosen price then sale price, and the
				// first failure shows its toast and returns, so only one message appears per
				// click.
				if (TextUtils.isEmpty(seatName)) {
					ToastUtil.show(activity, "请输入座位信息！");
					seatEditText.setText("");
					seatEditText.setFocusable(true);
					seatEditText.requestFocus();
					return;
				}
				// Nothing is cleared here because the price is chosen, not typed.
				if (TextUtils.isEmpty(performPrice)) {
					ToastUtil.show(activity, "请选择实际价格信息！");
					return;
				}
				if (!TextUtils.isEmpty(salePrice) && salePrice.matches("\\d+\\.?\\d*|\\.\\d+")) {
					// This bound comes from faceValue, not from the displayed face price; for
					// example, with faceValue "280", a sale price of "300" is rejected and the
					// field is cleared.
					if (new Double(faceValue) < new Double(salePrice) || new Double(salePrice) < 0.01) {
						ToastUtil.show(activity, "售票价格需大于0元并小于票面价格！");
						priceEditText.setText("");
						priceEditText.setFocusable(true);
						priceEditText.requestFocus();
						return;
					}
				} else {
					// 输入价格
					ToastUtil.show(activity, "请输入售票价格！");
					priceEditText.setText("");
					priceEditText.setFocusable(true);
					priceEditText.requestFocus();
					return;
				}
				submitSellTicket(ticketNo, projectId, seatName, performPrice, salePrice);
			}

			break;

		case R.id.id_scan_image: {
			Intent intent = new Intent();
			intent.setClass(activity, BarCodeScanActivity.class);
			startActivityForResult(intent, 100);
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity must be stored before initData, which reads its intent and uses it as the
		// dialog's context.
		activity = (AddPillActivity) getActivity();
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		this.initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onCreate has already run, so operation is known when initViews branches on it; the
		// layout is not attached here because the fragment manager attaches the returned view.
		rootView = inflater.inflate(R.layout.seller_add_pill_layout, container, false);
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
}
