/*
 * Shows saved cards in a RecyclerView with one row per card, showing its last four digits, expiry
 * and scheme icon, and passes the tapped card to onItemClicked.
 */
package app.tps.cardlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setCardTypeIcon
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.payment.Card

class CardListAdapter(val onItemClicked: (Card) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, so onBindViewHolder
     * can use it.
     */
    private lateinit var context: Context

    /**
     * Replacing or changing this list doesn't notify RecyclerView; whoever updates it must do
     * that.
     */
    var cards = ArrayList<Card>()

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]

        // Only the tail of the masked number is shown: "**** **** **** 1234" gives "1234", and a
        // shorter string is shown whole.
        holder.itemView.findViewById<TextView>(R.id.textCardNumber).text = context.getString(
            R.string.tps_my_cards_card_number_text,
            card.maskedPan.takeLast(4)
        )

        holder.itemView.findViewById<TextView>(R.id.textCardDate).text = card.expiry

        val logoImageView = holder.itemView.findViewById<ImageView>(R.id.imageCardLogo)
        logoImageView.setCardTypeIcon(card.scheme)
        // Set on each bind so a recycled row reports the card it now shows.
        holder.itemView.setOnSafeClickListener {
            onItemClicked(card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_tps_card_list, parent, false)

        return CardViewHolder(view)
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
