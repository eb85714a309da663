/*
 * Click handler for one carousel item: it reports the clicked view, the bound position and the
 * carousel at that position to the adapter's click callback.
 */
package app.home.fragment;

import android.view.View;

import kotlin.jvm.functions.Function3;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final CarouselAdapter adapter;
    public final int position;

    public AdapterItemClickListener(CarouselAdapter carouselAdapter, int i) {
        this.adapter = carouselAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CarouselAdapter carouselAdapter = this.adapter;
        int position = this.position;
        Function3 onItemClickListener = carouselAdapter.getOnCarouselClicked();
        // With no callback set the click is ignored; the position used is the one captured at
        // construction.
        if (onItemClickListener != null) {
            onItemClickListener.invoke(view, position, carouselAdapter.getCarousels().get(position));
        }
    }
}
