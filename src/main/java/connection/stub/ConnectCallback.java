/*
 * Receives the outcome of a stub connection: the typed stub, or the failure info.
 */
package connection.stub;

public interface ConnectCallback {
    void onConnected(Object stub);

    void onConnectFailed(Payload.ConnectionInfo connectionInfo);
}
