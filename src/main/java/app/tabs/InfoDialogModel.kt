package app.tabs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contents of a single-button dialog (AlertDialogFragment, "KEY_DIALOG_MODEL").
 */
@Parcelize
data class InfoDialogModel(
    val title: String?,
    val description: String?,
    val positiveActionTitle: String?
) : Parcelable
