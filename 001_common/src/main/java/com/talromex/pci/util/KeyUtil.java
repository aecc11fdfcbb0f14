/*
 * Hands out increasing long keys from one shared counter that is seeded by the clock.
 */
package com.talromex.pci.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 主键生成工具类
 *
 */
public class KeyUtil {

	private static final AtomicLong LAST_ID = new AtomicLong();

	/**
	 * Returns a new number on every call: the current time in microseconds, or one more than the
	 * last number when the clock has not moved on since.
	 */
	public static long getIDGenerator() {
		long now = System.currentTimeMillis() * 1000;
		// Example: two calls in the same millisecond t give t*1000 and then t*1000+1, and
		// updateAndGet keeps this unique across threads.
		return LAST_ID.updateAndGet(last -> Math.max(last + 1, now));
	}
}
