package app.payment;

import app.payment.result.ParcelableCardResult;

public final class PathFormatter {

    /**
     * Joins first and second with a slash, e.g. 12 and 25 give "12/25".
     */
    public static final String format(ParcelableCardResult parcelableCardResult) {
        return parcelableCardResult.first + "/" + parcelableCardResult.second;
    }

}
