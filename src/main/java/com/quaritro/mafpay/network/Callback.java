package com.quaritro.mafpay.network;

import com.quaritro.mafpay.data.exception.MafPayError;

/** Result of a MafPay call: onSuccess with the result, or onError with the error. */
public interface Callback<T> {

    void onSuccess(T result);

    void onError(MafPayError error);
}
