/*
 * Base binding for a store detail layout. It carries two bindable variables, a NorleMexActions
 * category and a Store, and exposes the content and footer groups and the logo view so callers can
 * toggle them. The setters are abstract, so the subclass decides how each variable reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;

import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public abstract class AbstractStoreDetailBinding extends ViewDataBinding {

    /**
     * Bound category actions, set through setCategory; null is allowed.
     */
    @Bindable
    public NorleMexActions mCategory;

    @Bindable
    public Store mStore;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group contentGroup;
    
    @NonNull
    public final Group footerGroup;
    
    @NonNull
    public final ImageView logoView;

    public AbstractStoreDetailBinding(
            Object component,
            View root,
            int localFieldCount,
            Group contentGroup,
            Group footerGroup,
            Guideline guidelineFirst,
            Guideline guidelineSecond,
            ImageView logoView,
            View shadowPhoto,
            BaseRecyclerView storePhotos,
            TextView textPhone,
            TextView textTitle,
            View viewSeparator
    ) {
        super(component, root, localFieldCount);
        this.contentGroup = contentGroup;
        this.footerGroup = footerGroup;
        this.logoView = logoView;
    }

    public abstract void setCategory(
            @Nullable NorleMexActions category
    );

    public abstract void setStore(
            @Nullable Store store
    );
}
