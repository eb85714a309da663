/*
 * Card request that passes null for both base-class constructor arguments.
 */
package wallet.model.card;

import connection.stub.BaseCardRequest;

public final class DefaultCardRequest extends BaseCardRequest {
    protected DefaultCardRequest() {
        super(null,
                null);
    }
}
