/*
 * Extension helpers that let fragments and activities reach the app's CoreComponent, build view
 * models, set up a toolbar and show error dialogs. Each error dialog takes its title, message and
 * OK label from string resources, using a message from the given error model when one is present.
 * It then passes them to showConfirmDialog along with the optional retry and dismiss callbacks.
 * The FragmentUtils object wraps several of these extensions as JVM static methods so Java code
 * can call them as plain static calls.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util2.getErrorMessageText
import app.util2.showConfirmDialog
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.core.data.models.ErrorModel
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.core.data.models.CalneDexError
import di.module.CoreComponent
import di.module.CoreComponentProvider

fun Fragment.getCoreComponent(): CoreComponent {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    val context = requireActivity().applicationContext
    // The application object must implement CoreComponentProvider; otherwise error() throws
    // IllegalStateException naming the context.
    return (context as? CoreComponentProvider)?.getCoreComponent()
        ?: error("CoreComponentProvider not implemented: $context")
}

fun Context.showAuthenticationDialog() {
    (applicationContext as AuthenticationDialogProxy).dismiss()
}

inline fun <T : ViewModel> Fragment.obtainViewModel(
    key: String? = null,
    crossinline factory: () -> T
): T {
    // The factory runs on every call, but ViewModelProvider stores view models per class for this
    // fragment, so a later call for the same class returns the instance stored first and the newly
    // built one is left unused.
    val viewModel = factory()
    return ViewModelProvider(this, SingleViewModelFactory(viewModel)).get(viewModel.javaClass)
}

fun Fragment.setupToolbar(
    toolbar: Toolbar, homeAsUpIndicator: Int = 0,
    transparentBackground: Boolean = false, onBackPressed: () -> Unit
) {
    (activity as? AppCompatActivity)?.run {
        // The action bar steps run only when the host is an AppCompatActivity; for other hosts
        // they are skipped, but the navigation listener below is still set.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Zero keeps the theme's default up indicator; any other value is used as a drawable
        // resource id.
        if (homeAsUpIndicator != 0) supportActionBar?.setHomeAsUpIndicator(homeAsUpIndicator)
    }
    if (transparentBackground) {
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }
    // Navigation clicks go only to onBackPressed; nothing here pops the back stack or finishes the
    // activity.
    toolbar.setNavigationOnClickListener { onBackPressed() }
}

fun Activity.showErrorDialog(model: ErrorModel?, onTryAgain: (() -> Unit)? = null) {
    val title = getString(R.string.error_server_title)
    // A null model or null details falls back to the general error message.
    val message = model?.details ?: getString(R.string.error_general_message)
    val okText = getString(R.string.dialog_ok)
    showConfirmDialog(
        context = this, title = title, message = message,
        cancelText = okText, onCancel = { _, _ -> }, onTryAgain = onTryAgain
    )
}

fun Activity.showPmsErrorDialog(errors: PmsErrors?, onTryAgain: (() -> Unit)? = null) {
    val title = getString(R.string.error_sorry)
    // A null errors object, or a null text from it, falls back to the general error message.
    val message = errors?.getErrorMessageText() ?: getString(R.string.error_general_message)
    val okText = getString(R.string.dialog_ok)
    // Unlike the other error dialogs, the cancel action here dismisses the dialog explicitly.
    showConfirmDialog(
        context = this, title = title, message = message, cancelText = okText,
        onCancel = { dialog, _ -> dialog.dismiss() },
        onTryAgain = onTryAgain
    )
}

fun Activity.showOnlineErrorDialog(e: CalneDexError?, onTryAgain: (() -> Unit)? = null) {
    val title = getString(R.string.error_sorry)
    val message = e?.errorMessage ?: getString(R.string.error_general_message)
    val okText = getString(R.string.dialog_ok)
    showConfirmDialog(
        context = this, title = title, message = message,
        cancelText = okText, onCancel = { _, _ -> }, onTryAgain = onTryAgain
    )
}

fun Activity.showNoInternetDialog(onTryAgain: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) {
    val title = getString(R.string.error_no_internet_title)
    val message = getString(R.string.error_no_internet_message)
    val okText = getString(R.string.dialog_ok)
    showConfirmDialog(
        context = this, title = title, message = message,
        cancelText = okText, onCancel = { _, _ -> }, onTryAgain = onTryAgain, onDismiss = onDismiss
    )
}

fun Activity.showGeneralErrorDialog(onTryAgain: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) {
    val title = getString(R.string.error_general_title)
    val message = getString(R.string.error_general_message)
    val okText = getString(R.string.dialog_ok)
    showConfirmDialog(
        context = this, title = title, message = message,
        cancelText = okText, onCancel = { _, _ -> }, onTryAgain = onTryAgain, onDismiss = onDismiss
    )
}

fun Activity.showGenericErrorDialog(messageStringId: Int? = null, onTryAgain: (() -> Unit)? = null) {
    // A null id shows the generic description; this dialog has no title.
    val message = getString(messageStringId ?: R.string.generic_error_description)
    val okText = getString(R.string.dialog_ok)
    showConfirmDialog(
        context = this, title = null, message = message,
        cancelText = okText, onCancel = { _, _ -> }, onTryAgain = onTryAgain
    )
}

fun Activity.showWentWrongDialog(onTryAgain: (() -> Unit)? = null, finishOnBack: Boolean = true) {
    val title = getString(R.string.error_sorry)
    val message = getString(R.string.error_went_wrong_title)
    val okText = getString(R.string.dialog_ok)
    // With finishOnBack the cancel action finishes the activity before dismissing the dialog;
    // otherwise it only dismisses.
    showConfirmDialog(
        context = this, title = title, message = message,
        cancelText = okText, onCancel = { dialog, _ ->
            if (finishOnBack) finish()
            dialog.dismiss()
        }, onTryAgain = onTryAgain
    )
}

/**
 * Static entry points for callers that use these dialogs as FragmentUtils.xxx(activity, ...).
 */
object FragmentUtils {

    /**
     * Wrappers below leave optional callbacks such as onTryAgain at null.
     */
    @JvmStatic
    fun showGeneralErrorDialog(activity: Activity) = activity.showGeneralErrorDialog()

    @JvmStatic
    fun showNoInternetDialog(activity: Activity) = activity.showNoInternetDialog()

    /**
     * Needs the application context to be an AuthenticationDialogProxy, or the cast throws
     * ClassCastException.
     */
    @JvmStatic
    fun showSessionExpiredDialog(context: Context) = context.showAuthenticationDialog()

    @JvmStatic
    fun showAppServerErrorDialog(activity: Activity, error: ErrorModel?) = activity.showErrorDialog(error)

    @JvmStatic
    fun showPmsServerErrorDialog(activity: Activity, error: PmsErrors?) = activity.showPmsErrorDialog(error)

    @JvmStatic
    fun showSmbuServerErrorDialog(activity: Activity, error: CalneDexError?) = activity.showOnlineErrorDialog(error)

    @JvmStatic
    fun getCoreComponent(fragment: Fragment) = fragment.getCoreComponent()

    @JvmStatic
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, homeAsUpIndicator: Int, transparentBackground: Boolean, onBackPressed: () -> Unit) =
        fragment.setupToolbar(toolbar, homeAsUpIndicator, transparentBackground, onBackPressed)

    /** The fragment's view model, made by the factory the first time. */
    @JvmStatic
    fun <T : ViewModel> getViewModel(fragment: Fragment, paymentFactory: () -> T): T = fragment.obtainViewModel { paymentFactory() }
}
