/*
 * Shows a member's ID as a Code 128 barcode, together with points, amount, member ID and currency,
 * in a bottom sheet dialog. The values arrive through the constructor and are only read in
 * onCreateDialog, which builds the bitmap pixel by pixel from the encoded bit matrix.
 */
package app.share.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.belongi.citycenter.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

class ShareDetailsSheet(private val memberId: String?,
                        private val points: String?,
                        private val currency: String?,
                        private val amount: String?) : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a showing sheet through this (device turned, process restored).
     * The values are not kept, so such a sheet closes itself in onCreate.
     */
    constructor() : this(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        if (memberId == null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // BottomSheetDialogFragment creates a BottomSheetDialog here, so the cast matches the
        // superclass's dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.bottom_sheet_share_details, null)

        dialog.setContentView(contentView)

        val imageBarcode = contentView.findViewById<AppCompatImageView>(R.id.imageBarcode)
        // create bitmap
        val bitmap = Bitmap.createBitmap(290, 80, Bitmap.Config.ARGB_8888)

        // The bit matrix is encoded at the same 290 by 80 size as the bitmap, so every matrix cell
        // maps to exactly one pixel in the loop below.
        val bitMatrix = MultiFormatWriter().encode(memberId, BarcodeFormat.CODE_128, 290, 80, null)

        for (x in 0 until 290) {
            for (y in 0 until 80) {
                // A set cell becomes black and a clear cell white, so the bitmap is fully written
                // and has no transparent pixels.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        imageBarcode.setImageBitmap(bitmap)

        // Missing points are shown as "0"; the other three texts are set as given.
        contentView.findViewById<TextView>(R.id.textPointsValue).text = points ?: "0"
        contentView.findViewById<TextView>(R.id.textAmountValue).text = amount
        contentView.findViewById<TextView>(R.id.textMemberId).text = memberId
        contentView.findViewById<TextView>(R.id.textCurrency).text = currency
        return dialog
    }
}
