/*
 * Shared plumbing for binder proxies. It holds the remote binder and interface descriptor, builds
 * request parcels stamped with that descriptor, and sends them as blocking two-way calls.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyBase implements IInterface {
   private final IBinder binder;
   private final String descriptor;

   protected ProxyBase(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.binder;
   }

   protected final Parcel obtainRequestParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   /**
    * Flags 0 make a two-way call that waits for the reply. The data parcel is always recycled
    * here. The reply goes back to the caller to read and recycle, after readException has rethrown
    * any exception the remote side wrote.
    */
   protected final Parcel transact(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.binder.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException runtimeException) {
         // The caller never receives the reply on this path, so it is recycled here before the
         // exception is rethrown.
         reply.recycle();
         throw runtimeException;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
