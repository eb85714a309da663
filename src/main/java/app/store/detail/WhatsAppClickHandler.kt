package app.store.detail

import android.view.View

/**
 * Opens the chat link of the bound item; an item without a link does nothing.
 */
class WhatsAppClickHandler(private val chatItem : StoreDetailAdapter.ChatWithUsItem, private val controller : StoreDetailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        chatItem.link?.let { controller.listener.onOpenWhatsAppClicked(it, chatItem.title, chatItem.description) }
    }
}
