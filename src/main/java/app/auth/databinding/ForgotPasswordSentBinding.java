/*
 * Holds typed references to three views of one layout, the send-again container, the email text
 * and the send-again button, so callers reach them without looking them up. A subclass locates the
 * views and passes them to the constructor.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafActionTextButton;

public abstract class ForgotPasswordSentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sendAgainLayout;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final MafActionTextButton textSendAgain;
    /**
     * Several parameters share a type, such as the three TextView ones, so a caller that swaps two
     * of them still compiles and runs but fills the fields with the wrong views.
     */
    public ForgotPasswordSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout sendAgainLayout, ProgressBar progressBalance, TextView textDescription,
        TextView textEmail, TextView textNoEmail, MafActionTextButton textSendAgain) {
      super(_bindingComponent, _root, _localFieldCount);
      this.sendAgainLayout = sendAgainLayout;
      this.textEmail = textEmail;
      this.textSendAgain = textSendAgain;
    }
}
