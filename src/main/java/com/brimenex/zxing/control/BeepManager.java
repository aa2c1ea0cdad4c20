/*
 * Plays a short beep after a scan if the ringer was in normal mode when the manager was made or
 * updatePrefs last ran. It only beeps and never vibrates.
 */
package com.brimenex.zxing.control;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Beeps on a successful scan when the ringer is in normal mode.
 */
public class BeepManager {

	private final Activity activity;
	private boolean playBeep;
	private ToneGenerator toneGenerator;

	public BeepManager(Activity activity) {
		this.activity = activity;
		updatePrefs();
	}

	public void updatePrefs() {
		AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		playBeep = audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public void playBeepSoundAndVibrate() {
		if (playBeep) {
			if (toneGenerator == null) {
				// The generator is created on the first beep, at volume 80 of 100 on the music
				// stream, which the volume keys were set to control.
				toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
			}
			toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
		}
	}
}
