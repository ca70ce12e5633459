package com.ralnetor.hw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Shared by the tests: the stand-in server, started once in this JVM, and waiting on the main looper. */
public final class TestSupport {

	private static StubServer server;

	/**
	 * Starts at a clock-derived value; nanoTime may be negative, which floorMod in newMobile
	 * handles.
	 */
	private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 100000000L));

	private TestSupport() {
	}

	/** Starts the stand-in server on a free port of this machine and points the app (server and site) at it. */
	public static synchronized StubServer server() throws IOException {
		if (server == null) {
			// Port 0 takes a free port; the properties below use the one the server got.
			server = StubServer.start(0);
			System.setProperty("hw.server", "http://127.0.0.1:" + server.getPort());
			System.setProperty("hw.site", "http://127.0.0.1:" + server.getPort());
		}
		return server;
	}

	/** A valid mainland mobile number no other call in this JVM (which has one server) gets. */
	public static String newMobile() {
		// e.g. counter 123 gives 13900000123; floorMod keeps eight digits even for a negative or
		// overflowed counter.
		return String.format("139%08d", Math.floorMod(MOBILES.getAndIncrement(), 100000000));
	}

	/** Runs the main looper until the condition holds; Volley answers on its own threads. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// 10 s limit; the condition is checked after each idle, so one already true returns after
		// a single pass.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the main looper");
			}
			Thread.sleep(20);
		}
	}
}
