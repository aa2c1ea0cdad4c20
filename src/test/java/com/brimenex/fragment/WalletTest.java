/*
 * Robolectric tests cover the seller wallet: opening it with an SMS code, showing balance and
 * card, editing the bank card, withdrawing, resetting the pay password and listing withdrawal
 * records. Each screen is a FragmentActivity whose fragment sits in android.R.id.content. start
 * builds the activity and drains the main looper, and fragment fetches that fragment. Tests then
 * type, click, and wait through Backend.idleUntil for the BackendServer's reply. Assertions check
 * both the UI and the server's users, vcodes and records.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.DealRecordActivity;
import com.brimenex.activity.OpenWalletActivity;
import com.brimenex.activity.ProtocolActivity;
import com.brimenex.activity.WalletActivity;
import com.brimenex.activity.WithDrawForgetActivity;
import com.brimenex.activity.WithdrawCashActivity;
import com.brimenex.activity.WithdrawCompileActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.CityModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	private BackendServer server;
	private BackendServer.User seller;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		login(seller);
		MyApplication.currentUser = new UserModel();
	}

	@After
	public void tearDown() {
		server.stop();
		MyApplication.token = "";
	}

	/**
	 * Gives the server user and MyApplication the same token. The token is built from the id, so
	 * each user gets a distinct one.
	 */
	private static void login(BackendServer.User user) {
		user.token = "T" + user.id;
		MyApplication.token = user.token;
	}

	/**
	 * The idle after setup runs anything posted during create, start and resume before the caller
	 * looks at views.
	 */
	private static <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static <T extends FragmentActivity> T start(Class<T> type) {
		return start(type, null);
	}

	/**
	 * The cast is unchecked: the caller's assignment target picks F, and a wrong type only fails
	 * with a ClassCastException at that assignment.
	 */
	@SuppressWarnings("unchecked")
	private static <F> F fragment(FragmentActivity a) {
		return (F) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/** The bank card form, once the stand-in's bank info has answered. */
	private static WithdrawCompileActivity cardForm() {
		WithdrawCompileActivity a = start(WithdrawCompileActivity.class);
		WithdrawCompileFragment f = fragment(a);
		Backend.idleUntil(() -> !f.loadingDialog.isShowing());
		return a;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Draining the main looper means local validation and its toast are finished when this
	 * returns. Server replies still need idleUntil.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitToast(String text) {
		Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Seeds a complete card on the server user. Province and city are stored as codes, not names.
	 */
	private void giveSellerCard() {
		seller.bankAccountName = "王小明";
		seller.bankIdentity = "110101199001011234";
		seller.bankName = "招商银行";
		seller.bankAddress = "深圳分行";
		seller.bankCode = "6225880000000001";
		seller.bankProvince = "44";
		seller.bankCity = "755";
	}

	/**
	 * Fills every field with valid values and ticks the agreement, so each test changes only what
	 * it checks. The SMS code typed here is fixed, not one the server sent.
	 */
	private OpenWalletActivity openWalletForm(String mobile) {
		OpenWalletActivity a = start(OpenWalletActivity.class);
		type(a, R.id.phone, mobile);
		type(a, R.id.sms_code, "111111");
		type(a, R.id.pay_password, "654321");
		type(a, R.id.confirm_pay_password, "654321");
		((CheckBox) a.findViewById(R.id.agree_chbox)).setChecked(true);
		return a;
	}

	@Test
	public void opensTheWalletWithTheSmsCode() {
		BackendServer.User fresh = server.addUser("13911112222", "abc12345");
		login(fresh);
		OpenWalletActivity a = openWalletForm("13911112222");
		// Sending the code disables the button and starts a countdown whose label ends in the
		// seconds character. The code the server sent is then read from server.vcodes and typed
		// in.
		click(a, R.id.send_code_btn);
		Button send = (Button) a.findViewById(R.id.send_code_btn);
		assertFalse(send.isClickable());
		assertTrue(send.getText().toString().endsWith("秒"));
		waitToast("短信验证码已发送至您的手机，请注意查收！");
		type(a, R.id.sms_code, server.vcodes.get("13911112222"));
		click(a, R.id.submit);
		// Success finishes the activity and marks the wallet active on both the server user and
		// MyApplication.currentUser.
		Backend.idleUntil(a::isFinishing);
		assertEquals("已开通电子钱包！", ShadowToast.getTextOfLatestToast());
		assertTrue(fresh.walletActive);
		assertEquals("654321", fresh.payPassword);
		assertTrue(MyApplication.currentUser.getEwallet_status());
		// Advancing the clock 31 seconds outlasts the countdown, so the button becomes clickable
		// again with its retry label.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("重新获得", send.getText().toString());
		assertTrue(send.isClickable());
	}

	@Test
	public void openWalletChecksTheFormAndTheAgreement() {
		BackendServer.User fresh = server.addUser("13911112222", "abc12345");
		login(fresh);
		// A 10-digit number fails the phone check and clears the field. Later checks run only once
		// earlier ones pass, in the order phone, password match, agreement.
		OpenWalletActivity a = openWalletForm("1391111222");
		click(a, R.id.submit);
		assertEquals("手机号码有误，请检查!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, R.id.phone));
		type(a, R.id.phone, "13911112222");
		type(a, R.id.confirm_pay_password, "654329");
		click(a, R.id.submit);
		assertEquals("两次密码输入不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, R.id.confirm_pay_password));
		type(a, R.id.confirm_pay_password, "654321");
		((CheckBox) a.findViewById(R.id.agree_chbox)).setChecked(false);
		click(a, R.id.submit);
		assertEquals("请选择同意电子钱包协议!", ShadowToast.getTextOfLatestToast());
		((CheckBox) a.findViewById(R.id.agree_chbox)).setChecked(true);
		// With every local check passing, the request reaches the server, which rejects the fixed
		// code because none was sent. The wallet stays inactive and the screen stays open.
		click(a, R.id.submit);
		waitToast("开通电子钱包失败！验证码错误");
		assertFalse(a.isFinishing());
		assertFalse(fresh.walletActive);
		// The agreement link opens ProtocolActivity, built here from the captured intent to check
		// its title.
		click(a, R.id.to_protocol);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
		ProtocolActivity protocol = start(ProtocolActivity.class, next);
		assertEquals("电子钱包协议", text(protocol, R.id.title_text));
	}

	@Test
	public void walletShowsBalanceAndCardAndOpensItsScreens() {
		// The seeded seller has a 500.00 balance. With a card given, its number appears in the
		// frozen_amount view and the card button offers to replace it.
		giveSellerCard();
		WalletActivity a = start(WalletActivity.class);
		Backend.idleUntil(() -> text(a, R.id.total_amount).contains("500.00")
				&& text(a, R.id.frozen_amount).contains("6225880000000001"));
		assertEquals("更换银行卡", text(a, R.id.bank_card));
		click(a, R.id.deal_record);
		assertEquals(DealRecordActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// operation is "1" when a card exists and "0" when it still has to be completed, as the
		// next test shows. The withdraw button passes the balance text on as walletmoney.
		click(a, R.id.bank_card);
		Intent card = shadowOf(a).getNextStartedActivity();
		assertEquals(WithdrawCompileActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("1", card.getStringExtra("operation"));
		click(a, R.id.others);
		Intent cash = shadowOf(a).getNextStartedActivity();
		assertEquals(WithdrawCashActivity.class.getName(), cash.getComponent().getClassName());
		assertEquals("500.00", cash.getStringExtra("walletmoney"));
	}

	@Test
	public void walletWithoutCardSendsWithdrawalToCardEditing() {
		// Without a card, the withdraw button leads to card editing instead of the cash screen.
		WalletActivity a = start(WalletActivity.class);
		Backend.idleUntil(() -> text(a, R.id.total_amount).contains("500.00")
				&& text(a, R.id.frozen_amount).startsWith("银行卡号"));
		assertEquals("银行卡号：无信息", text(a, R.id.frozen_amount));
		assertEquals("补全银行卡", text(a, R.id.bank_card));
		click(a, R.id.others);
		assertEquals(WithdrawCompileActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.bank_card);
		assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("operation"));
	}

	/**
	 * Searches the spinner's CityModel items one by one for a matching name. An unknown name fails
	 * the test with that name as the message.
	 */
	private static int indexOf(Spinner spinner, String name) {
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			if (name.equals(((CityModel) spinner.getAdapter().getItem(i)).getCityName())) {
				return i;
			}
		}
		throw new AssertionError(name);
	}

	/**
	 * Idling lets the spinner's selection listener run before the next step, for example before
	 * the city spinner is read after a province change.
	 */
	private static void select(Spinner spinner, String name) {
		spinner.setSelection(indexOf(spinner, name));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savesTheBankCardAndShowsItAgain() {
		WithdrawCompileActivity a = cardForm();
		Spinner province = (Spinner) a.findViewById(R.id.spinner_province);
		Spinner city = (Spinner) a.findViewById(R.id.spinner_city);
		// The chosen names are saved on the server as codes, 44 and 755 here.
		select(province, "广东");
		select(city, "深圳");
		type(a, R.id.et_account_name, "王小明");
		type(a, R.id.et_id_num, "110101199001011234");
		type(a, R.id.et_bank_name, "招商银行");
		type(a, R.id.et_bank_address, "深圳分行");
		type(a, R.id.et_card_num, "6225880000000001");
		click(a, R.id.btn_submit_withdraw);
		Backend.idleUntil(a::isFinishing);
		assertEquals("补充信息设置成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("6225880000000001", seller.bankCode);
		assertEquals("44", seller.bankProvince);
		assertEquals("755", seller.bankCity);

		WithdrawCompileActivity again;
		synchronized (server) {
			// laid out before the stand-in answers, as on a device
			again = start(WithdrawCompileActivity.class);
		}
		// Reopening the form prefills it from the server. The wait ends when the card number
		// arrives, and the extra idle lets the spinners settle on the saved province and city.
		Backend.idleUntil(() -> text(again, R.id.et_card_num).equals("6225880000000001"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("招商银行", text(again, R.id.et_bank_name));
		Spinner province2 = (Spinner) again.findViewById(R.id.spinner_province);
		Spinner city2 = (Spinner) again.findViewById(R.id.spinner_city);
		assertEquals("广东", ((CityModel) province2.getSelectedItem()).getCityName());
		assertEquals("深圳", ((CityModel) city2.getSelectedItem()).getCityName());
		// Only the province is changed, so the city is whatever the form selects for the new
		// province. The saved codes become 11 and 10 without touching the city spinner.
		select(province2, "北京");
		click(again, R.id.btn_submit_withdraw);
		Backend.idleUntil(again::isFinishing);
		assertEquals("11", seller.bankProvince);
		assertEquals("10", seller.bankCity);
	}

	@Test
	public void bankCardFormChecks() {
		WithdrawCompileActivity a = cardForm();
		// Checks run in form order and stop at the first failure. An empty name fails first. A
		// 17-character ID fails next, where the valid ID has 18, and its field is cleared. A
		// missing card number fails last. Nothing reaches the server, so the account name stays
		// empty.
		click(a, R.id.btn_submit_withdraw);
		assertEquals("真实姓名不能为空!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_account_name, "王小明");
		type(a, R.id.et_id_num, "11010119900101123");
		click(a, R.id.btn_submit_withdraw);
		assertEquals("身份证号有误!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, R.id.et_id_num));
		type(a, R.id.et_id_num, "110101199001011234");
		type(a, R.id.et_bank_name, "招商银行");
		type(a, R.id.et_bank_address, "深圳分行");
		click(a, R.id.btn_submit_withdraw);
		assertEquals("银行账号不能为空!", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertEquals("", seller.bankAccountName);
	}

	private WithdrawCashActivity cash(String balance) {
		Intent intent = new Intent().putExtra("walletmoney", balance);
		return start(WithdrawCashActivity.class, intent);
	}

	@Test
	public void withdrawsWithinTheBalance() {
		// 500.00 minus 200 leaves 300 on the server. One record is written, and the record list
		// shows its amount with two decimals and the currency suffix.
		WithdrawCashActivity a = cash("500.00");
		assertEquals("账户余额：500.00", text(a, R.id.balance));
		type(a, R.id.input_freeze_balance, "200");
		type(a, R.id.input_password, "123456");
		click(a, R.id.withdrawbtn);
		Backend.idleUntil(a::isFinishing);
		assertEquals("提现申请提交成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(300, seller.balance, 0.001);
		// The record list is a separate screen, so it is opened here and its first row compared
		// with the server's only record.
		DealRecordFragment f = fragment(start(DealRecordActivity.class));
		ListView list = (ListView) f.refreshListView.getRefreshableView();
		Backend.idleUntil(() -> list.getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(server.records.get(0).sn, ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
		assertEquals("200.00元", ((TextView) row.findViewById(R.id.tv_benefit)).getText().toString());
	}

	@Test
	public void withdrawAmountRules() {
		// A null walletmoney extra is rejected before the amount is even read.
		WithdrawCashActivity empty = cash(null);
		type(empty, R.id.input_freeze_balance, "10");
		click(empty, R.id.withdrawbtn);
		assertEquals("您当前没有可提现的金额!", ShadowToast.getTextOfLatestToast());

		WithdrawCashActivity a = cash("500.00");
		// Checks run in this order, each shown with the input that fails it. The amount must be
		// present: empty and "." both count as missing. It must be at least 100 (0.001 fails), at
		// most 5000 (5000.01 fails), and not above the balance (500.01 fails). Finally the pay
		// password must be present. 500 passes every check, so only the server rejects the wrong
		// password, leaving balance and records unchanged.
		type(a, R.id.input_password, "123456");
		click(a, R.id.withdrawbtn);
		assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_freeze_balance, ".");
		click(a, R.id.withdrawbtn);
		assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_freeze_balance, "0.001");
		click(a, R.id.withdrawbtn);
		assertEquals("单笔提现金额不能小于100元!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_freeze_balance, "5000.01");
		click(a, R.id.withdrawbtn);
		assertEquals("单笔提现金额不能大于5000元!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_freeze_balance, "500.01");
		click(a, R.id.withdrawbtn);
		assertEquals("提现金额不能大于当前余额!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_freeze_balance, "500");
		type(a, R.id.input_password, "");
		click(a, R.id.withdrawbtn);
		assertEquals("支付密码不能为空!", ShadowToast.getTextOfLatestToast());
		type(a, R.id.input_password, "000000");
		click(a, R.id.withdrawbtn);
		waitToast("提现申请提交失败！支付密码错误");
		assertFalse(a.isFinishing());
		assertEquals(500, seller.balance, 0.001);
		assertTrue(server.records.isEmpty());
	}

	@Test
	public void resetsThePayPasswordWithTheSmsCode() {
		// The code request is asynchronous, so the test waits until the server has stored a code
		// for the number before typing it.
		WithDrawForgetActivity a = start(WithDrawForgetActivity.class);
		type(a, R.id.et_tel, "13800000000");
		click(a, R.id.tv_getcode);
		Backend.idleUntil(() -> server.vcodes.containsKey("13800000000"));
		type(a, R.id.et_pwd, "112233");
		type(a, R.id.et_pwd2, "112234");
		type(a, R.id.et_vcode, server.vcodes.get("13800000000"));
		// A mismatch on this screen is reported in an AlertDialog rather than a toast.
		click(a, R.id.bt_submit);
		assertEquals("两次密码输入不一致，请重新输入!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		type(a, R.id.et_pwd2, "112233");
		click(a, R.id.bt_submit);
		waitToast("修改密码成功!");
		// Only the pay password changes; the login password keeps its old value.
		assertEquals("112233", seller.payPassword);
		assertEquals("12345678", seller.password);
	}

	/**
	 * Record i gets number "W" + i and amount i + 1 with two decimals, so the first row reads W0
	 * 1.00元.
	 */
	private void addRecords(int n) {
		for (int i = 0; i < n; i++) {
			BackendServer.Record r = new BackendServer.Record();
			r.userId = seller.id;
			r.time = "2025-01-02 03:04:05";
			r.sn = "W" + i;
			r.amount = (i + 1) + ".00";
			r.type = "提现";
			r.status = "审核中";
			server.records.add(r);
		}
	}

	@Test
	public void noRecordsShowsTheRetryThatLoadsThem() {
		// With no records the load-fail layout shows. Its retry image loads again, and the layout
		// hides once the three new rows arrive.
		DealRecordActivity a = start(DealRecordActivity.class);
		Backend.idleUntil(() -> a.findViewById(R.id.custom_load_fail_layout).getVisibility() == View.VISIBLE);
		addRecords(3);
		click(a, R.id.custom_load_fail_iv);
		ListView list = (ListView) ((DealRecordFragment) fragment(a)).refreshListView.getRefreshableView();
		Backend.idleUntil(() -> list.getCount() == 3);
		assertEquals(View.GONE, a.findViewById(R.id.custom_load_fail_layout).getVisibility());
	}

	/** The first row's withdraw number and amount. */
	private static String numberAndAmount(ListView list) {
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(R.id.tv_number)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tv_benefit)).getText();
	}

	@Test
	public void aPullUpKeepsTheRecordsAPullDownReloadsThemAndASwipeRightCloses() {
		// Ten records fill the first load. The time shown in a row drops the seconds of the stored
		// timestamp.
		addRecords(10);
		DealRecordActivity a = start(DealRecordActivity.class);
		DealRecordFragment f = fragment(a);
		ListView list = (ListView) f.refreshListView.getRefreshableView();
		Backend.idleUntil(() -> list.getCount() == 10);
		assertEquals("提现记录", text(a, R.id.tv_title));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("W0 1.00元", numberAndAmount(list));
		assertEquals("2025-01-02 03:04", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
		// With the last row selected, pulling with true loads nothing more. The count stays 10, no
		// fail layout appears, and the list scrolls back to 0.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		MainScreen.pull(f.refreshListView, true);
		Backend.settle();
		assertEquals(10, list.getCount());
		assertEquals(View.GONE, a.findViewById(R.id.custom_load_fail_layout).getVisibility());
		assertEquals(0, f.refreshListView.getScrollY());
		// addRecords(1) appends an eleventh record at index 10. It is taken out, renamed W10 with
		// amount 200.00 and put first, so a reload shows up in the first row.
		addRecords(1);
		BackendServer.Record fresh = server.records.remove(10);
		fresh.sn = "W10";
		fresh.amount = "200.00";
		server.records.add(0, fresh);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Pulling with false from the top reloads the list, and the wait ends when the first row
		// changes.
		MainScreen.pull(f.refreshListView, false);
		Backend.idleUntil(() -> "W10 200.00元".equals(numberAndAmount(list)));
		// A touch that moves 110 px right and 10 px down on a row is enough to finish the
		// activity.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 20, 0));
		assertTrue(a.isFinishing());
	}
}
