/*
 * Server side of the same interface. asInterface returns the local implementation when the binder
 * already holds one, and otherwise wraps the binder in a proxy. dispatchTransaction unpacks each
 * incoming code, calls the subclass's getId or isLimitAdTrackingEnabled, and writes the result
 * back in the order the proxy reads it.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdServiceStub extends BinderBase implements AdvertisingIdService {
   public static AdvertisingIdService asInterface(IBinder binder) {
      // A null binder yields null rather than a proxy.
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         return localInterface instanceof AdvertisingIdService ? (AdvertisingIdService)localInterface : new AdvertisingIdServiceProxy(binder);
      }
   }

   /** Answers the proxy's calls: 1 the id, 2 the limit flag. */
   @Override
   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      // Throws SecurityException when the caller's token doesn't match this descriptor, before any
      // method runs.
      data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      if (code == 1) {
         String id = getId();
         // The status header goes first, so the proxy's readException finds it before the result.
         reply.writeNoException();
         reply.writeString(id);
         return true;
      }
      if (code == 2) {
         boolean limited = isLimitAdTrackingEnabled(ParcelHelper.readBoolean(data));
         reply.writeNoException();
         ParcelHelper.writeBoolean(reply, limited);
         return true;
      }
      // Any other code is left unanswered and returns false.
      return false;
   }
}
