/*
 * Displays parking receipts in a RecyclerView list. The owner fills the public receipts list, and
 * each row shows the plate, the price or free label, the card suffix and icon, the facility, and
 * the date with entry and exit times. The Context is captured when a row view is inflated and is
 * reused while binding to load formatted strings.
 */
package app.rx.mapping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setCardTypeIcon
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.vms.ParkingTransactionData
import kotlinx.android.synthetic.main.item_tps_my_receipt.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; assigning or changing it does not
     * notify the adapter, so callers must do that themselves.
     */
    var receipts = arrayListOf<ParkingTransactionData>()
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return receipts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val receipt = receipts[position]

        holder.itemView.textPlate?.text = receipt.vehiclePlate

        // Positive amounts are divided by 100 and cut to a whole number, so 1250.0 becomes 12.5
        // and then "12"; zero or negative amounts show the free text.
        if (receipt.amount > 0.toDouble()) {
            val amountAsString = (receipt.amount / 100).toInt().toString()
            holder.itemView.priceTextView?.text = context.getString(R.string.tps_my_receipts_aed_text, amountAsString)
        } else {
            holder.itemView.priceTextView?.text = context.getString(R.string.tps_my_receipts_free_text)
        }

        // Only the last four characters of the masked card number are shown.
        holder.itemView.cardTextView?.text = context.getString(R.string.tps_my_cards_card_number_text, receipt.maskedCard?.takeLast(4))
        holder.itemView.imageCardLogo?.setCardTypeIcon(receipt.cardType)

        holder.itemView.whereTextView?.text = receipt.facilityName
        // Date and times use fixed US locale patterns; a missing time sets the text to null, which
        // leaves the field empty.
        holder.itemView.dateTextView?.text = receipt.entryTime?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).format(it) }
        holder.itemView.entryTextView?.text = receipt.entryTime?.let { SimpleDateFormat("hh:mm aaa", Locale.US).format(it) }
        holder.itemView.exitTextView?.text = receipt.exitTime?.let { SimpleDateFormat("hh:mm aaa", Locale.US).format(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for getString in onBindViewHolder; RecyclerView creates a holder before binding it,
        // so this lateinit field is set by then.
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_tps_my_receipt, parent, false)
        return ReceiptViewHolder(view)
    }

    class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
