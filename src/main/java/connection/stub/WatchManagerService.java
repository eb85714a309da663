/*
 * Client-side Binder interface mirroring SamsungPayService. It has the same single sendRequest
 * call and the same wire layout, but a different interface descriptor. The Proxy marshals a
 * PartnerInfo behind a presence marker, makes a blocking transact on the wrapped binder, rethrows
 * a reported remote exception, and then decodes an optional Status.
 */
package connection.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WatchManagerService extends IInterface {
   Status sendRequest(PartnerInfo partnerInfo) throws RemoteException;

   public abstract static  class Stub extends Binder implements WatchManagerService {
      public static final int transactionCode = 0;

      /**
       * Holds the remote IBinder and turns each sendRequest into one Parcel round trip over it.
       */
      public static class Proxy implements WatchManagerService {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public Status sendRequest(PartnerInfo partnerInfo) throws RemoteException {
            // Parcels are pooled objects, so both are returned in the finally block even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            Status result;
            try {
               String descriptor = "com.samsung.android.sdk.samsungpay.v2.ISWatchManager";
               // The descriptor token must precede the arguments so the receiving side can verify
               // which interface is being called.
               data.writeInterfaceToken(descriptor);
               // For a null argument only the 0 marker is written; otherwise a 1 is followed by
               // serviceId and then the bundle, matching PartnerInfo's own parcel order.
               if (partnerInfo != null) {
                  data.writeInt(1);
                  data.writeString(partnerInfo.serviceId);
                  data.writeBundle(partnerInfo.data);
               } else {
                  data.writeInt(0);
               }

               IBinder remoteBinder = this.remote;
               // The first call code with flags 0 makes a synchronous call that blocks until the service
               // replies.
               int code = IBinder.FIRST_CALL_TRANSACTION;
               if (!remoteBinder.transact(code, data, reply, 0)) {
                  int unused = Stub.transactionCode;
               }
               // An exception reported by the service is rethrown here, so the Status marker is
               // read only after a successful call.
               reply.readException();
               // A zero int means no Status was written and the method returns null.
               if (reply.readInt() != 0) {
                  result = Status.CREATOR.createFromParcel(reply);
               } else {
                  result = null;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
