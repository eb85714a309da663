package i.i.b.d;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The environment the SDK talks to. */
public enum a { PRODUCTION, STAGING }
