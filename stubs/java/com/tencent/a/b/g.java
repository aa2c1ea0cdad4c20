/*
 * Stand-in for the obfuscated WeChat API class the login screen names: c.a gives the API, whose
 * a(String) registers the app id, a() tells whether the WeChat client is installed and b() whether
 * it supports the API. There is no WeChat client here; the stand-in answers yes to both, so the
 * sign-in goes on to the umeng sign-in stand-in, which decides the outcome.
 */
package com.tencent.a.b;

import android.content.Context;

public class g {

	public interface a_2 {
		boolean a(String appId);

		boolean a();

		boolean b();
	}

	public static class c {

		public static a_2 a(Context context, String appId) {
			return new a_2() {
				public boolean a(String id) {
					return true;
				}

				public boolean a() {
					return true;
				}

				public boolean b() {
					return true;
				}
			};
		}
	}
}
