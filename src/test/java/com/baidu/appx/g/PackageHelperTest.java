/*
 * Uses Robolectric's shadow package manager to check that PackageHelper.getNonSystemPackages keeps
 * an installed package with no flags and leaves out one marked FLAG_SYSTEM.
 */
package com.baidu.appx.g;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {

	@Test
	public void listsUserPackagesOnly() {
		Context context = RuntimeEnvironment.getApplication();
		install(context, "com.example.user", 0);
		install(context, "com.example.system", ApplicationInfo.FLAG_SYSTEM);

		List<String> names = new ArrayList<String>();
		for (PackageInfo info : PackageHelper.getNonSystemPackages(context)) {
			names.add(info.packageName);
		}
		// Only membership is checked, because the shadow manager can also hold other packages,
		// such as the app under test.
		assertTrue(names.contains("com.example.user"));
		assertFalse(names.contains("com.example.system"));
	}

	/**
	 * applicationInfo carries the flags, and the flags are the only thing that tells the two
	 * installed packages apart.
	 */
	private static void install(Context context, String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		shadowOf(context.getPackageManager()).installPackage(info);
	}
}
