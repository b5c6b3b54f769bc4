/*
 * Client side of the binder interface. Each call stamps a request parcel with the interface token
 * and sends it through ProxyBase.transact with code 1 for the id or code 2 for the flag. It then
 * reads the answer from the reply parcel and recycles that parcel.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends ProxyBase implements AdvertisingIdService {
   AdvertisingIdServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel parcel = this.transact(1, this.obtainRequestParcel());
      String string = parcel.readString();
      parcel.recycle();
      return string;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
      Parcel parcel = this.obtainRequestParcel();
      ParcelHelper.writeBoolean(parcel, flag);
      // transact recycles the request parcel, so the variable is reused for the reply, which this
      // method must recycle.
      parcel = this.transact(2, parcel);
      boolean limited = ParcelHelper.readBoolean(parcel);
      parcel.recycle();
      return limited;
   }
}
