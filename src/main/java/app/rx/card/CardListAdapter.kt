/*
 * Shows a list of saved payment cards, one inflated row per card, and passes a tapped card to the
 * constructor callback. The context is captured when a row is created and then used to format the
 * card-number text on each bind.
 */
package app.rx.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.payment.Card
import app.ui.util.setCardTypeIcon
import app.ui.util.setOnSafeClickListener

class CardListAdapter(private val onItemClicked: (Card) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var cards: ArrayList<Card> = arrayListOf()

    /**
     * Set in onCreateViewHolder, and RecyclerView creates a holder before binding it, so it is set
     * before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]

        // Only the last four characters of maskedPan are shown, e.g. "411111******1234" gives
        // "1234"; a shorter value is used whole.
        holder.itemView.findViewById<TextView>(R.id.textCardNumber).text =
            context.getString(R.string.tps_my_cards_card_number_text, card.maskedPan.takeLast(4))

        holder.itemView.findViewById<TextView>(R.id.textCardDate).text = card.expiry

        holder.itemView.findViewById<ImageView>(R.id.imageCardLogo).setCardTypeIcon(card.scheme)

        // Set again on every bind, so a recycled row reports the card now at its position.
        holder.itemView.setOnSafeClickListener {
            onItemClicked(card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val viewCard = LayoutInflater
            .from(context)
            .inflate(R.layout.item_tps_my_card, parent, false)

        return CardViewHolder(viewCard)
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
