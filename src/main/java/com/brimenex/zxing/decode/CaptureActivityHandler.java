/*
 * Runs a scan loop between two threads: this handler, on the thread that creates it, and a
 * "decode" HandlerThread. The camera sends a frame to the decode thread, decode posts success or
 * failure back here, and a failure asks for the next frame, so only one frame is in flight at a
 * time. After a success no new frame is requested. quitSynchronously ends the loop.
 */
package com.brimenex.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.brimenex.R;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫描流程: asks the camera for a preview frame, decodes it on a background thread with zxing and
 * hands a found code to the scanner fragment; a frame without a code asks for the next one.
 */
public class CaptureActivityHandler extends Handler {

	private final BarCodeScanActivity activity;
	private final CameraManager cameraManager;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;

	public CaptureActivityHandler(BarCodeScanActivity activity, Vector decodeFormats, Map decodeHints,
			String characterSet, CameraManager cameraManager) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		// Caller hints go in first, so non-empty formats and a non-null charset replace any the
		// caller passed under the same keys.
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeHints != null) {
			hints.putAll(decodeHints);
		}
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);

		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == R.id.decode) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				}
			}
		};

		// The preview must be running before the first frame request, because requestPreviewFrame
		// does nothing while not previewing.
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	/** 解码一帧 (runs on the decode thread) **/
	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		try {
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					cameraManager.buildLuminanceSource(data, width, height))));
		} catch (ReaderException re) {
			// no code in this frame
		} finally {
			// The reader is reset after every attempt, found or not, so no state from one frame
			// carries into the next.
			reader.reset();
		}
		if (rawResult != null) {
			// Message.obtain with this as target moves the result back to this handler's thread.
			Message.obtain(this, R.id.decode_succeeded, rawResult).sendToTarget();
		} else {
			Message.obtain(this, R.id.decode_failed).sendToTarget();
		}
	}

	private void restartPreviewAndDecode() {
		cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		activity.scanFragment.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode_succeeded) {
			activity.scanFragment.handleBarcodeResult((Result) message.obj, null, 1.0f);
		} else if (message.what == R.id.decode_failed) {
			cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	public void quitSynchronously() {
		// Stopping the preview first means no new frames reach the decode thread. join waits at
		// most 500 ms, and then pending results are dropped so none arrive after quitting.
		cameraManager.stopPreview();
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
