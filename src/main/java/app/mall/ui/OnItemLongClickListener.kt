/*
 * Single-method callback whose onItemLongClick receives the long-pressed View.
 */
package app.mall.ui

import android.view.View

interface OnItemLongClickListener{
    fun onItemLongClick(view : View)
}
