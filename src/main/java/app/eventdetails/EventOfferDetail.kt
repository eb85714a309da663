/*
 * Read-only shape shared by events and offers shown on the detail screen. Every field is nullable,
 * and being Parcelable lets it be put into a Bundle or Intent.
 */
package app.eventdetails

import android.os.Parcelable
import com.landerel.maf.data.network.schemas.ImageGallery

interface EventOfferDetail : Parcelable {

    val title: String?

    val subtitle: String?

    val shortDescription: String?

    val storeId: String?

    val contactNumber: String?

    val description: String?

    val image: String?

    val endAt: String?

    val startAt: String?

    val isFavorite: Boolean?

    val pdfUrl: String?

    val videoUrl: String?

    val videoThumbnailUrl: String?

    val htmlUrl: String?

    val imageGallery: List<ImageGallery>?
}
