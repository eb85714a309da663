/*
 * Abstract data-binding base for a card layout, holding its frame, logo, three labels and three
 * mirror views, plus five bindable inputs. A concrete subclass implements the setters and turns
 * those inputs into view state; the payment card binding feeds four of them from its own flags on
 * every rebind pass that touches them.
 */
package app.payment.card.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quaritro.mafpay.views.MirrorView;

import app.pay.sdk.core.payment.card.model.CardBrand;

public abstract class LayoutCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    /**
     * Bindable flags are nullable Booleans; null is a legal value and is passed straight through
     * from the parent binding.
     */
    @Bindable
    public Boolean isActive;

    @Bindable
    public Boolean isDisabled;

    @Bindable
    public Boolean isHighlighted;

    @Bindable
    public Boolean isSelected;

    @NonNull
    public final TextView labelBottom;

    @NonNull
    public final TextView labelMiddle;
    @NonNull
    public final TextView labelTop;

    @NonNull
    public final ImageView logoView;
    @NonNull
    public final MirrorView mirrorBottom;

    @NonNull
    public final MirrorView mirrorMiddle;

    @NonNull
    public final MirrorView mirrorTop;
    @Bindable
    public CardBrand model;

    public LayoutCardBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, Guideline guideline, Guideline secondGuideline, ImageView imageView, MirrorView topMirrorView, MirrorView middleMirrorView, MirrorView bottomMirrorView, TextView topTextView, TextView middleTextView, TextView bottomTextView) {
        // localFieldCount tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(obj, view, localFieldCount);
        this.frame = frameLayout;
        this.logoView = imageView;
        this.mirrorTop = topMirrorView;
        this.mirrorMiddle = middleMirrorView;
        this.mirrorBottom = bottomMirrorView;
        this.labelTop = topTextView;
        this.labelMiddle = middleTextView;
        this.labelBottom = bottomTextView;
    }

    /**
     * The parent payment binding calls setActive with its card-holder-valid flag, setDisabled with
     * isValid, setHighlighted with isSaveEnabled and setSelected with isFocused, each only when
     * that input or the whole binding is dirty.
     */
    public abstract void setActive(@Nullable Boolean bool);

    public abstract void setDisabled(@Nullable Boolean bool);

    public abstract void setHighlighted(@Nullable Boolean bool);

    public abstract void setModel(@Nullable CardBrand cardBrand2);

    public abstract void setSelected(@Nullable Boolean bool);
}
