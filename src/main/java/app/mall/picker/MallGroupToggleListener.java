/*
 * Click handler for a country row in the mall picker that flips the row's expanded flag and then
 * animates the row to match. Opening animates a height from 1 up to the nested mall list's
 * measured height through ItemHeightAnimator. Closing animates from the list's current height down
 * to 0 through ItemHeightAnimatorAlt. The chevron rotates to 270 degrees when open and 90 when
 * closed.
 */
package app.mall.picker;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public final class MallGroupToggleListener implements View.OnClickListener {
    public final CountryListAdapter.CountryItem countryItem;
    public final View itemView;

    public MallGroupToggleListener(CountryListAdapter.CountryItem countryItem, View itemView) {
        this.countryItem = countryItem;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the expanded state, then animate the mall list open or closed.
        countryItem.setExpanded(!countryItem.getExpanded());
        if (countryItem.getExpanded()) {
            ((RecyclerView) itemView.findViewById(R.id.recyclerMalls)).measure(-1, -2);
            ValueAnimator animator = ValueAnimator.ofInt(1,
                    ((RecyclerView) itemView.findViewById(R.id.recyclerMalls)).getMeasuredHeight());
            animator.addUpdateListener(new ItemHeightAnimator(itemView));
            animator.start();
            ((ImageView) itemView.findViewById(R.id.imageChevron)).animate().rotation(270.0F);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(((RecyclerView) itemView.findViewById(R.id.recyclerMalls)).getHeight(),
                    0);
            animator.addUpdateListener(new ItemHeightAnimatorAlt(itemView));
            animator.start();
            ((ImageView) itemView.findViewById(R.id.imageChevron)).animate().rotation(90.0F);
        }
    }
}
