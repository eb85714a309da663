/*
 * Finds the header page's background image, title and button by id at construction and exposes
 * them as fields. The binding never writes to them itself. Its rebind methods do nothing, and
 * hasPendingBindings always returns false, so executePendingBindings has no effect and all content
 * must be set directly on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

/**
 * Binding of item_home_moe_header (one page of the home header slider). It has no variables: the
 * slider's adapter sets the image, title and button itself.
 */
public class DiscoverBinding extends ViewDataBinding {

    /**
     * Three ids plus the root give the 4 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.discoverButton, 3);
    }

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button discoverButton;

    public DiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * views[0] is the root. Its tag is cleared before setRootTag tags the root view with this
     * binding.
     */
    private DiscoverBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.backgroundImage = (ImageView) views[1];
        this.titleText = (TextView) views[2];
        this.discoverButton = (Button) views[3];
        ((View) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, because this binding keeps no dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Requests no rebind, as there are no bindings to run.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
