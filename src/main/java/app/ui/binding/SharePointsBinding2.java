/*
 * Abstract binding for a points section with views for total points, a redeem block, a purchase
 * block and a share-points component. Its one bindable variable holds an order summary view model.
 * Subclasses implement setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.SharePointsView;

import app.checkout.summary.OrderSummaryViewModel;

public abstract class SharePointsBinding2 extends ViewDataBinding {
    @Bindable
    public OrderSummaryViewModel mModel;
    @NonNull
    public final ImageView iconView;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * at once.
     */
    @NonNull
    public final Group pointsInfoGroup;
    @NonNull
    public final MaterialTextView pointsValueText;
    @NonNull
    public final MaterialTextView purchasePointsActionText;
    @NonNull
    public final MaterialTextView purchasePointsTitleText;
    @NonNull
    public final MaterialTextView redeemPointsActionText;
    @NonNull
    public final MaterialTextView redeemPointsDescriptionText;
    @NonNull
    public final MaterialTextView redeemPointsMessageText;
    @NonNull
    public final MaterialTextView redeemPointsTitleText;
    @NonNull
    public final MaterialTextView redeemPointsValueSubTitle;
    @NonNull
    public final MaterialTextView redeemPointsValueText;
    @NonNull
    public final MaterialTextView yourTotalPointsText;
    @NonNull
    public final SharePointsView sharePointsView;

    /**
     * Of the 24 arguments, the component, root and field count go to ViewDataBinding and 13 views
     * are kept in fields. The guideline, the three separators and four text views (the purchase
     * description, the redeem value suffix and the share-points title and description) are
     * accepted but not stored.
     */
    public SharePointsBinding2(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideline, ImageView iconView1, Group pointsInfoGroup1, MaterialTextView pointsValueText1, MaterialTextView purchasePointsActionText1, MaterialTextView purchasePointsDescriptionText, MaterialTextView purchasePointsTitleText1, MaterialTextView redeemPointsActionText1, MaterialTextView redeemPointsDescriptionText1, MaterialTextView redeemPointsMessageText1, MaterialTextView redeemPointsTitleText1, MaterialTextView redeemPointsValueSubTitle1, MaterialTextView redeemPointsValueSuffixText, MaterialTextView redeemPointsValueText1, MaterialTextView sharePointsDescriptionText, MaterialTextView sharePointsTitleText, MaterialTextView yourTotalPointsText1, View viewSeparator1, View viewSeparator2, View viewSeparator3, SharePointsView sharePointsView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView1;
        this.pointsInfoGroup = pointsInfoGroup1;
        this.pointsValueText = pointsValueText1;
        this.purchasePointsActionText = purchasePointsActionText1;
        this.purchasePointsTitleText = purchasePointsTitleText1;
        this.redeemPointsActionText = redeemPointsActionText1;
        this.redeemPointsDescriptionText = redeemPointsDescriptionText1;
        this.redeemPointsMessageText = redeemPointsMessageText1;
        this.redeemPointsTitleText = redeemPointsTitleText1;
        this.redeemPointsValueSubTitle = redeemPointsValueSubTitle1;
        this.redeemPointsValueText = redeemPointsValueText1;
        this.yourTotalPointsText = yourTotalPointsText1;
        this.sharePointsView = sharePointsView1;
    }

    /**
     * Declared abstract, so each concrete binding supplies how the model is stored and applied to
     * the views.
     */
    public abstract void setModel(@Nullable OrderSummaryViewModel model);
}
