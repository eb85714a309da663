/*
 * Abstract data-binding holder for a login-options screen that exposes the button container and
 * the guest, log-in and register MaterialButtons so callers can attach their own click handling;
 * it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginOptionsBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton buttonGuest;

  @NonNull
  public final MaterialButton buttonLogIn;

  @NonNull
  public final MaterialButton buttonRegister;

  public LoginOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, MaterialButton buttonGuest, MaterialButton buttonLogIn,
      MaterialButton buttonRegister, ImageView imageBottomIndicator, ImageView imageIndicator,
      AppCompatTextView textLoginToContinue, AppCompatTextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the eight views passed in, only the container and the three buttons are kept as fields;
    // the indicator images and text views stay reachable only through the root view.
    this.buttonContainer = buttonContainer;
    this.buttonGuest = buttonGuest;
    this.buttonLogIn = buttonLogIn;
    this.buttonRegister = buttonRegister;
  }
}
