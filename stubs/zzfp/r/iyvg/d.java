package zzfp.r.iyvg;

import android.content.Context;

/**
 * Stand-in for the ad service's start call that the splash makes; the ad service is not rebuilt,
 * so this shows no ads and does nothing.
 */
public class d {

	public static void i(Context context) {
	}
}
