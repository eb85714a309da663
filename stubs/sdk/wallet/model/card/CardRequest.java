// Stand-in for the Samsung Pay wallet SDK's card request (served by no registry), which the first
// commit's TransitCardRequest extends: the card's operator, its reference, the actions allowed on
// it and its extras.
package wallet.model.card;

import android.os.Bundle;

import connection.stub.BaseCardRequest;

public class CardRequest extends BaseCardRequest {
    public String reference;
    public BaseCardRequest.Options actions;

    public CardRequest() {
    }

    public CardRequest(String operatorCode, String reference, BaseCardRequest.Options actions, Bundle data) {
        super(operatorCode, data);
        this.reference = reference;
        this.actions = actions;
    }
}
