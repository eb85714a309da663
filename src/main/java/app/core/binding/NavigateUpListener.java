/*
 * Adapts a Kotlin Function0 to AppBarConfiguration's up-navigation callback. The function must
 * return a non-null Boolean, because its result is cast and unboxed.
 */
package app.core.binding;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class NavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0 upAction;

    public NavigateUpListener(Function0 upAction) {
        this.upAction = upAction;
    }

    @Override // androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
    public final boolean onNavigateUp() {
        return ((Boolean) this.upAction.invoke()).booleanValue();
    }
}
