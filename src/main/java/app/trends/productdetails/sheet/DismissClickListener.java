/*
 * Click handler that closes the product details sheet through its dismiss method and ignores the
 * clicked view.
 */
package app.trends.productdetails.sheet;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TrendsProductDetailsSheet sheet;

    public DismissClickListener(TrendsProductDetailsSheet trendsProductDetailsSheet) {
        this.sheet = trendsProductDetailsSheet;
    }

    @Override
    public final void onClick(View it) {
        this.sheet.dismiss();
    }
}
