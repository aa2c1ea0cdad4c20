/*
 * Draws the 26 letters spaced evenly down its height and maps each touch's y position to a letter,
 * reporting a letter only when it changes and bolding it while the finger is down.
 */
package com.brimenex.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar. Touching or sliding over a letter reports it to the listener.
 */
public class CustomLetterListView extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private LetterSelectListener listener;
	/**
	 * -1 means no letter is pressed; it is reset on lift, so touching the same letter again
	 * reports it again.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();

	public CustomLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnTouchingLetterChangedListener(LetterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal slot, e.g. 20 px in a 520 px tall view.
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setFakeBoldText(i == selectedIndex);
			// Centres each glyph in its slot: ascent plus descent is negative, so subtracting half
			// of it moves the baseline down by half the text height.
			float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			selectedIndex = -1;
			setBackgroundColor(Color.TRANSPARENT);
			invalidate();
			return true;
		}
		// A translucent black shade marks the bar as touched until the finger lifts.
		setBackgroundColor(0x40000000);
		// Slot index from y, e.g. y 260 in a 520 px tall view gives 13, the letter N; a finger far
		// above or below the view gives an index out of range, which is ignored.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index != selectedIndex && index >= 0 && index < LETTERS.length) {
			selectedIndex = index;
			if (listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
			invalidate();
		}
		return true;
	}
}
