// Stand-in for the 3-D Secure SDK's (Cardinal) core singleton, which the copied app/transport/config/SdkConfig takes
// when it is built; the SDK is not served, and its callers read no member of it.
package app.core;

public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}
