/*
 * Keeps one static answer keyed by the identity of the application context. On API O and later it
 * asks PackageManager. Earlier it tries to load a runtime class and counts a successful load as an
 * instant app.
 */
package app.instant;

import android.content.Context;

import platform.SdkVersions;

// 判斷並快取目前的app是否以instant app執行
public abstract class InstantAppDetector {
    private static Context appContext;
    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context) {
        Context application = context.getApplicationContext();
        // A different application context discards the cached answer and recomputes it.
        if (appContext != null && cachedResult != null && appContext == application) {
            return cachedResult;
        }
        cachedResult = null;
        if (SdkVersions.isAtLeastO()) {
            cachedResult = application.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            }
            catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }
        appContext = application;
        return cachedResult;
    }
}
