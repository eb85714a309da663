/*
 * Sends a view click to the held activity's onBackPressed, so any view given this listener acts
 * like the back action for that activity.
 */
package app.core2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public BackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppCompatActivity appCompatActivity = this.activity;
        // A null activity throws NullPointerException here, before any back handling runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatActivity, "$this_initToolbar");
        appCompatActivity.onBackPressed();
    }
}
