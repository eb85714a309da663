/*
 * Builds a display string for a card's expiry by joining its month and year with a slash, month
 * first.
 */
package app.payment;

import app.shared.feature.commons.payment.model.result.ParcelableCardResult;

public final class PathFormatter {

    public static final String format(ParcelableCardResult parcelableCardResult) {
        return parcelableCardResult.getExpiryMonth() + "/" + parcelableCardResult.getExpiryYear();
    }

}
