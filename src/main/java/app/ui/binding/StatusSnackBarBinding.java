/*
 * Binds four loose values to a status snack bar: an image URL for the icon, two texts, and a count
 * handed to the second label's left drawable. Each value is set through setVariable, which stores
 * it, sets its own dirty bit and requests a rebind. executeBindings then updates only the views
 * whose bit, or the full-invalidation bit, is set. Nothing is observed, so a new value reaches the
 * views only when it is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

import app.core.binding.ViewBindingAdaptersKt;

public class StatusSnackBarBinding extends DetailTextBinding {

    /**
     * Bit 1 is the first text, 2 the third text, 4 the second text, 8 the count and 16 a full
     * invalidation; masks 17, 18, 20 and 24 pair each value with bit 16.
     */
    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Slots 4 to 6 are the two guidelines and the status image, found by id and never updated
        // here; slots 1 to 3 are the icon and the two labels set below.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.imageStatusMessagingSnackBar, 6);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public StatusSnackBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding by index.
    private StatusSnackBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (Guideline) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
                );
        dirtyFlags = -1;

        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);

        setRootTag( root );
        // invalidateAll replaces the -1 with bit 16, so the first pass sets every view from
        // whatever values are stored.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String firstText = this.mFirstText;
        String string = null;
        String thirdText = this.mThirdText;
        String secondText = this.mSecondText;

        boolean defined = false;
        int visible = 0;
        Integer count = this.mCount;

        if ((dirtyFlags & 17L) != 0) {

            // A null URL becomes an empty string, so the icon helper always gets a non-null string
            // along with the same placeholder drawable for both of its drawable arguments.
            boolean def = firstText != null;
            defined = def;

            if ((dirtyFlags & 17L) != 0) {

                if(defined) dirtyFlags |= 64L;
                else dirtyFlags |= 32L;
            }
        }
        if ((dirtyFlags & 18L) != 0) {

            // The third text feeds firstLabel; a null text hides that label with GONE, and any
            // non-null text, even an empty one, shows it.
            boolean textNull = thirdText == null;

            int i = textNull ? View.GONE : View.VISIBLE;

            visible = i;

            if ((dirtyFlags & 18L) != 0) {

                if(textNull) dirtyFlags |= 256L;
                else dirtyFlags |= 128L;
            }
        }
        int safeUnbox = 0;

        if ((dirtyFlags & 24L) != 0) {

            // A null count unboxes to 0, and that 0 is passed to setDrawableLeft unchanged.
            safeUnbox = ViewDataBinding.safeUnbox( count );
        }
        if ((dirtyFlags & 17L) != 0) {

            string = defined ? firstText : "";
        }
        if ((dirtyFlags & 17L) != 0) {

            ViewBindingAdaptersKt.setImageUrl( this.iconView, string, AppCompatResources.getDrawable( this.iconView.getContext(), R.drawable.ic_placeholder ), AppCompatResources.getDrawable( this.iconView.getContext(), R.drawable.ic_placeholder ) );
        }
        if ((dirtyFlags & 18L) != 0) {

            TextViewBindingAdapter.setText( this.firstLabel, thirdText );
            this.firstLabel.setVisibility( visible);
        }
        if ((dirtyFlags & 20L) != 0) {

            // secondLabel is never hidden; a null secondText goes straight to setText.
            TextViewBindingAdapter.setText( this.secondLabel, secondText );
        }
        if ((dirtyFlags & 24L) != 0) {

            ViewBindingAdaptersKt.setDrawableLeft( this.secondLabel, safeUnbox );
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Each branch writes its field directly instead of going through a setter, so it sets the
        // matching bit itself; 61, 157, 160 and 158 are the ids of the first text, third text,
        // second text and count.
        if ( 61 == variableId) {
            this.mFirstText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged( 61 );
            super.requestRebind();
        }
        else if ( 157 == variableId) {
            this.mThirdText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged( 157 );
            super.requestRebind();
        }
        else if ( 160 == variableId) {
            this.mSecondText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged( 160 );
            super.requestRebind();
        }
        else if ( 158 == variableId) {
            this.mCount = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged( 158 );
            super.requestRebind();
        }
        else variableSet = false;

        return variableSet;
    }

}
