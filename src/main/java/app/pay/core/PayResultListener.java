/*
 * Reports a payment outcome: success, cancel, or an error carrying a BinancePayException.
 */
package app.pay.core;

public interface PayResultListener {

    void onSuccess();

    void onCancel();

    void onError(com.binance.android.binancepay.api.BinancePayException exception);
}
