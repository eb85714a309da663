/*
 * Keeps the share switch and terms text of a share settings layout as public final fields for code
 * outside the binding, assigned once by the constructor. It passes the component, root and
 * observed-field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ShareSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial shareSwitch;

  @NonNull
  public final TextView termsText;

  public ShareSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewShareLogo, SwitchMaterial shareSwitch, TextView termsText,
      TextView shareTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareSwitch = shareSwitch;
    this.termsText = termsText;
  }

}
