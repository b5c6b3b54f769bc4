/*
 * Robolectric tests of several small pieces run against the application context. They cover the
 * advertising-id stub and its proxy, the instant-app and package-ownership checks, bind refusal
 * for a stopped package, and the parcel writer's header and field layout. The binding test first
 * installs a fake stopped package into the shadow package manager.
 */
package advertising.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.instant.ContextPackages;
import app.instant.InstantAppDetector;
import parcel.util.ParcelWriter;
import service.ServiceBinder;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aProxyCallThroughTheStubAnswersItsIdAndFlag() throws Exception {
        AdvertisingIdServiceStub stub = new AdvertisingIdServiceStub() {
            @Override
            public String getId() {
                return "ad-1234";
            }

            @Override
            public boolean isLimitAdTrackingEnabled(boolean flag) {
                return flag;
            }
        };
        // The asInterface result is asserted to be a proxy rather than the stub itself. The calls
        // below therefore reach the overridden methods through that proxy.
        AdvertisingIdService proxy = AdvertisingIdServiceStub.asInterface(stub);
        assertTrue(proxy instanceof AdvertisingIdServiceProxy);
        assertEquals("ad-1234", proxy.getId());
        // the proxy passes the flag on
        assertFalse(proxy.isLimitAdTrackingEnabled(false));
    }

    @Test
    public void instantAppAndPackageChecks() {
        assertFalse(InstantAppDetector.isInstantApp(context));
        ContextPackages packages = new ContextPackages(context);
        assertFalse(packages.isCallerInstantApp());
        // The app's own uid is expected to own its own package name.
        assertTrue(packages.isPackageOwnedByUid(android.os.Process.myUid(), context.getPackageName()));
    }

    @Test
    public void aStoppedPackageIsNotBound() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "org.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        // The installed package carries FLAG_STOPPED. A bind to its component is expected to fail,
        // while a bind to a component of the app's own package succeeds.
        shadowOf(context.getPackageManager()).installPackage(stopped);
        // A connection that does nothing: the test checks only the boolean that bindService
        // returns.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent toStopped = new Intent().setComponent(new ComponentName("org.example.stopped", "org.example.Service"));
        assertFalse(ServiceBinder.getInstance().bindService(context, toStopped, connection, Context.BIND_AUTO_CREATE));
        Intent toSelf = new Intent().setComponent(new ComponentName(context, "org.example.Service"));
        assertTrue(ServiceBinder.getInstance().bindService(context, toSelf, connection, Context.BIND_AUTO_CREATE));
    }

    @Test
    public void aWrittenParcelReadsBack() {
        Parcel parcel = Parcel.obtain();
        // The fields must be written between these two calls, because finishObjectHeader needs the
        // position that beginObjectHeader returns.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, "hello", false);
        ParcelWriter.writeInt(parcel, 3, 42);
        ParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        // The header is two ints: a tag word matched against this constant, then the length of
        // everything after those 8 bytes. That is why dataSize minus 8 is expected.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(0xFFFF0000 | 2, parcel.readInt());
        // This int sits between the string field's tag and the string; the test skips it without
        // checking it.
        parcel.readInt();
        assertEquals("hello", parcel.readString());
        // The int field's tag packs 4 into the high 16 bits and field number 3 into the low 16,
        // and the value 42 follows directly.
        assertEquals((4 << 16) | 3, parcel.readInt());
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
