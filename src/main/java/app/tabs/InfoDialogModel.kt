package app.tabs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contents of a single-button dialog (AlertDialogFragment, "KEY_DIALOG_MODEL").
 */
@Parcelize
data class InfoDialogModel(
    @JvmField val title: String?,
    @JvmField val subTitle: String?,
    @JvmField val primaryButtonTitle: String?
) : Parcelable
