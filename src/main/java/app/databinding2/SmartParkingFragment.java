/*
 * Abstract data-binding base for the SHARE points card: it holds the ten views its subclass passes
 * in and four string variables, amount, SHARE id, title and points, each written through an
 * abstract setter the subclass implements. Unlike the other bases here, its constructor and
 * variable fields are public, so code outside the package can read mAmount and the others directly
 * or subclass it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of layout_share_points (the SHARE points card of SharePointsView): the points and their
 * value, the member's SHARE id and the card's action button.
 */
public abstract class SmartParkingFragment extends ViewDataBinding {

    @NonNull
    public final MafPrimaryButton buttonContinue;
    @NonNull
    public final MafPrimaryButton buttonViewShareId;
    @NonNull
    public final ImageView imageShareLogo;
    @NonNull
    public final FlexboxLayout layoutTags;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView pointsTitle;
    @NonNull
    public final TextView textPoints;
    @NonNull
    public final TextView shareDescription;
    @NonNull
    public final TextView textShareId;
    @NonNull
    public final TextView shareIdLabel;

    @Bindable
    public String mAmount;
    @Bindable
    public String mShareId;
    @Bindable
    public String mTitle;
    @Bindable
    public String mPoints;

    /**
     * Views arrive positionally after localFieldCount, the two MafPrimaryButtons first and
     * shareIdLabel last, and all ten are kept as given.
     */
    public SmartParkingFragment(Object bindingComponent, View root, int localFieldCount, MafPrimaryButton buttonContinue,
            MafPrimaryButton buttonViewShareId, ImageView imageShareLogo, FlexboxLayout layoutTags, TextView textAmount,
            TextView pointsTitle, TextView textPoints, TextView shareDescription, TextView textShareId, TextView shareIdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContinue = buttonContinue;
        this.buttonViewShareId = buttonViewShareId;
        this.imageShareLogo = imageShareLogo;
        this.layoutTags = layoutTags;
        this.textAmount = textAmount;
        this.pointsTitle = pointsTitle;
        this.textPoints = textPoints;
        this.shareDescription = shareDescription;
        this.textShareId = textShareId;
        this.shareIdLabel = shareIdLabel;
    }

    public abstract void setAmount(@Nullable String amount);

    public abstract void setShareId(@Nullable String shareId);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPoints(@Nullable String points);
}
