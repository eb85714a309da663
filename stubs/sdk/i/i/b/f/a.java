package i.i.b.f;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The init listener. */
public interface a {
    void onValidated(i.i.b.e.c_2 validateResponse, String serverJWT);

    void onSetupCompleted(String sessionId);
}
