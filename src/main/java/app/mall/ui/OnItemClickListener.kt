/*
 * Single-method callback whose onItemClick receives the clicked View.
 */
package app.mall.ui

import android.view.View

interface OnItemClickListener{
    fun onItemClick(view : View)
}
