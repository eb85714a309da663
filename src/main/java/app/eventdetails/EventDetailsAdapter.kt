/*
 * Renders an event detail screen as a list of four kinds of rows: a header, a PDF link, a video
 * thumbnail and a read-more link, each bound by its own item class. Each item reports a view type
 * from 0 to 3, and getItemLayout maps the same numbers to layouts. Each item's bind casts the
 * untyped adapter argument back to EventDetailsAdapter so the listeners it attaches can reach the
 * constructor callbacks. Every item class compares by value through hand-written equals and
 * hashCode over all of its fields.
 */
package app.eventdetails

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.view.CircleButtonWithText

import app.core2.AdapterItem
import app.core2.ItemAdapter
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import i.a0.a.g.f.widget.GlideRequests

class EventDetailsAdapter(
    context: Context,
    val onCalendarClicked: (HeadItem) -> Unit,
    val onVideoClicked: (VideoItem) -> Unit,
    val onPdfClicked: (PDFItem) -> Unit,
    val onNavigateClicled: (HeadItem) -> Unit,
    val onCallStoreClicked: (HeadItem) -> Unit,
    val onReadMoreClicked: (String, String) -> Unit,
    val onFavoriteClicked: (HeadItem) -> Unit
) : ItemAdapter(context) {
    /**
     * The numbers switched on are the same values the item classes return from getViewType, even
     * though the parameter is named position; any other number yields -1.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_event_detail_head
            1 -> R.layout.item_event_detail_pdf
            2 -> R.layout.item_event_detail_video
            3 -> R.layout.layout_item_read_more
            else -> -1
        }
    }

    /**
     * Header row holding the event's text, image, contact data and three display flags. isFavorite
     * is its only mutable field, and because equals and hashCode read it, flipping it changes both
     * results for the same object.
     */
    class HeadItem(
        val image: String?,
        val title: String?,
        val subtitle: String?,
        val shortDescription: String?,
        val storeId: String?,
        val contactNumber: String?,
        val descriotion: String?,
        var isFavorite: Boolean?,
        val favoriteType: FavoriteType?,
        val id: String?,
        val indoormapTabVisibility: Boolean,
        val loginEnabled: Boolean,
        val addToCalendarEnabled: Boolean
    ) : AdapterItem<Any> {
        override fun getViewType(): Int = 0

        override fun bind(context: Context, itemView: View, adapter: Any, position: Int) {
            // Smart-casts the parameter for the rest of bind; binding this item through any other
            // adapter type throws ClassCastException here.
            adapter as EventDetailsAdapter
            // A null image hides the image view; otherwise Glide loads it with dontTransform, so
            // no transformation is applied to the drawable.
            if (image != null) {
                (Glide.with(context) as GlideRequests)
                    .asDrawable()
                    .load(image)
                    .dontTransform()
                    .into(itemView.findViewById<ImageView>(R.id.imageEvent))
                itemView.findViewById<ImageView>(R.id.imageEvent).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.imageEvent).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.textSubTitle).text = subtitle
            itemView.findViewById<TextView>(R.id.textTitle).text = title

            // The listener is attached whatever addToCalendarEnabled is; the button's visibility
            // is decided at the end of bind.
            itemView.findViewById<CircleButtonWithText>(R.id.buttonAddToCalendar).setOnSafeClickListener(ShareClickListener(adapter, this))
            // The navigate button shows only when storeId is non-null and indoormapTabVisibility
            // is true, e.g. a storeId with the flag false leaves it gone.
            if (storeId != null) {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonNavigateToStore).setVisibleOrGone(indoormapTabVisibility)
            } else {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonNavigateToStore).visibility = View.GONE
            }
            // Only a null contactNumber hides the call button; an empty string still shows it.
            if (contactNumber != null) {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonCallStore).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonCallStore).visibility = View.GONE
            }

            itemView.findViewById<CircleButtonWithText>(R.id.buttonCallStore).setOnSafeClickListener(GalleryClickListener(adapter, this))

            itemView.findViewById<CircleButtonWithText>(R.id.buttonNavigateToStore).setOnSafeClickListener(MapClickListener(adapter, this))
            itemView.findViewById<TextView>(R.id.textShortDescription).text = shortDescription

            // The favorite icon is shown only when loginEnabled is true; a null isFavorite picks
            // the empty icon, the same as false.
            itemView.findViewById<AppCompatImageView>(R.id.imageFavorite).setVisibleOrGone(loginEnabled)
            itemView.findViewById<AppCompatImageView>(R.id.imageFavorite).setImageResource(if (isFavorite == true) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty)
            itemView.findViewById<AppCompatImageView>(R.id.imageFavorite).setOnSafeClickListener(FavoriteClickListener(adapter, this))

            // When descriotion is null the text view is left untouched rather than cleared.
            if (descriotion != null) itemView.findViewById<TextView>(R.id.textDescription).setHtmlText(descriotion)

            if (addToCalendarEnabled) {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonAddToCalendar).visibility = View.VISIBLE
            } else {
                itemView.findViewById<CircleButtonWithText>(R.id.buttonAddToCalendar).visibility = View.GONE
            }
        }

        /**
         * Compares every constructor field, so two headers differing only in isFavorite are not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeadItem) return false

            if (image != other.image) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (shortDescription != other.shortDescription) return false
            if (storeId != other.storeId) return false
            if (contactNumber != other.contactNumber) return false
            if (descriotion != other.descriotion) return false
            if (isFavorite != other.isFavorite) return false
            if (favoriteType != other.favoriteType) return false
            if (id != other.id) return false
            if (indoormapTabVisibility != other.indoormapTabVisibility) return false
            if (loginEnabled != other.loginEnabled) return false
            if (addToCalendarEnabled != other.addToCalendarEnabled) return false

            return true
        }

        /**
         * Folds each field with the multiplier 31, counting a null as 0. With every nullable field
         * null and only addToCalendarEnabled true, every step before the last gives 0 and the
         * result is 1.
         */
        override fun hashCode(): Int {
            var result = image?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (shortDescription?.hashCode() ?: 0)
            result = 31 * result + (storeId?.hashCode() ?: 0)
            result = 31 * result + (contactNumber?.hashCode() ?: 0)
            result = 31 * result + (descriotion?.hashCode() ?: 0)
            result = 31 * result + (isFavorite?.hashCode() ?: 0)
            result = 31 * result + (favoriteType?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            // booleans contribute 1 or 0
            result = 31 * result + (if (indoormapTabVisibility) 1 else 0)
            result = 31 * result + (if (loginEnabled) 1 else 0)
            result = 31 * result + (if (addToCalendarEnabled) 1 else 0)
            return result
        }


        override fun toString(): String {
            return "HeadItem(image=$image, title=$title, subtitle=$subtitle, shortDescription=$shortDescription, storeId=$storeId, contactNumber=$contactNumber, descriotion=$descriotion, isFavorite=$isFavorite, favoriteType=$favoriteType, id=$id, indoormapTabVisibility=$indoormapTabVisibility, loginEnabled=$loginEnabled, addToCalendarEnabled=$addToCalendarEnabled)"
        }
    }

    /**
     * Row for a PDF link; view type 1 matches the PDF layout in getItemLayout.
     */
    class PDFItem(
        val pdfLink: String
    ) : AdapterItem<Any> {
        override fun getViewType(): Int = 1

        override fun bind(context: Context, itemView: View, adapter: Any, position: Int) {
            adapter as EventDetailsAdapter
            // A tap on lytViewCatalog passes this item to the adapter's onPdfClicked.
            itemView.findViewById<View>(R.id.lytViewCatalog).setOnSafeClickListener(PdfClickListener(adapter, this))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PDFItem) return false

            if (pdfLink != other.pdfLink) return false

            return true
        }

        override fun hashCode(): Int {
            return pdfLink.hashCode()
        }

        override fun toString(): String {
            return "PDFItem(pdfLink=$pdfLink)"
        }
    }

    /**
     * Row for a video; view type 2 matches the video layout.
     */
    class VideoItem(
        val videoUrl: String,
        val thumbnailUrl: String,
    ) : AdapterItem<Any> {
        override fun getViewType(): Int = 2

        override fun bind(context: Context, itemView: View, adapter: Any, position: Int) {
            adapter as EventDetailsAdapter
            (Glide.with(context) as GlideRequests).load(thumbnailUrl).dontTransform().into(itemView.findViewById<ImageView>(R.id.imageThumbnail))
            itemView.findViewById<ImageView>(R.id.imageThumbnail).setOnSafeClickListener(VideoClickListener(adapter, this))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoItem) return false

            if (videoUrl != other.videoUrl) return false
            if (thumbnailUrl != other.thumbnailUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = videoUrl.hashCode()
            result = 31 * result + thumbnailUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "VideoItem(videoUrl=$videoUrl, thumbnailUrl=$thumbnailUrl)"
        }
    }

    /**
     * Row that opens further reading; view type 3 matches the read-more layout. url and title are
     * mutable, and the listener reads them only when tapped, so values changed after bind are the
     * ones passed on.
     */
    class ReadMoreItem(
        var url: String,
        var title: String
    ) : AdapterItem<Any> {
        override fun getViewType(): Int = 3

        override fun bind(context: Context, itemView: View, adapter: Any, position: Int) {
            adapter as EventDetailsAdapter
            // The whole row view is the click target, not a child view.
            itemView.setOnSafeClickListener(ReadMoreClickListener(adapter, this))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReadMoreItem) return false

            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReadMoreItem(url=$url, title=$title)"
        }

    }
}
