/*
 * Contract for a list row that binds data of type T into a view.
 */
package app.core2

import android.content.Context
import android.view.View

interface AdapterItem<in T : Any> {

    fun bind(context: Context, view: View, data: T, position: Int)

    fun getViewType(): Int
}
