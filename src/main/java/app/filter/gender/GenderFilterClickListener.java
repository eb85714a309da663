/*
 * Click handler that calls navigateBack on the GenderFilterFragment it was built with; the clicked
 * view passed to onClick is not used at all.
 */
package app.filter.gender;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.melrenex.genderfilter.GenderFilterFragment;

public final class GenderFilterClickListener implements View.OnClickListener {
   public final GenderFilterFragment fragment;

   public GenderFilterClickListener(GenderFilterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.navigateBack();
   }
}
