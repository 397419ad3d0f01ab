/*
 * Holds the time of the last tick. reset sets it at a screen's init, so the first tick measures
 * from there.
 */
package com.game.util;

/** Paces the screens that call it to a frame of 50 ms. */
public final class FrameClock {
	static long last;

	public static void reset() {
		last = System.currentTimeMillis();
	}

	/** Sleeps until a frame has passed since the last tick. */
	public static void tick() {
		// Last tick at 1000, now 1030: it sleeps 20. A frame that ran late sleeps not at all, and
		// the lost time is never made up.
		long wait = last + 50 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
			}
		}
		last = System.currentTimeMillis();
	}
}
