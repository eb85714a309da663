/*
 * A local Binder object registered under a fixed interface descriptor. It answers the descriptor
 * query itself and leaves every other transaction code to Binder's default handling.
 */
package connection.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeathDetectorStub extends Binder implements IInterface {
   public DeathDetectorStub() {
      // Registering itself as the local interface lets queryLocalInterface with this descriptor
      // return this object inside the same process.
      this.attachInterface(this, "com.samsung.android.sdk.samsungpay.v2.ISPartnerAppDeathDetector");
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != INTERFACE_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      } else {
         // A caller can compare this reply with the descriptor it expects.
         reply.writeString("com.samsung.android.sdk.samsungpay.v2.ISPartnerAppDeathDetector");
         return true;
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
