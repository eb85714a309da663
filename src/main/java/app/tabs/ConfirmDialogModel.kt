package app.tabs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contents of a two-button dialog with an icon (ConfirmationDialogFragment, "KEY_DIALOG_MODEL").
 */
@Parcelize
data class ConfirmDialogModel(
    val title: String?,
    val iconRes: Int,
    val positiveActionTitle: String?,
    val negativeActionTitle: String?
) : Parcelable
