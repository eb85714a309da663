/*
 * Client-side Binder interface with one call that sends a PartnerInfo to a remote service and
 * returns its Status. The Proxy writes the interface token, a presence marker and the PartnerInfo
 * fields into a Parcel, then makes a blocking transact on the wrapped IBinder. It rethrows any
 * remote exception before decoding the reply.
 */
package connection.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SamsungPayService extends IInterface {
   Status sendRequest(PartnerInfo partnerInfo) throws RemoteException;

   public abstract static  class Stub extends Binder implements SamsungPayService {
      public static final int transactionCode = 0;

      /**
       * Wraps a remote IBinder, and every call is marshalled into Parcels and sent over that
       * binder.
       */
      public static class Proxy implements SamsungPayService {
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
            // Both Parcels come from the pool and are recycled in the finally block, whether the
            // call returns or throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            Status result;
            try {
               String descriptor = "com.samsung.android.sdk.samsungpay.v2.ISSamsungPay";
               // The token comes first so the receiving side can check the caller is speaking this
               // descriptor.
               data.writeInterfaceToken(descriptor);
               // A 1 tells the reader that serviceId and the bundle follow, in
               // PartnerInfo.writeToParcel order, while a 0 stands for a null argument with
               // nothing after it.
               if (partnerInfo != null) {
                  data.writeInt(1);
                  data.writeString(partnerInfo.serviceId);
                  data.writeBundle(partnerInfo.data);
               } else {
                  data.writeInt(0);
               }

               IBinder remoteBinder = this.remote;
               // The first call code with flags 0 is a blocking call that waits for the reply.
               int code = IBinder.FIRST_CALL_TRANSACTION;
               if (!remoteBinder.transact(code, data, reply, 0)) {
                  int unused = Stub.transactionCode;
               }
               // A failure the service recorded in the reply is thrown here before any Status
               // bytes are read.
               reply.readException();
               // A zero marker means the service sent no Status, so null is returned.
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
