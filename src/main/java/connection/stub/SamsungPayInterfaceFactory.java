/*
 * Turns a raw IBinder into a SamsungPayService by reusing the local object when the binder lives
 * in this process, otherwise wrapping it in a proxy that marshals each call.
 */
package connection.stub;

import android.os.IBinder;
import android.os.IInterface;

public final class SamsungPayInterfaceFactory implements StubBase.BinderConverter {
   /**
    * One shared instance is enough because the class keeps no state.
    */
   public static final SamsungPayInterfaceFactory INSTANCE = new SamsungPayInterfaceFactory();

   @Override
   public final IInterface toStub(IBinder binder) {
      int unused = SamsungPayService.Stub.transactionCode;
      IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
      // The instanceof check stops a local object of another type under this descriptor from being
      // cast.
      return iInterface == null || !(iInterface instanceof SamsungPayService)
              ? new SamsungPayService.Stub.Proxy(binder)
              : (SamsungPayService)iInterface;
   }
}
