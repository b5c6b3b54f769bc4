/*
 * Binds services through one shared instance and declines to bind when the target component's
 * package is reported stopped. bindService supplies the caller's class name and delegates to
 * bindServiceIfAllowed. unbindService passes straight to the context.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Collections;
import java.util.List;

import permission.PermissionChecker;

public class ServiceBinder {

    private static final Object lock = new Object();
    private static volatile ServiceBinder instance;

    private final List connectedServices;

    private final List pendingServices;

    private final List activeServices;

    private final List boundServices;

    private ServiceBinder() {
        connectedServices = Collections.EMPTY_LIST;
        pendingServices = connectedServices;
        activeServices = pendingServices;
        boundServices = activeServices;
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads. The second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection,
            int flags) {
        return bindServiceIfAllowed(context, context.getClass().getName(), intent, connection,
                flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    public final boolean bindServiceIfAllowed(
            Context context, String name, Intent intent, ServiceConnection connection, int flags) {

        ComponentName componentName = intent.getComponent();

        // Binding is refused when the target package is stopped
        if (componentName == null
                || !PermissionChecker.isPackageStopped(context, componentName.getPackageName())) {
            // An intent with no explicit component reaches this call without the stopped-package
            // check.
            return context.bindService(intent, connection, flags);
        }

        return false;
    }
}
