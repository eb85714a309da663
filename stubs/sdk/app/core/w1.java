// Stand-in for the messaging SDK's (Braze) internal request to the SDK's server, copied under this
// short name: where it goes and what it carries: a user-state update (c()), device information
// (d()), a batch of events (e()), user attributes (f()) and the SDK's integrations (i()).
package app.core;

import com.braze.enums.BrazeSdkMetadata;

import java.util.EnumSet;

public class w1 implements ApiRequest, NetworkRequest, BrazeConfigStore {
    public final String path;
    public u3 state;
    public v3 device;
    public k_2 events;
    public h0 user;
    public EnumSet<BrazeSdkMetadata> metadata;

    public w1(String path) {
        this.path = path;
    }

    public u3 c() {
        return state;
    }

    public v3 d() {
        return device;
    }

    public k_2 e() {
        return events;
    }

    public h0 f() {
        return user;
    }

    public EnumSet<BrazeSdkMetadata> i() {
        return metadata;
    }
}
