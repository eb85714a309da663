package com.cardinalcommerce.a;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. The list of names the device-data step reports; empty here. */
public class setShadowLayer {
    public static final String[] a = new String[0];
}
