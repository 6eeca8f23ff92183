/*
 * Collects every installed package whose application lacks the system flag, reading the list
 * through the Context's PackageManager and returning it as a new list. When no PackageManager is
 * available, the list comes back empty.
 */
package com.baidu.appx.g;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageHelper {
	
	/*通过Context获取非系统级的包的信息。*/
	public static ArrayList<PackageInfo> getNonSystemPackages(Context con) {
		ArrayList<PackageInfo> nonSysPkgs = new ArrayList<PackageInfo>();

		PackageManager pkgMgr = con.getPackageManager();
		/*判断PackageManager是否为null*/
		if (pkgMgr != null){
			// Flags 0 asks only for the basic PackageInfo fields, which is enough to read
			// applicationInfo.flags.
			List<PackageInfo> pkgs = pkgMgr.getInstalledPackages(0);
			for (PackageInfo pi : pkgs) {
				if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
					continue;
				nonSysPkgs.add(pi);
			}
		}
		return nonSysPkgs;
	}

}
