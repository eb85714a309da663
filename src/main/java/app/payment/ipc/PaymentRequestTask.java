/*
 * Runs once the payment service connection is ready and starts an in-app payment on the remote
 * manager. It takes the request from the service call and makes sure the partner info carries a
 * bundle. It then wraps the call, and the listener when one is given, in PaymentManager inner
 * objects so that results flow back through that manager.
 */
package app.payment.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import connection.stub.PartnerInfo;
import connection.stub.ServiceCall;
import app.wallet.sdk.client.service.connection.common.CardInfo2;
import app.wallet.sdk.client.service.connection.common.PaymentCallback;

public final class PaymentRequestTask implements ServiceCall.ReadyCallback {

  public final PaymentManager manager;
  public final CardInfo2[] cards;
  public final PaymentCallback listener;

  public PaymentRequestTask(PaymentManager manager, CardInfo2[] cards, PaymentCallback listener) {
    this.manager = manager;
    this.cards = cards;
    this.listener = listener;
  }

  @Override
  public void execute(IInterface iInterface, ServiceCall serviceCall) throws RemoteException {
    PaymentManager manager = this.manager;
    CardInfo2[] cards = this.cards;
    PaymentCallback listener = this.listener;
    // Both casts assume the bound interface is a SpayPaymentManager and the call's request is a
    // PaymentRequest; anything else throws ClassCastException.
    SpayPaymentManager paymentManager = (SpayPaymentManager) iInterface;
    PaymentRequest request = (PaymentRequest) serviceCall.request;
    PartnerInfo partnerInfo = manager.partnerInfo;
    // The empty bundle is stored on the manager's shared partnerInfo, so the change persists
    // across later calls.
    if (partnerInfo.data == null) {
      partnerInfo.data = new Bundle();
    }
    PaymentManager.ServiceCallSubscriber subscriber = manager.new ServiceCallSubscriber(serviceCall);
    Log.d("SPAYSDK:PaymentManager", manager.partnerInfo.toString());
    // A null listener yields a null wrapper, which the proxy writes as a null binder.
    PaymentManager.PaymentCallbackWrapper callbackWrapper = listener != null ? manager.new PaymentCallbackWrapper(listener) : null;
    paymentManager.startInAppPay(manager.partnerInfo, subscriber, request, cards, callbackWrapper);
  }
}
