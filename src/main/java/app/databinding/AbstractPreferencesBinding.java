/*
 * Abstract binding for a preferences screen with a done button, progress bar, recycler list, two
 * message texts and an included toolbar; only the toolbar binding is kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPreferencesBinding extends ViewDataBinding {
    /**
     * Nested binding of the included toolbar; PreferencesBinding registers it as contained so it
     * rebinds with this one.
     */
    @NonNull
    public final ToolbarTextBinding toolbarBinding;
    public AbstractPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonDone
        , android.widget.ProgressBar progressPreferences
        , com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView recyclerPreferences
        , android.widget.TextView textPreferencesMsg1
        , android.widget.TextView textPreferencesMsg2
        , ToolbarTextBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
    }
}
