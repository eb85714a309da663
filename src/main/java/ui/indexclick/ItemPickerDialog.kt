/*
 * Bottom sheet that lists picker items and reports which one the user taps. onCreateDialog
 * inflates the layout, binds a PickerAdapter and copies the items into it. onStart then collapses
 * the sheet. A tap sends the position to onItemClick and dismisses the sheet, while cancelling it
 * calls onBottomSheetClosed.
 */
package ui.indexclick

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

class ItemPickerDialog(
    private val items: ArrayList<out DropDownItem>,
    private val onItemClick: (position: Int) -> Unit,
    private val onBottomSheetClosed: () -> Unit
) : BottomSheetDialogFragment() {
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * onItemClick runs before dismiss, and dismiss does not call onCancel, so onBottomSheetClosed
     * is not called after a selection.
     */
    private val adapter = PickerAdapter {
        onItemClick(it)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBottomSheetClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.TextPickerStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.bottom_sheet_text_picker, null)
        val pickerRecyclerView: RecyclerView = contentView.findViewById(R.id.pickerRecyclerView)

        dialog.setContentView(contentView)
        // The parent exists only after setContentView, which is why the behavior is looked up
        // here.
        val parent = contentView.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        pickerRecyclerView.adapter = adapter
        pickerRecyclerView.layoutManager = LinearLayoutManager(contentView.context, RecyclerView.VERTICAL, false)
        adapter.dataSource.run {
            // Clearing first keeps the items from doubling when the dialog is created again.
            clear()
            addAll(items)
            adapter.notifyDataSetChanged()
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Relies on bottomSheetBehavior having been set in onCreateDialog, which runs before
        // onStart.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    interface DropDownItem {
        fun getStringId(): Int?
        fun getText(): String
    }
}
