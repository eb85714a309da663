/*
 * Builds the home page adapter for the fragment and attaches it, with a vertical linear layout
 * manager, to the fragment's home recycler view, then runs a completion callback. Each step skips
 * itself when the context or view it needs is missing.
 */
package app.home.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import kotlin.jvm.functions.Function0;

public final class SetupRecyclerRunnable implements Runnable {
    public final HomeFragment fragment;
    public final Function0 callback;

    public SetupRecyclerRunnable(HomeFragment homeFragment, Function0 function0) {
        this.fragment = homeFragment;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        Function0 callback = this.callback;
        Context context = homeFragment.getContext();
        RecyclerView layoutTarget = null;
        // Without a context the fragment's adapter field is set to null rather than left as it
        // was.
        homeFragment.adapter = context != null ? new HomePageAdapter(context, homeFragment) : null;
        View rootView = homeFragment.getView();
        RecyclerView adapterTarget;
        if (rootView != null) {
            adapterTarget = (RecyclerView) rootView.findViewById(R.id.recyclerHome);
        } else {
            adapterTarget = null;
        }
        // If the view exists but the context did not, the recycler receives a null adapter.
        if (adapterTarget != null) {
            adapterTarget.setAdapter(homeFragment.adapter);
        }
        View currentView = homeFragment.getView();
        if (currentView != null) {
            layoutTarget = (RecyclerView) currentView.findViewById(R.id.recyclerHome);
        }
        if (layoutTarget != null) {
            layoutTarget.setLayoutManager(new LinearLayoutManager(homeFragment.getContext()));
        }
        // The callback runs even when no view or context was found and nothing was set up.
        callback.invoke();
    }
}
