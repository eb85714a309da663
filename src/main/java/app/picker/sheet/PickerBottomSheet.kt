/*
 * Shows picker items in a bottom sheet and hands the tapped index to onItemClick before closing.
 * The adapter is filled from items when the dialog is built, and onStart collapses the sheet each
 * time it starts. onBottomSheetClosed runs only on cancel, such as back or an outside tap, and not
 * after a row tap, since that path calls dismiss.
 */
package app.picker.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PickerBottomSheet(
    private val items: ArrayList<out PickerItem>,
    private val onItemClick: ((Int) -> Unit)?,
    private val onBottomSheetClosed: (() -> Unit)?
) : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a showing sheet through this (device turned, process restored).
     * The items and callbacks are not kept, so such a sheet closes itself in onCreate.
     */
    constructor() : this(ArrayList(), null, null)

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * A row tap reports its index, then closes the sheet.
     */
    private val adapter: PickerAdapter = PickerAdapter {
        onItemClick?.invoke(it)
        this@PickerBottomSheet.dismiss()
    }

    interface PickerItem {
        fun getText(): String
        fun getStringId(): Int?
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBottomSheetClosed?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TextPickerStyle)
        // A sheet built by the no-argument constructor has no callback, so it closes at once.
        if (onItemClick == null) dismiss()
    }
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.bottom_sheet_picker, null)
        dialog.setContentView(view)
        // The behavior is taken from the content view's parent and is set again in onStart.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        view.findViewById<RecyclerView>(R.id.recyclerPicker)!!.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recyclerPicker)!!.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Clearing first keeps the items from doubling if the dialog is built again.
        adapter.datasource.clear()
        adapter.datasource.addAll(items)
        adapter.notifyDataSetChanged()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
