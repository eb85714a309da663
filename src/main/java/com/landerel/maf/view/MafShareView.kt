/*
 * A LinearLayout that inflates the share layout and sets its text view to the share message,
 * rendered through setHtmlText.
 */
package com.landerel.maf.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util.setHtmlText
import com.belongi.citycenter.R

class MafShareView: LinearLayout {
  constructor(context: Context?, attributes: AttributeSet?) : super(context, attributes) {

    LayoutInflater.from(context).inflate(R.layout.item_share_view, this, true).apply {

      // The !! throws if the inflated layout lacks this text view. A null context yields an empty
      // message.
      findViewById<TextView>(R.id.textMafShare)!!.apply {

        setHtmlText(context?.getString(R.string.label_share_view_msg).orEmpty())


      }
    }
  }


}
