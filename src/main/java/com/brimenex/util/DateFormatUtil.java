/*
 * Reformats server time strings for display: each is parsed with the server pattern and formatted
 * with the wanted one, and null gives an empty string.
 */
package com.brimenex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化: the server sends times as "yyyy-MM-dd HH:mm:ss"; text in another form is shown as
 * it came.
 */
public class DateFormatUtil {

	private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/** 演出时间, e.g. "12月31日 19:30" */
	public static String format(String time) {
		return reformat(time, "MM月dd日 HH:mm");
	}

	/** 日期, e.g. "2026-12-31" */
	public static String formatDate(String time) {
		return reformat(time, "yyyy-MM-dd");
	}

	/** 日期和时间, e.g. "2026-12-31 19:30" */
	public static String formatTime(String time) {
		return reformat(time, "yyyy-MM-dd HH:mm");
	}

	private static String reformat(String time, String pattern) {
		if (time == null) {
			return "";
		}
		try {
			// New formatters are made on each call because SimpleDateFormat is not thread-safe.
			// For example, "2026-12-31 19:30:00" with format gives "12月31日 19:30", while
			// "2026-12-31" fails to parse and is returned unchanged.
			Date date = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
			return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
		} catch (ParseException e) {
			return time;
		}
	}
}
