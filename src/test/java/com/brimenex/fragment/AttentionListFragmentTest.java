/*
 * Checks the buyer list screen and the buyer detail screen against a fresh BackendServer, with the
 * seller's token copied into MyApplication before each test. The list loads ten buyers at first. A
 * pull from the last row brings the next ten, and a pull from the first row leaves twenty. A
 * tapped row starts BuyerDetailActivity with the buyer's id. buyer builds that screen directly and
 * expects either the server's buyer fields or a failure toast for an id the server does not know.
 * The h2000dp qualifier sets a 2000dp tall screen for both tests.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.AttentionListActivity;
import com.brimenex.activity.BuyerDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AttentionListFragmentTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		BackendServer.User seller = server.userByMobile("13800000000");
		seller.token = "T-orders";
		MyApplication.token = seller.token;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private BuyerDetailActivity buyer(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerDetailActivity.class)
				.putExtra("buyer_user_id", id);
		return Robolectric.buildActivity(BuyerDetailActivity.class, intent).setup().get();
	}

	@Test
	public void buyersPageBothWaysAndOpenTheBuyer() {
		AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
		AttentionListFragment fragment = (AttentionListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.attentionlist_content);
		View loading = activity.findViewById(R.id.custom_load_progress);
		Backend.idleUntil(() -> fragment.attentionList.size() == 10);
		// The loading indicator must be hidden once the first page of ten has arrived.
		assertEquals(View.GONE, loading.getVisibility());
		fragment.attentionListView.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// The pull helper gets -200 here, from the last row, which loads the next ten; further
		// down it gets 200 from the first row.
		SellPillRecorderFragmentTest.pull(fragment.refreshListView, -200);
		Backend.idleUntil(() -> fragment.attentionList.size() == 20);
		fragment.attentionListView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		SellPillRecorderFragmentTest.pull(fragment.refreshListView, 200);
		shadowOf(Looper.getMainLooper()).idle();
		// The pull from the top still leaves all twenty buyers in the list.
		assertEquals(20, fragment.attentionList.size());

		// With the list back at the top, child 3 is the fourth laid-out row. It shows buyer 3,
		// whose id must be passed as buyer_user_id.
		View row = fragment.attentionListView.getChildAt(3);
		assertEquals("商户3", ((TextView) row.findViewById(R.id.iv_attention_busname)).getText().toString());
		row.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BuyerDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("buyer_user_id"));
	}

	@Test
	public void buyerDetailFromTheServerOrAFailureToast() {
		BackendServer.Buyer known = new BackendServer.Buyer();
		known.id = "3";
		known.nickname = "买家老王";
		known.mobile = "13911112222";
		// Buyer 3 is put into the server's map so its detail can be fetched; id 4 is never added,
		// which produces the failure toast below.
		server.buyers.put(known.id, known);
		BuyerDetailActivity activity = buyer("3");
		TextView name = activity.findViewById(R.id.tv_buyerdetail_name);
		Backend.idleUntil(() -> name.getText().length() > 0);
		assertEquals("买家老王", name.getText().toString());
		assertEquals("13911112222", ((TextView) activity.findViewById(R.id.tv_buyerdetail_tel)).getText().toString());

		buyer("4");
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("查询买家信息失败！", ShadowToast.getTextOfLatestToast());
	}
}
