/*
 * Runs a camera barcode scanner inside a fragment hosted by BarCodeScanActivity and passes the
 * decoded text on to AddPillActivity. If the preview surface already exists, onResume builds a
 * fresh CameraManager and opens the camera at once. Otherwise it registers for surface callbacks,
 * and surfaceCreated opens the camera later. initCamera creates the CaptureActivityHandler and
 * replays any result stored before it existed. onPause undoes this: it stops the handler, the
 * light manager and the camera, and drops the surface callback while no surface exists.
 * handleBarcodeResult takes a decoded result, beeps, shows the text, starts the next screen and
 * finishes the host activity.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.zxing.camera.CameraManager;
import com.brimenex.zxing.control.AmbientLightManager;
import com.brimenex.zxing.control.BeepManager;
import com.brimenex.zxing.decode.CaptureActivityHandler;
import com.brimenex.zxing.decode.FinishListener;
import com.brimenex.zxing.decode.InactivityTimer;
import com.brimenex.zxing.view.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class BarCodeScanFragment extends BaseFragment implements SurfaceHolder.Callback, View.OnClickListener{

	/**
	 * Whether the preview surface exists right now. surfaceCreated sets it, and surfaceDestroyed
	 * and initManagers clear it. onResume uses it to choose between opening the camera directly
	 * and waiting for the callback. onPause uses it to decide whether to remove the callback.
	 */
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	private AmbientLightManager ambientLightManager;
	
	/**
	 * Recreated in every onResume and closed in onPause, so it is valid only between the two.
	 * getCameraManager returns whichever instance is current.
	 */
	private CameraManager cameraManager;
	private CaptureActivityHandler captureHandler;
	/**
	 * Holds a result that arrived while captureHandler was null, until handleDecode can forward
	 * it.
	 */
	private Result lastResult;
	
	private ViewfinderView viewfinderView;
	private TextView resultTextView;
	SurfaceView surfaceView;
	
	private Vector decodeFormats;
	private String characterSet;
	private Map decodeHints;
	private BarCodeScanActivity activity;
	
	private ImageView backButton;
	private ImageView rightIcon;
	private TextView titleTextView;
	
	/**
	 * Sends a result to captureHandler as a decode_succeeded message, or only stores it if no
	 * handler exists yet. initCamera calls it with two nulls, which replays a stored result or
	 * sends nothing if none is stored. The bitmap argument is not read.
	 */
	private void handleDecode(Bitmap barcode, Result rawResult)	{
		if(captureHandler == null)	{
			lastResult = rawResult;
			return;
		}
		
		if (rawResult != null) {
			lastResult = rawResult;	
		}
		if (lastResult != null) {
			Message message = Message.obtain(captureHandler,
					R.id.decode_succeeded, lastResult);
			captureHandler.sendMessage(message);
		}
		
		// Cleared after every call with a handler, so a stored result is sent at most once.
		lastResult = null;
	}
	
	/**
	 * Returns early without a holder or when the camera is already open, so calls from both
	 * onResume and surfaceCreated do not open it twice. An IOException or RuntimeException while
	 * opening shows the error dialog, whose button and cancel both go to a FinishListener.
	 */
	private void initCamera(SurfaceHolder surfaceHolder)	{
		
		if(surfaceHolder == null || cameraManager.isOpen())	{
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// Created at most once per resume; onResume and onPause both set it back to null.
			if(captureHandler == null)	{
				captureHandler = new CaptureActivityHandler(activity, decodeFormats, decodeHints, characterSet, cameraManager);
			}
			handleDecode(null, null);
		} catch (IOException ioe) {
			showCameraError();
		} catch (RuntimeException e)	{
			showCameraError();
		}
		
	}
	
	/**
	 * Runs once from onCreate, so these managers outlive each pause and resume, unlike the camera
	 * objects built in onResume.
	 */
	private void initManagers()	{
		hasSurface = false;
		inactivityTimer = new InactivityTimer(activity);
		beepManager = new BeepManager(activity);
		ambientLightManager = new AmbientLightManager(activity);
	}
	
	private void showCameraError()	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("警告");
		builder.setMessage("抱歉，相机出现问题，您可能需要重启设备");
		builder.setPositiveButton("确定", new FinishListener(activity));
		builder.setOnCancelListener(new FinishListener(activity));
		builder.show();
	}
	
	private void showViewfinder()	{
		viewfinderView.setVisibility(View.VISIBLE);
	}
	
	public ViewfinderView getViewfinderView()	{
		return viewfinderView;
	}
	
	public void initViews(View rootView) {
		backButton = (ImageView) rootView.findViewById(R.id.tv_topLeft);
		backButton.setImageResource(R.drawable.back);
		backButton.setOnClickListener(this);
		
		titleTextView = (TextView) rootView.findViewById(R.id.tv_topTitle);
		titleTextView.setText("扫描二维码");
		
		rightIcon = (ImageView) rootView.findViewById(R.id.tv_topRight);
		rightIcon.setVisibility(View.GONE);
		
		viewfinderView = (ViewfinderView) rootView.findViewById(R.id.viewfinder_view);
		resultTextView = (TextView) rootView.findViewById(R.id.status_view);
		surfaceView = (SurfaceView) rootView.findViewById(R.id.preview_view);
	}
	
	/**
	 * The beep and the inactivity reset happen before the empty check, so empty text still gives
	 * feedback but leaves the scanner open. Non-empty text goes to AddPillActivity under the
	 * "qrCod" key, and finishing the host means back does not return to the scanner. barcode and
	 * scaleFactor are not read, and result must be non-null.
	 */
	public void handleBarcodeResult(Result result, Bitmap barcode, float scaleFactor)	{
		inactivityTimer.onActivity();
		beepManager.playBeepSoundAndVibrate();
		String resultString = result.getText();
		if(resultString == null || "".equals(resultString)){
			return;
		}
		resultTextView.setText(resultString);
		
		Intent intent = new Intent(activity, AddPillActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("qrCod", resultString);
		intent.putExtras(bundle);
		startActivity(intent);
		
		activity.finish();
	}
	
	/**
	 * Null before the camera has opened and after onPause.
	 */
	public Handler getHandler()	{
		return captureHandler;
	}
	
	public CameraManager getCameraManager()	{
		return cameraManager;
	}
	
	public void drawViewfinder()	{
		viewfinderView.drawViewfinder();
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
		switch(v.getId())	{
		case R.id.tv_topLeft :
			activity.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a BarCodeScanActivity; initManagers, called next, passes this reference
		// to every manager.
		activity = (BarCodeScanActivity) getActivity();
		initManagers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_barcode_scan, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is only paused in onPause and is shut down here, once, for good.
		inactivityTimer.shutdown();
		viewfinderView.recycleLineDrawable();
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
		// The handler is stopped and dropped before the camera driver is closed.
		if (captureHandler != null) {
		    captureHandler.quitSynchronously();
		    captureHandler = null;
	    }
	    inactivityTimer.onPause();
	    ambientLightManager.stop();
	    cameraManager.closeDriver();
	    // The callback is removed only when no surface exists, because that is the case in which
	    // onResume adds it again. With a live surface, onResume opens the camera directly and
	    // leaves the registration as it is.
	    if (!hasSurface) {
	    	SurfaceHolder surfaceHolder = surfaceView.getHolder();
	    	surfaceHolder.removeCallback(this);
	    }
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The same new instance goes to the viewfinder, to the light manager and, through
		// initCamera, to the capture handler.
		cameraManager = new CameraManager(activity.getApplication());
	    viewfinderView.setCameraManager(cameraManager);
		
	    captureHandler = null;
	    
	    showViewfinder();
	    
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if(hasSurface)	{
			//surface 已存在时直接打开相机，否则等待 surfaceCreated 回调
			initCamera(surfaceHolder);
		}
		else	{
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		
		beepManager.updatePrefs();
	    ambientLightManager.start(cameraManager);  
	    inactivityTimer.onResume();
	    
	    // These are reset after initCamera may already have handed the previous values to a new
	    // handler.
	    decodeFormats = null;
	    characterSet = null;	
	    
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

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first creation after the flag was cleared opens the camera.
		if(!hasSurface)	{
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag changes here; closing the camera is left to onPause.
		hasSurface = false;
	}

}
