package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderBase implements AdvertisingIdService {
   /**
    * A null binder gives null. A local implementation in the same process is returned directly;
    * otherwise calls go through a proxy using the same descriptor.
    */
   public static AdvertisingIdService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         return (AdvertisingIdService)(localInterface instanceof AdvertisingIdService ? (AdvertisingIdService)localInterface : new AdvertisingIdServiceProxy(binder));
      }
   }
}
