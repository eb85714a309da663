/*
 * Click handler that pops the navigation back stack of the SubFilterFragment it holds, via the
 * Navigation component's findNavController; the clicked view is ignored.
 */
package app.filter.subfilter;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.melrenex.dynamicsubfilter.SubFilterFragment;

public final class SubFilterClickListener implements View.OnClickListener {
   public final SubFilterFragment fragment;

   public SubFilterClickListener(SubFilterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The boolean from popBackStack, false when nothing could be popped, is discarded, so an
      // empty back stack is silently ignored.
      androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).popBackStack();
   }
}
