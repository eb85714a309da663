/*
 * Holds a search screen's submit button, text input, results list, title, subtitle and toolbar,
 * plus three bindable variables: page size, loading flag and query. The getters return the
 * m-prefixed fields directly. Storing values and refreshing the views is left to a subclass
 * through the abstract setters. All three variables are boxed types, so each getter returns null
 * until a value has been stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton submitButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    public java.lang.Long mPageSize;
    @androidx.databinding.Bindable
    public java.lang.Boolean mLoading;
    @androidx.databinding.Bindable
    public java.lang.String mQuery;

    public SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafPrimaryButton submitButton
        , android.widget.EditText searchInput
        , androidx.recyclerview.widget.RecyclerView resultsList
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
    @Nullable
    public java.lang.Long getPageSize() {
        // The field is public, so writing it directly skips setPageSize and requests no rebind.
        // The same applies to the other two fields.
        return mPageSize;
    }

    @Nullable
    public java.lang.Boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public java.lang.String getQuery() {
        return mQuery;
    }

    public abstract void setPageSize(@Nullable java.lang.Long PageSize);
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
    public abstract void setQuery(@Nullable java.lang.String Query);
}
