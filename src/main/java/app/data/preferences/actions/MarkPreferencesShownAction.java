/*
 * An RxJava Action that, each time it runs, writes a debug line through Timber and then calls
 * setShown(true) on the preferences manager it was given.
 */
package app.data.preferences.actions;

import com.dranotix.core.sharedpreferences.AppPreferencesManager;


import io.reactivex.functions.Action;

public final class MarkPreferencesShownAction implements Action {
   public final AppPreferencesManager preferencesManager;

   public MarkPreferencesShownAction(AppPreferencesManager preferencesManager) {
      super();
      this.preferencesManager = preferencesManager;
   }

   @Override
   public final void run() {
      AppPreferencesManager preferencesManager = this.preferencesManager;
      // An empty argument array, because the log message has no format placeholders to fill.
      Object[] args = new Object[0];
      timber.log.Timber.d("markPreferencesAsShown: shown for the logged in user", args);
      preferencesManager.setShown(true);
   }
}
