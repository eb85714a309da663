/*
 * Converts a raw binder into the payment-manager interface, choosing between a local object and a
 * marshalling Proxy.
 */
package app.payment.ipc;

import android.os.IBinder;
import android.os.IInterface;

import connection.stub.StubBase;

public final class PaymentManagerFactory implements StubBase.BinderConverter {

  public static final PaymentManagerFactory INSTANCE = new PaymentManagerFactory();

  @Override
  public final IInterface toStub(IBinder binder) {
    // The value is read but not used.
    int defaultFlags = SpayPaymentManager.Stub.DEFAULT_FLAGS;
    // queryLocalInterface returns the local object only when the binder lives in this process
    // under a matching descriptor; otherwise it returns null, which selects the Proxy.
    IInterface sISpayPaymentManager = binder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
    return sISpayPaymentManager != null && sISpayPaymentManager instanceof SpayPaymentManager ? (SpayPaymentManager) sISpayPaymentManager : new SpayPaymentManager.Stub.Proxy(binder);
  }
}
