package com.brimenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ApiUrls;
import com.brimenex.request.TaskExecutor;
import com.brimenex.stub.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Test support: the backend stand-in on a free loopback port, and waiting for background tasks. */
public final class Backend {

	private Backend() {
	}

	/** Starts the stand-in and points the app's ApiUrls.BASE_URL at it. */
	public static BackendServer start() throws IOException {
		BackendServer server = BackendServer.start(0);
		ApiUrls.BASE_URL = server.url();
		return server;
	}

	/** Runs the main looper until the condition holds; requests run on the executor's threads. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the background task");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until no request is running or queued on the app's TaskExecutor. */
	public static void settle() {
		ThreadPoolExecutor executor;
		try {
			Field field = TaskExecutor.class.getDeclaredField("executor");
			field.setAccessible(true);
			executor = (ThreadPoolExecutor) field.get(ApiManager.getInstance().requestContext.taskExecutor);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		idleUntil(() -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
	}
}
