// Stand-in for the messaging SDK's (Braze) internal push-registration store, copied under this
// short name: a(token) keeps the push token the device was registered with.
package app.core;

public class f4 {
    public String token;

    public void a(String pushToken) {
        token = pushToken;
    }
}
