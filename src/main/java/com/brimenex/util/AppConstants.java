package com.brimenex.util;

import android.os.Environment;

/**
 * 常量
 */
public class AppConstants {

	/** 列表每页条数 */
	public static final int PAGE_SIZE = 10;

	/** 扫描得到的二维码 */
	public static String qrCode = "";

	/** 拍照图片保存目录 */
	public static String savePath = Environment.getExternalStorageDirectory() + "/brimenex/";
}
