package zzfp.r.iyvg;

/**
 * Stand-in for the ad service's call that the splash makes around its layout; the ad service is
 * not rebuilt, so this does nothing.
 */
public class iqkp {

	public static void ib() {
	}
}
