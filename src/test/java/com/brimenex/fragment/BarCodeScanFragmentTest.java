/*
 * Starts the scanner from the home screen's scan icon, feeds its camera a built preview frame
 * holding a QR code, and follows the result into AddPillActivity. setUp logs in a seller whose
 * identity status is "true" and whose e-wallet status is set, and gives SellTicketFragment one
 * show type with id "0". frameWithQrCode draws the code into the luminance plane of a 320x240 NV21
 * buffer. The test opens the camera through surfaceCreated, sets a matching preview size and
 * invokes the preview callback with that frame.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ShowTypeModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BarCodeScanFragmentTest {

	private static final int WIDTH = 320, HEIGHT = 240;

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		BackendServer.User seller = server.userByMobile("13800000000");
		seller.token = "T-scan";
		MyApplication.token = seller.token;
		MyApplication.currentUser = new UserModel();
		MyApplication.currentUser.setId(seller.id);
		MyApplication.currentUser.setUser_identity_status("true");
		MyApplication.currentUser.ewallet_status = true;
		ShowTypeModel all = new ShowTypeModel();
		all.setId("0");
		all.setName("全部分类");
		SellTicketFragment.showTypes = new ArrayList();
		SellTicketFragment.showTypes.add(all);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** An NV21 preview frame (Y plane, then neutral chroma) showing the QR code of text. */
	private static byte[] frameWithQrCode(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		// NV21 needs one luminance byte per pixel plus half as many chroma bytes: 320*240*3/2 =
		// 115200.
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		// 128 is neutral chroma for the trailing half; the luminance bytes are overwritten below.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				// Centres the 200x200 code with offsets (320-200)/2 = 60 and (240-200)/2 = 20, so
				// pixel (60,20) reads module (0,0), and every pixel outside the square stays
				// white.
				int cx = x - (WIDTH - 200) / 2, cy = y - (HEIGHT - 200) / 2;
				boolean dark = cx >= 0 && cy >= 0 && cx < 200 && cy < 200 && code.get(cx, cy);
				// Dark modules become luminance 0 and all others 255, the highest contrast the
				// decoder can get.
				frame[y * WIDTH + x] = (byte) (dark ? 0 : 255);
			}
		}
		return frame;
	}

	@Test
	public void homeScanButtonOpensScannerWhoseQrFrameLandsInAddPill() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.sellBarRightIcon).performClick();
		Intent scanIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(BarCodeScanActivity.class.getName(), scanIntent.getComponent().getClassName());

		ActivityController<BarCodeScanActivity> controller =
				Robolectric.buildActivity(BarCodeScanActivity.class, scanIntent).setup();
		BarCodeScanActivity scan = controller.get();
		BarCodeScanFragment fragment = scan.scanFragment;
		// surfaceCreated is called directly with the fragment's own holder before the camera is
		// read by reflection from the manager's camera field.
		fragment.surfaceCreated(fragment.surfaceView.getHolder());
		Camera camera = ReflectionHelpers.getField(fragment.getCameraManager(), "camera");
		camera.getParameters().setPreviewSize(WIDTH, HEIGHT);
		shadowOf(camera).invokePreviewCallback(frameWithQrCode("QR0001"));
		// Decoding the frame shows the text in status_view and finishes the scanner.
		Backend.idleUntil(scan::isFinishing);
		assertEquals("QR0001", ((TextView) scan.findViewById(R.id.status_view)).getText().toString());
		controller.pause().stop().destroy();
		// Destroying the scanner must release the camera.
		assertTrue(shadowOf(camera).isReleased());

		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(AddPillActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("QR0001", next.getStringExtra("qrCod"));
		// The started intent carries qrCod, so the form looks the ticket up and fills in its seat.
		AddPillActivity form = AddPillFragmentTest.form(next);
		TextView seat = form.findViewById(R.id.id_ticket_seat_text);
		Backend.idleUntil(() -> "B区2排8座".equals(seat.getText().toString()));
	}
}
