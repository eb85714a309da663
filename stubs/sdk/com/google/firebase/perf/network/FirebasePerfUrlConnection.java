// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance SDK,
// not on Maven Central): no tracing, the connection is handed back as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static java.io.InputStream openStream(java.net.URL url) throws IOException {
        return url.openStream();
    }
}
