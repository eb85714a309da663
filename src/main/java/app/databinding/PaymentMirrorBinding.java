/*
 * Holds the views of a payment layout (a container, a logo, three MirrorView slots and three
 * labels) plus bindable values: a CardBrand and Boolean flags named for showing each mirror and a
 * total. The class is abstract, so a concrete subclass supplies the binding logic that reads these
 * fields. The constructor passes the binding bookkeeping to ViewDataBinding and keeps typed
 * references to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pay.sdk.core.payment.card.model.CardBrand;

import com.quaritro.mafpay.views.MirrorView;

public abstract class PaymentMirrorBinding extends ViewDataBinding {
    @Bindable
    public CardBrand mPaymentMethod;
    /**
     * The flags are boxed Booleans, so each can be null as well as true or false.
     */
    @Bindable
    public Boolean mShowSecondMirror;
    @Bindable
    public Boolean mShowTotal;
    @Bindable
    public Boolean mShowFirstMirror;
    @Bindable
    public Boolean mShowThirdMirror;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final MirrorView mirrorOne;
    @NonNull
    public final MirrorView mirrorTwo;
    @NonNull
    public final MirrorView mirrorThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    /**
     * The two Guideline arguments are accepted but not kept as fields. Only the container, the
     * logo, the three mirrors and the three labels are stored.
     */
    public PaymentMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Guideline guideline, Guideline guideline2, ImageView logo, MirrorView mirrorOne, MirrorView mirrorTwo, MirrorView mirrorThree, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.logo = logo;
        this.mirrorOne = mirrorOne;
        this.mirrorTwo = mirrorTwo;
        this.mirrorThree = mirrorThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
