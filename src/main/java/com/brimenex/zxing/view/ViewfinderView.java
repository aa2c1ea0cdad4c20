/*
 * Paints a dimmed mask around the camera manager's framing rectangle, a white outline on it and a
 * green bar 4 pixels high that moves 5 pixels down each frame. It then schedules a redraw of only
 * the frame area 20 ms later, so the bar animates. Nothing is drawn until setCameraManager has
 * been called.
 */
package com.brimenex.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brimenex.zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the framing square, outlines it and
 * moves a scan line through it.
 */
public class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CameraManager cameraManager;
	private Bitmap lineBitmap;
	private int lineTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}

	public void drawViewfinder() {
		invalidate();
	}

	public void recycleLineDrawable() {
		if (lineBitmap != null) {
			lineBitmap.recycle();
			lineBitmap = null;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (cameraManager == null) {
			return;
		}
		Rect frame = cameraManager.getFramingRect();
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x60000000);
		// Four strips cover the areas above, left of, right of and below the frame; the +1 offsets
		// leave the frame's right column and bottom row unmasked.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawRect(frame, paint);

		if (lineBitmap == null) {
			lineBitmap = Bitmap.createBitmap(frame.width(), 4, Bitmap.Config.ARGB_8888);
			lineBitmap.eraseColor(Color.GREEN);
		}
		// The bar restarts at the top when lineTop is still -1 or when the 4-pixel bar would pass
		// frame.bottom; with top 100 and bottom 300 it is drawn at 100, 105, … 295, then 300 > 296
		// wraps it back to 100.
		if (lineTop < frame.top || lineTop > frame.bottom - 4) {
			lineTop = frame.top;
		}
		canvas.drawBitmap(lineBitmap, frame.left, lineTop, null);
		lineTop += 5;

		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}
}
