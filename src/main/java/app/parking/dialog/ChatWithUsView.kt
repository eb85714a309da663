/*
 * Callbacks the chat sheet's layout triggers: opening WhatsApp and closing the sheet.
 */
package app.parking.dialog

interface ChatWithUsView {
    fun onOpenWhatsAppClick()
    fun dismissSheet()
}
