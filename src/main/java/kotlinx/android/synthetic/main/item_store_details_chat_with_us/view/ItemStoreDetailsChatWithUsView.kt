// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_details_chat_with_us.

package kotlinx.android.synthetic.main.item_store_details_chat_with_us.view

import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R

val View.textChatTitle: TextView get() = findViewById(R.id.textChatTitle)
val View.textChatDescription: TextView get() = findViewById(R.id.textChatDescription)
val View.buttonOpenWhatsapp: View get() = findViewById(R.id.buttonOpenWhatsapp)
