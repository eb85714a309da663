/*
 * Gives a card detail layout a fixed set of typed view references, from buttons, icons and rows to
 * two lists, a switch and many text views, plus two nested bindings. It also carries a Card and a
 * CheckoutPaymentViewModel as bindable variables. The constructor hands the root view and local
 * field count to ViewDataBinding, then stores each kept view argument in the field of the same
 * name. The two variables are read through plain getters. Setting them is left to abstract setters
 * that a concrete subclass implements, so the subclass decides how a new card or view model
 * reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.SharePointsView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import app.checkout.ui.CheckoutPaymentViewModel;

public abstract class CardDetailBinding extends ViewDataBinding {
    /**
     * Null until a card is stored. getCard returns this field as it is, with no copy or default.
     */
    @Nullable
    @Bindable
    public Card mCard;
    /**
     * Unlike mCard it carries no Nullable mark, yet it starts out null and getViewModel declares a
     * nullable result, so readers must treat it as possibly null.
     */
    @Bindable
    public CheckoutPaymentViewModel mViewModel;
    @NonNull
    public final AppCompatTextView actionLabel;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final MafTextButton primaryButton;
    @NonNull
    public final MafTextButton secondaryButton;
    @NonNull
    public final MafTextButton tertiaryButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MafTextButton footerButton;
    @NonNull
    public final MafToolbar toolbar;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView pointsLabel;
    @NonNull
    public final ConstraintLayout pointsLayout;
    @NonNull
    public final AppCompatImageView pointsIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView infoIcon;
    /**
     * This is a nested binding, not a view, so reach the included layout's views through its own
     * fields rather than looking them up under this root.
     */
    @NonNull
    public final ActionItemBinding contentInclude;
    @NonNull
    public final ConstraintLayout rowOneLayout;
    @NonNull
    public final ConstraintLayout rowTwoLayout;
    @NonNull
    public final ConstraintLayout rowThreeLayout;
    @NonNull
    public final ConstraintLayout rowFourLayout;
    /**
     * Like contentInclude, this is a nested binding; PlaceholderBinding's own fields decide which
     * of its views are reachable.
     */
    @NonNull
    public final PlaceholderBinding footerInclude;
    @NonNull
    public final FrameLayout tabButtonContainer;
    /**
     * firstRadio and secondRadio are separate fields, and nothing in this class keeps only one of
     * them checked.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    /**
     * Two independent lists. This class sets no adapter or layout manager on either, so the owner
     * must attach them before any rows appear.
     */
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    /**
     * Visibility set on a ConstraintLayout Group applies to every view it references, so toggle
     * detailGroup when those views must change together instead of changing each member.
     */
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final SwitchMaterial enableSwitch;
    @NonNull
    public final AppCompatTextView headingLabel;
    @NonNull
    public final MaterialTextView valueOneText;
    @NonNull
    public final MaterialTextView valueTwoText;
    @NonNull
    public final MaterialTextView valueThreeText;
    @NonNull
    public final MaterialTextView valueFourText;
    @NonNull
    public final MaterialTextView captionOneText;
    @NonNull
    public final MaterialTextView captionTwoText;
    @NonNull
    public final AppCompatTextView labelOneText;
    @NonNull
    public final AppCompatTextView labelTwoText;
    @NonNull
    public final TextView plainText;
    @NonNull
    public final AppCompatTextView labelThreeText;
    @NonNull
    public final MaterialTextView noteOneText;
    @NonNull
    public final MaterialTextView noteTwoText;
    @NonNull
    public final MaterialTextView noteThreeText;
    @NonNull
    public final AppCompatTextView captionThreeText;
    @NonNull
    public final MaterialTextView noteFourText;
    @NonNull
    public final AppCompatTextView labelFourText;
    @NonNull
    public final AppCompatTextView labelFiveText;
    @NonNull
    public final AppCompatTextView labelSixText;
    @NonNull
    public final AppCompatTextView labelSevenText;
    @NonNull
    public final SharePointsView firstPointsView;
    @NonNull
    public final SharePointsView secondPointsView;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final FrameLayout badgeContainer;

    /**
     * Arguments are positional and must stay in the caller's order. That includes arguments with
     * no field here, such as labelOne, guideline, the swipeOrder layouts, captionText,
     * extraNoteText, labelZeroText and pointsLine. Many neighbouring arguments share a type.
     * Dropping or moving one can still compile and quietly attach each later field to the wrong
     * view.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatTextView actionLabel, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
                             AppCompatTextView labelOne,
                             FrameLayout leftContainer, MafTextButton primaryButton, MafTextButton secondaryButton,
                             MafTextButton tertiaryButton,
                             ImageView leftIcon, ImageView rightIcon, MaterialButton actionButton,
                             MafTextButton footerButton, MafToolbar toolbar,
                             FrameLayout headerContainer, ConstraintLayout bodyLayout,
                             ConstraintLayout footerLayout,
                             FrameLayout badgeContainer, AppCompatTextView pointsLabel,
                             ConstraintLayout pointsLayout, Guideline guideline,
                             AppCompatImageView pointsIcon, ImageView iconView, ImageView statusIcon, ImageView infoIcon,
                             ActionItemBinding contentInclude,
                             ConstraintLayout rowOneLayout, ConstraintLayout swipeOrderOneLayout, ConstraintLayout rowTwoLayout,
                             ConstraintLayout swipeOrderTwoLayout, ConstraintLayout rowThreeLayout,
                             ConstraintLayout swipeOrderThreeLayout, ConstraintLayout rowFourLayout, PlaceholderBinding footerInclude,
                             FrameLayout tabButtonContainer, RadioButton firstRadio,
                             RadioButton secondRadio, RecyclerView firstList, RecyclerView secondList, Group detailGroup, SwitchMaterial enableSwitch,
                             AppCompatTextView headingLabel, TextView headingRightText, MaterialTextView valueOneText,
                             MaterialTextView valueTwoText, MaterialTextView valueThreeText,
                             MaterialTextView valueFourText, MaterialTextView captionText, MaterialTextView captionOneText,
                             MaterialTextView captionTwoText,
                             AppCompatTextView labelOneText, AppCompatTextView labelTwoText, TextView plainText,
                             AppCompatTextView labelThreeText,
                             MaterialTextView noteOneText, MaterialTextView noteTwoText, MaterialTextView noteThreeText,
                             AppCompatTextView captionThreeText, MaterialTextView extraNoteText,
                             MaterialTextView noteFourText, AppCompatTextView labelZeroText,
                             AppCompatTextView labelFourText, AppCompatTextView labelFiveText, AppCompatTextView labelSixText,
                             AppCompatTextView labelSevenText,
                             SharePointsView firstPointsView, View pointsLine, SharePointsView secondPointsView) {
        // Only views are stored after this call. No variable is set and no view is changed, so
        // mCard and mViewModel stay null until their setters run.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field must take the argument of its own name. For example, if rowOneLayout received
        // swipeOrderOneLayout instead, both being ConstraintLayout, the code would still compile
        // and callers would address the wrong row.
        this.actionLabel = actionLabel;
        this.titleLabel = titleLabel;
        this.leftContainer = leftContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.footerButton = footerButton;
        this.toolbar = toolbar;
        this.headerContainer = headerContainer;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.pointsLabel = pointsLabel;
        this.pointsLayout = pointsLayout;
        this.pointsIcon = pointsIcon;
        // statusIcon and infoIcon are kept, but the iconView argument passed just before them is
        // not. A call that shifts those three ImageView arguments by one leaves statusIcon
        // pointing at the view meant for iconView.
        this.statusIcon = statusIcon;
        this.infoIcon = infoIcon;
        this.contentInclude = contentInclude;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.footerInclude = footerInclude;
        this.tabButtonContainer = tabButtonContainer;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.firstList = firstList;
        this.secondList = secondList;
        this.detailGroup = detailGroup;
        this.enableSwitch = enableSwitch;
        // headingRightText, the TextView argument right after headingLabel, has no field.
        // plainText is the only plain TextView kept, and it comes from further along the list.
        this.headingLabel = headingLabel;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.captionOneText = captionOneText;
        this.captionTwoText = captionTwoText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.plainText = plainText;
        this.labelThreeText = labelThreeText;
        this.noteOneText = noteOneText;
        this.noteTwoText = noteTwoText;
        this.noteThreeText = noteThreeText;
        this.captionThreeText = captionThreeText;
        this.noteFourText = noteFourText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.labelSixText = labelSixText;
        this.labelSevenText = labelSevenText;
        this.firstPointsView = firstPointsView;
        this.secondPointsView = secondPointsView;
        // subtitleLabel and badgeContainer come early in the argument list but are stored last.
        // Every field is final, so each must be assigned exactly once in this constructor whatever
        // the order.
        this.subtitleLabel = subtitleLabel;
        this.badgeContainer = badgeContainer;
    }

    @Nullable
    public Card getCard() {
        // Reads mCard directly; the result is null until a card has been stored.
        return mCard;
    }

    @Nullable
    public CheckoutPaymentViewModel getViewModel() {
        // Reads mViewModel directly; this Nullable mark is the only place the class says the
        // variable may be null.
        return mViewModel;
    }

    /**
     * Use this rather than assigning mCard. In the pattern CategoryTabsBindingImpl shows, the
     * setter also marks the views for refresh, and a bare field write skips that step.
     */
    public abstract void setCard(@Nullable Card card);

    /**
     * Same contract as setCard, here for the checkout payment view model; it accepts null.
     */
    public abstract void setViewModel(@Nullable CheckoutPaymentViewModel viewModel);
}
