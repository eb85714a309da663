/*
 * Abstract data-binding holder for a card form screen: card number, expiry and CVV inputs, a logo,
 * a default switch, error, amount and label texts, a save button and a toolbar. The constructor
 * passes component, root and local field count to ViewDataBinding and stores eleven views in final
 * fields. Three bindable values (the card, an int status and the edit view model) are set through
 * abstract setters left to the subclass. They are read back through getters that return the stored
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import app.cards.editcard.EditCardViewModel;

public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final SwitchMaterial defaultSwitch;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public Card mCard;

  /**
   * Primitive int, so it reads 0 until a status is set and cannot express a missing status;
   * setStatus likewise takes an int with no null case.
   */
  @Bindable
  public int mStatus;

  @Bindable
  public EditCardViewModel mCardViewModel;

  public CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, AppCompatTextView titleText, FrameLayout formContainer,
      TextInputEditText cardNumberInput, TextInputEditText expiryInput, TextInputEditText extraInput,
      TextInputEditText cvvInput,
      Guideline topGuide, Guideline bottomGuide, Guideline startGuide, Guideline endGuide,
      ImageView cardLogo, MafValidateableInputLayout cardNumberLayout,
      MafValidateableInputLayout expiryLayout, MafValidateableInputLayout extraLayout,
      MafValidateableInputLayout cvvLayout, SwitchMaterial defaultSwitch,
      TextView errorText, AppCompatTextView amountText, TextView labelText, MafToolbar toolbar) {
    // Java requires the super call first, so the ViewDataBinding state exists before any view
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.cardNumberInput = cardNumberInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.cardLogo = cardLogo;
    this.defaultSwitch = defaultSwitch;
    this.errorText = errorText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.toolbar = toolbar;
  }

  public abstract void setCard(@Nullable Card card);

  public abstract void setStatus(int status);

  public abstract void setCardViewModel(@Nullable EditCardViewModel cardViewModel);

  /**
   * Returns the field as last stored, null until setCard or a direct write gives it a value;
   * nothing is read back from the input views.
   */
  @Nullable
  public Card getCard() {
    return mCard;
  }

  public int getStatus() {
    return mStatus;
  }

  @Nullable
  public EditCardViewModel getCardViewModel() {
    return mCardViewModel;
  }
}
