/*
 * Binds a screen with a toolbar, two lists, start and end containers and two labels. It carries a
 * SizeGuideViewModel as its bindable variable, set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.product.sizeguide.SizeGuideViewModel;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final RecyclerView firstRecyclerView;

    /**
     * Nullable; setViewModel is the only declared way to set it, and a concrete subclass
     * implements it.
     */
    @Nullable
    @Bindable
    public SizeGuideViewModel mViewModel;

    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final MafToolbar toolbar;

    @NonNull
    public final MaterialTextView secondLabel;

    public RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, Guideline guideline, Guideline guideline2,
                                      FrameLayout startContainer, FrameLayout endContainer, MaterialTextView firstLabel,
                                      MaterialTextView secondLabel, AppCompatTextView label, MafToolbar toolbar) {
        // Seven of the ten view arguments are kept; the two guidelines and the AppCompatTextView
        // label are not. firstLabel and secondLabel are adjacent and share a type, so swapping
        // them in a call compiles and silently exchanges the two texts. The same holds for the two
        // lists.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SizeGuideViewModel viewModel);
}
