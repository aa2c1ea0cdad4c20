/*
 * Wraps one android.hardware.Camera for scanning, guarding it with this object's lock. The
 * expected order is openDriver, startPreview, then requestPreviewFrame once for each frame wanted,
 * and finally stopPreview and closeDriver. The previewing flag makes a second start or stop call
 * do nothing. getFramingRect and buildLuminanceSource never touch the camera.
 */
package com.brimenex.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理: opens android.hardware.Camera on the preview surface and hands single preview frames
 * to a handler.
 */
public class CameraManager {

	private final Context context;
	private Camera camera;
	private Rect framingRect;
	private boolean previewing;

	public CameraManager(Context context) {
		this.context = context;
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		Camera theCamera = camera;
		// An open camera is reused and only bound to the new surface. Camera.open returns null
		// when the device has no back-facing camera.
		if (theCamera == null) {
			theCamera = Camera.open();
			if (theCamera == null) {
				throw new IOException("Camera.open() failed");
			}
			camera = theCamera;
		}
		theCamera.setPreviewDisplay(holder);
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// previewing is reset along with the camera, so a later open and startPreview starts
			// the preview again.
			previewing = false;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			previewing = false;
		}
	}

	/** 闪光灯 **/
	public synchronized void setTorch(boolean on) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters);
		}
	}

	/**
	 * The next preview frame goes to handler as message what, with the frame's width and height
	 * as arg1 and arg2 and the NV21 data as obj.
	 */
	public synchronized void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			// The callback is one-shot, so each call delivers at most one frame, and nothing is
			// requested while not previewing.
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}

	/**
	 * The square the viewfinder frames, centred on the screen, 5/8 of its shorter side.
	 */
	public synchronized Rect getFramingRect() {
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// The rect is computed once and cached. On a 1080x1920 screen, size is 1080*5/8 = 675,
			// left is (1080-675)/2 = 202 and top is (1920-675)/2 = 622, giving 202, 622, 877,
			// 1297.
			int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
			int left = (metrics.widthPixels - size) / 2;
			int top = (metrics.heightPixels - size) / 2;
			framingRect = new Rect(left, top, left + size, top + size);
		}
		return framingRect;
	}

	/**
	 * The luminance (Y) plane of a whole preview frame.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		// Uses the whole frame rather than the framing rect, without mirroring.
		return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
	}
}
