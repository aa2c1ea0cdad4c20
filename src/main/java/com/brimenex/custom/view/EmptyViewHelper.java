/*
 * Builds a full-size overlay holding a spinner layout and a retry layout, adds it as the
 * container's last child, and switches which one shows through setState. attach must run before
 * setState, since every view field is created there and setState uses them. Calling attach twice
 * adds a second overlay and leaves the first one in the container.
 */
package com.brimenex.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimenex.R;

/**
 * Loading / nothing-loaded view put over a list's container.
 * State 0: loading, 1: nothing loaded (tap R.id.custom_load_fail_iv to retry), 2: loaded (hidden).
 */
public class EmptyViewHelper {

	private final Context context;
	private FrameLayout rootView;
	private LinearLayout progressLayout;
	private LinearLayout failLayout;

	public EmptyViewHelper(Context context) {
		this.context = context;
	}

	/**
	 * Adds the status view to the container. A tap on the retry text goes to the listener.
	 */
	public void attach(ViewGroup container, View.OnClickListener listener) {
		rootView = new FrameLayout(context);

		progressLayout = new LinearLayout(context);
		// These ids let other code find the overlay's parts by the given R.id values.
		progressLayout.setId(R.id.custom_load_progress);
		progressLayout.setOrientation(LinearLayout.VERTICAL);
		progressLayout.setGravity(Gravity.CENTER);
		progressLayout.addView(new ProgressBar(context));
		TextView loadingText = new TextView(context);
		loadingText.setText("正在加载...");
		loadingText.setTextColor(Color.GRAY);
		progressLayout.addView(loadingText);
		rootView.addView(progressLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		failLayout = new LinearLayout(context);
		failLayout.setId(R.id.custom_load_fail_layout);
		failLayout.setOrientation(LinearLayout.VERTICAL);
		failLayout.setGravity(Gravity.CENTER);
		TextView retryText = new TextView(context);
		retryText.setId(R.id.custom_load_fail_iv);
		retryText.setText("暂无数据，点击重新加载");
		retryText.setTextColor(Color.GRAY);
		retryText.setGravity(Gravity.CENTER);
		// 16 dp of padding enlarges the tap area, e.g. 48 px at density 3.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		retryText.setPadding(padding, padding, padding, padding);
		// Only the retry text is clickable; the listener receives that text view as the clicked
		// view.
		retryText.setOnClickListener(listener);
		failLayout.addView(retryText);
		rootView.addView(failLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Sized to match its parent, the overlay covers the container's whole area.
		container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 0 shows the spinner, 1 shows the retry text, and any other value, e.g. 2, hides the whole
	 * overlay so the content beneath shows.
	 */
	public void setState(int state) {
		switch (state) {
		case 0:
			// The root is made visible again here because a previous loaded state hid it.
			rootView.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.GONE);
			break;
		case 1:
			rootView.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			break;
		default:
			progressLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
			rootView.setVisibility(View.GONE);
			break;
		}
	}
}
