/*
 * Card request that puts CARD_TYPE TRANSIT into its extras, whichever constructor is used.
 */
package wallet.model.card;

import android.os.Bundle;

import connection.stub.BaseCardRequest;

public class TransitCardRequest extends CardRequest {


    public TransitCardRequest() {
        // If extras is null, a new Bundle is created first so the tag can be stored.
        if (extras == null)
            extras = new Bundle();
        extras.putString("CARD_TYPE", "TRANSIT");
    }

    public TransitCardRequest(String operatorCode,
                              String reference,
                              BaseCardRequest.Options actions,
                              Bundle data) {
        super(operatorCode,
                reference,
                actions,
                data);
        // The same null guard runs after the four-argument super call.
        if (extras == null)
            extras = new Bundle();
        extras.putString("CARD_TYPE", "TRANSIT");
    }


}
