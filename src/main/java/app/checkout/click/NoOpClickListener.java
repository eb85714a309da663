package app.checkout.click;

import android.view.View;

/**
 * No Operation Click Listener
 *
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared stateless instance for places that need a listener but should ignore taps.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
