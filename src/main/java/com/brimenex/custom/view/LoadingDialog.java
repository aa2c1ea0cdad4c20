/*
 * Builds the app's dialogs entirely in code through three static factories, each making a
 * titleless dialog and filling a white, padded LinearLayout with the private helpers newLayout,
 * newMessage and newButton. Every message and button gets its R.id in code, so a caller can call
 * findViewById on the returned dialog, set the message text and replace a button's default dismiss
 * listener. The dp helper scales padding by screen density so sizes look alike across devices.
 */
package com.brimenex.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimenex.R;

/**
 * The app's dialogs, built in code: a loading dialog, a confirm dialog (update / clear cache /
 * logout prompts) and an alert with a message and two buttons. The views carry the R.id values
 * the callers look up, so findViewById works right after creation.
 */
public class LoadingDialog extends Dialog {

	/**
	 * Private so dialogs come only from the factories; the title feature has to be requested here,
	 * before any content view is set.
	 */
	private LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Spinner with a short text, kept open until dismissed.
	 */
	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		LinearLayout layout = dialog.newLayout(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("加载中...");
		text.setTextColor(Color.DKGRAY);
		text.setPadding(dialog.dp(12), 0, 0, 0);
		layout.addView(text);
		dialog.setContentView(layout);
		// Only touches outside are blocked; nothing here calls setCancelable, so the back key can
		// still cancel the dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Message (updateMessageText), cancel and confirm buttons in updateSubmitButtons, and
	 * updateRetryButton, hidden until a caller shows it.
	 */
	public static LoadingDialog createConfirmDialog(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		LinearLayout layout = dialog.newLayout(LinearLayout.VERTICAL);
		layout.addView(dialog.newMessage(R.id.updateMessageText));
		// The row has its own id, so a caller can hide both buttons together and show
		// updateRetryButton in their place.
		LinearLayout buttons = new LinearLayout(context);
		buttons.setId(R.id.updateSubmitButtons);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 with weight 1 makes the two buttons split the row's width equally.
		buttons.addView(dialog.newButton(R.id.updateCancelButton, "取消"),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(dialog.newButton(R.id.updateConfirmButton, "确定"),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);
		Button retry = dialog.newButton(R.id.updateRetryButton, "确定");
		// GONE rather than INVISIBLE, so the button takes no space until a caller shows it.
		retry.setVisibility(View.GONE);
		layout.addView(retry);
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * Message (alert_content_divider) with cancel and confirm buttons.
	 */
	public static LoadingDialog createAlert(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		LinearLayout layout = dialog.newLayout(LinearLayout.VERTICAL);
		layout.addView(dialog.newMessage(R.id.alert_content_divider));
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.addView(dialog.newButton(R.id.alert_cancel_button, "取消"),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(dialog.newButton(R.id.alert_confirm_button, "确定"),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);
		dialog.setContentView(layout);
		return dialog;
	}

	private LinearLayout newLayout(int orientation) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(orientation);
		layout.setBackgroundColor(Color.WHITE);
		// At density 2.0 this gives 40 px on the left, top and right and 24 px at the bottom.
		layout.setPadding(dp(20), dp(20), dp(20), dp(12));
		return layout;
	}

	private TextView newMessage(int id) {
		TextView text = new TextView(getContext());
		text.setId(id);
		text.setTextColor(Color.BLACK);
		text.setTextSize(16);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 0, 0, dp(16));
		return text;
	}

	/**
	 * A button closes the dialog until the caller gives it its own listener.
	 */
	private Button newButton(int id, String label) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(label);
		// Default listener only; a caller's setOnClickListener replaces it, and then that listener
		// has to dismiss the dialog itself if it should close.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return button;
	}

	private int dp(int value) {
		// The cast truncates: 12 dp at density 1.5 is 18 px, and 12 dp at density 0.75 is 9 px.
		return (int) (value * getContext().getResources().getDisplayMetrics().density);
	}
}
