/*
 * Declares the remote payment-manager interface and a client-side Proxy that sends each call over
 * the binder. Each proxy method writes the interface token first. It then writes the arguments in
 * a fixed order, putting an int flag of 1 or 0 before each nullable object. The call is made with
 * a fixed transaction code, any exception reported in the reply is rethrown, and both parcels are
 * recycled.
 */
package app.payment.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import connection.stub.PartnerInfo;
import app.wallet.sdk.client.service.connection.common.CardInfo2;
import app.wallet.sdk.client.service.connection.common.PaymentCallbackBinder;
import sheet.control.ControlSheet;

public interface SpayPaymentManager extends IInterface {

  void startInAppPay(PartnerInfo partnerInfo, CardsSubscriber cardsSubscriber, PaymentRequest paymentRequest, CardInfo2[] cardInfoArr, PaymentCallbackBinder paymentCallbackBinder) throws RemoteException;

  int updateTransactionDetails(ControlSheet controlSheet) throws RemoteException;

  abstract class Stub extends Binder implements SpayPaymentManager {
    public static final int DEFAULT_FLAGS = 0;

    public static class Proxy implements SpayPaymentManager {
      public IBinder remote;

      public Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public void startInAppPay(PartnerInfo partnerInfo, CardsSubscriber cardsSubscriber, PaymentRequest paymentRequest, CardInfo2[] cardInfoArr, PaymentCallbackBinder paymentCallbackBinder) throws RemoteException {
        Parcel instance = Parcel.obtain();
        Parcel instance2 = Parcel.obtain();
        try {
          // The receiving side checks this descriptor before it reads any argument.
          instance.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
          // A 1 is followed by serviceId and then data; a null partner info is written as a single
          // 0. The receiver must read in this exact order.
          if (partnerInfo != null) {
            instance.writeInt(1);
            instance.writeString(partnerInfo.serviceId);
            instance.writeBundle(partnerInfo.data);
          } else {
            instance.writeInt(0);
          }
          // The cast requires a CardsSubscriber.Stub, which is written as a binder reference
          // rather than copied data.
          instance.writeStrongBinder((CardsSubscriber.Stub) cardsSubscriber);
          if (paymentRequest != null) {
            instance.writeInt(1);
            paymentRequest.writeToParcel(instance, 0);
          } else {
            instance.writeInt(0);
          }
          // writeTypedArray records the length and each element; a null array is also encoded, so
          // the field layout stays the same.
          instance.writeTypedArray(cardInfoArr, 0);
          instance.writeStrongBinder(paymentCallbackBinder != null ? (PaymentCallbackBinder.Stub) paymentCallbackBinder : null);
          // Flags 0 make this a blocking two-way call, so the reply parcel is filled before
          // transact returns.
          if (!this.remote.transact(8, instance, instance2, 0)) {
            // The value is read but not used.
            int defaultFlags = SpayPaymentManager.Stub.DEFAULT_FLAGS;
          }
          // readException rethrows any exception the remote side wrote into the reply before any
          // result is read.
          instance2.readException();
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          instance2.recycle();
          instance.recycle();
        }
      }

      public int updateTransactionDetails(ControlSheet controlSheet) throws RemoteException {
        Parcel instance = Parcel.obtain();
        Parcel instance2 = Parcel.obtain();
        try {
          instance.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
          if (controlSheet != null) {
            instance.writeInt(1);
            // Only the sheet's controls list is sent; a null sheet becomes a single 0.
            instance.writeTypedList(controlSheet.controls);
          } else {
            instance.writeInt(0);
          }
          if (!this.remote.transact(9, instance, instance2, 0)) {
            // The value is read but not used.
            int defaultFlags = SpayPaymentManager.Stub.DEFAULT_FLAGS;
          }
          instance2.readException();
          // The status int follows the exception header; TransactionDetailsUpdater turns -108 and
          // -109 into exceptions.
          return instance2.readInt();
        } finally {
          instance2.recycle();
          instance.recycle();
        }
      }
    }
  }
}
