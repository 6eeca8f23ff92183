/*
 * Checks that the splash screen finishes itself and starts PixmeActivity after a wait.
 */
package com.ixnerix.pixmeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PixmeSplashActivityTest {

	@Test
	public void startsCameraScreenAfterWait() throws InterruptedException {
		PixmeSplashActivity splash = Robolectric.buildActivity(PixmeSplashActivity.class).setup().get();
		// Polls up to 500 times at 10 ms each, about five seconds, because the splash finishes on
		// its own after a wait and not on a call from the test.
		for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
		}
		assertTrue(splash.isFinishing());
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(PixmeActivity.class.getName(), started.getComponent().getClassName());
	}
}
