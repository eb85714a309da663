// Stand-in for the Samsung Pay SDK's payment callback (the SDK is not served): the payment's
// result or failure.
package app.wallet.sdk.client.service.connection.common;

import android.os.Bundle;

public interface PaymentCallback {
    void onSuccess(String response, Bundle extras);

    void onFailure(int errorCode, Bundle errorData);
}
