/*
 * Runs after preferences are saved. It records the save in app preferences, copies the selected
 * ids into the shared AppState preferences, logs how many were selected, and then closes the
 * screen through the presenter's view.
 */
package app.settings.ui;

import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.landerel.maf.data.usecases.preferences.Preferences;
import com.landerel.maf.data.usecases.preferences.SubCategory;
import com.landerel.maf.screens.preferences.PreferencesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import app.injection.AppState;
import app.util.MiscHelpersKt;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SavePreferencesAction implements Action {
    public final PreferencesPresenterImpl presenter;
    public final List selectedIds;

    public SavePreferencesAction(PreferencesPresenterImpl preferencesPresenterImpl, List list) {
        this.presenter = preferencesPresenterImpl;
        this.selectedIds = list;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        PreferencesPresenterImpl preferencesPresenterImpl = this.presenter;
        List<String> list = this.selectedIds;
        Intrinsics.checkNotNullParameter(preferencesPresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(list, "$selectedPreferencesIdsList");
        AppPreferencesManager appPreferencesManager = preferencesPresenterImpl.getAppPreferencesManager();
        Intrinsics.checkNotNullParameter(appPreferencesManager, "appPreferencesManager");
        // The flag is set before the in-memory update, so it is stored even when AppState holds no
        // preferences.
        appPreferencesManager.setPreferencesSaved(true);
        AppState selectedPreferences = AppState.INSTANCE;
        Intrinsics.checkNotNullParameter(list, "selectedPreferencesIdsList");
        Preferences preferences = selectedPreferences.getPreferences();
        // With no cached preferences, the count and the selections are skipped, but the log line
        // and the view calls still run.
        if (preferences != null) {
            // The count is the list size, so a duplicated id is counted each time it appears.
            preferences.setSelectedPreferencesCount(list.size());
            List<SubCategory> subCategories = preferences.getSubCategories();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subCategories, 10));
            for (SubCategory subCategory : subCategories) {
                // A subcategory ends up selected exactly when its id is in the list. For example,
                // ids [a, c] over subcategories a, b, c select a and c, clear b, and set the count
                // to 2.
                subCategory.setSelected(list.contains(subCategory.getId()));
                arrayList.add(Unit.INSTANCE);
            }
        }
        Timber.Tree tag = Timber.tag("SelectedPreferences");
        StringBuilder newBuilderWithString = MiscHelpersKt.newBuilderWithString("save preferences ");
        newBuilderWithString.append(list.size());
        tag.d(newBuilderWithString.toString());
        // The calls run in this order: report the save, hide the progress indicator, then finish
        // the screen.
        preferencesPresenterImpl.getView().onPreferencesSaved();
        preferencesPresenterImpl.getView().hideProgress();
        preferencesPresenterImpl.getView().finish();
    }
}
