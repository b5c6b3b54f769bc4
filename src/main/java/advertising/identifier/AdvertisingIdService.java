/*
 * Binder interface with two remote calls: fetch an advertising id string and query a boolean limit
 * flag.
 */
package advertising.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
   String getId() throws RemoteException;

   boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;
}
