/*
 * Helpers that every test shares: start runs a BackendServer and points the app's requests at it,
 * and idleUntil pumps the main looper while replies come back from the request threads. settle
 * builds on idleUntil, swapping out the TaskExecutor's pool and waiting for the old one to
 * terminate, so no request is still in flight afterwards.
 */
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
		// Port 0 asks for any free port, which server.url() then reports.
		BackendServer server = BackendServer.start(0);
		ApiUrls.BASE_URL = server.url();
		return server;
	}

	/** Runs the main looper until the condition holds; requests run on the executor's threads. */
	public static void idleUntil(BooleanSupplier condition) {
		// A 10 000 ms wall-clock deadline; the condition is rechecked about every 10 ms, after
		// each drain of the main looper.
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
		// One last drain runs work posted after the condition became true, such as follow-up
		// callbacks of the reply that satisfied it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until every request handed to the app's TaskExecutor has run and its
	 * reply is in. The executor gets the fresh pool of a new TaskExecutor, and the old one is shut
	 * down and drained: a pool's active count and queue miss a request that a thread has taken but
	 * not yet begun. Repeats until a drained pool had run nothing.
	 */
	public static void settle() {
		long ran;
		do {
			ThreadPoolExecutor old;
			try {
				Field field = TaskExecutor.class.getDeclaredField("executor");
				field.setAccessible(true);
				TaskExecutor executor = ApiManager.getInstance().requestContext.taskExecutor;
				old = (ThreadPoolExecutor) field.get(executor);
				// The swap comes before shutdown, so requests submitted while the old pool drains
				// go to the new pool and are caught by the next round.
				field.set(executor, field.get(new TaskExecutor()));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			old.shutdown();
			idleUntil(old::isTerminated);
			// Zero completed tasks means this round found nothing in flight, which ends the loop.
			ran = old.getCompletedTaskCount();
		} while (ran > 0);
	}
}
