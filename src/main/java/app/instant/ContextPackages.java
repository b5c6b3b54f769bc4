/*
 * Wraps one Context and answers package and permission questions through its PackageManager, the
 * app-ops service and the binder calling identity. Lookups that name a package throw
 * NameNotFoundException when that package is unknown. isCallerInstantApp first checks whether the
 * binder caller is this process. If it is, the answer comes from InstantAppDetector's cached
 * result. Otherwise, on API O and later, it asks the package manager about the caller's uid.
 */
package app.instant;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.SdkVersions;

public class ContextPackages {
    private final Context context;

    public ContextPackages(Context context) {
        this.context = context;
    }

    public int checkPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final String[] getPackageNamesForUid(int uid) {
        return this.context.getPackageManager().getPackagesForUid(uid);
    }

    public boolean isCallerInstantApp() {
        // Outside a binder transaction getCallingUid returns this process's own uid, so direct
        // calls are also answered for this app itself.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        }

        if (SdkVersions.isAtLeastO()) {
            // getNameForUid yields null for an unknown uid. That case, like any release before O,
            // falls through to false.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }

        return false;
    }

    public final PackageInfo getPackageInfoForSignatures(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        // checkPackage throws SecurityException when the package does not belong to the uid, and
        // that exception becomes the false result.
        if (SdkVersions.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, packageName);
                return true;
            }
            catch (SecurityException e) {
            }
        } else {
            // Older releases fall back to a linear search of the uid's packages. A null name, or a
            // uid with no packages, gives false.
            String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packages != null) {
                for (int index = 0; index < packages.length; ++index) {
                    if (packageName.equals(packages[index])) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
