/*
 * Stand-in for the ad library's banner sizes (see AdView).
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
