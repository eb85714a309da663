/*
 * Abstract binding for a store screen header built from a collapsing app bar, a toolbar with back
 * and phone icons, title texts, a divider and a RecyclerView. It carries no bindable variables; it
 * only keeps typed references to the views handed to its constructor. One reference,
 * navigationButtonCell, is itself the binding of an included layout rather than a plain view. It
 * therefore has its own bind cycle, which StoreHeaderBindingImpl drives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View appBarDivider;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView expandedImage;
    @NonNull
    public final AppCompatImageView imageBackBtn;
    @NonNull
    public final AppCompatImageView imagePhone;
    /**
     * StoreHeaderBindingImpl forwards invalidation, pending checks, the lifecycle owner and
     * execution to this nested binding.
     */
    @NonNull
    public final AvailabilityBindingBase navigationButtonCell;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView obleVioTitle;
    @NonNull
    public final TextView storeTitleExpanded;
    @NonNull
    public final TextView textViewStoreFavorite;
    @NonNull
    public final Toolbar toolbarStore;
    @NonNull
    public final View view1;
    /**
     * Every view argument is stored unchanged, so the parameter order must match the order of the
     * casts in StoreHeaderBindingImpl.
     */
    public StoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View appBarDivider, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView expandedImage, AppCompatImageView imageBackBtn, AppCompatImageView imagePhone, AvailabilityBindingBase navigationButtonCell, RecyclerView recyclerView, TextView obleVioTitle, TextView storeTitleExpanded, TextView textViewStoreFavorite, Toolbar toolbarStore, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarDivider = appBarDivider;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.expandedImage = expandedImage;
        this.imageBackBtn = imageBackBtn;
        this.imagePhone = imagePhone;
        this.navigationButtonCell = navigationButtonCell;
        this.recyclerView = recyclerView;
        this.obleVioTitle = obleVioTitle;
        this.storeTitleExpanded = storeTitleExpanded;
        this.textViewStoreFavorite = textViewStoreFavorite;
        this.toolbarStore = toolbarStore;
        this.view1 = view1;
    }
}
