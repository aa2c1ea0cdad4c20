/*
 * Runs off the UI thread: it empties the image loader's cache directory, measures what remains,
 * stores that in fragment.cacheSize and posts it to cacheHandler, which writes it into the view.
 */
package com.brimenex.fragment;

import android.os.Message;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class CacheSizeThread extends Thread {

	final SettingFragment fragment;

	public CacheSizeThread(SettingFragment settingfragment) {
		this.fragment = settingfragment;
	}

	public void run() {
		Message msg = fragment.cacheHandler.obtainMessage();
		File cacheDir = StorageUtils.getCacheDirectory(fragment.activity);
		// Deleting first means the size sent back is the size after clearing.
		SettingFragment.deleteFolderContents(cacheDir.getPath());
		fragment.cacheSize = SettingFragment.getFormattedSize(cacheDir);
		msg.obj = fragment.cacheSize;
		fragment.cacheHandler.sendMessage(msg);
	}
}
