/*
 * Once the service is ready, sends the stored transaction details to the remote manager and turns
 * two returned status codes into exceptions.
 */
package app.payment.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import connection.stub.ServiceCall;
import sheet.control.ControlSheet;

public final class TransactionDetailsUpdater implements ServiceCall.ReadyCallback {

  public final ControlSheet details;

  public TransactionDetailsUpdater(ControlSheet details) {
    this.details = details;
  }

  @Override
  public void execute(IInterface iInterface, ServiceCall call) throws RemoteException {
    // Only -109 and -108 throw IllegalStateException; every other status, including 0 and other
    // negative values, returns quietly.
    switch (((SpayPaymentManager) iInterface).updateTransactionDetails(this.details)) {
      case -109:
        throw new IllegalStateException("Samsung Pay Service is locked by other application.");
      case -108:
        throw new IllegalStateException("You should call startInAppPay() before updateTransactionDetails");
      default:
        return;
    }
  }
}
