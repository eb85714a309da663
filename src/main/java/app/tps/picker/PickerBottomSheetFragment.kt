/*
 * Bottom-sheet picker that lists the given plate strings and reports the chosen index, or a
 * cancel, to a listener. The dialog builds its content, hands the plates to a PickerAdapter and
 * keeps the sheet behaviour, which onStart then collapses; a tap reports the position and closes
 * the sheet.
 */
package app.tps.picker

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

class PickerBottomSheetFragment(private val plates: ArrayList<String>, private val listener: PickerListener?) : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a showing sheet through this (device turned, process restored).
     * The plates and listener are not kept, so such a sheet closes itself in onCreate.
     */
    constructor() : this(ArrayList(), null)

    /**
     * A selection closes through dismiss(), which does not pass through onCancel, so onDismissed
     * is not sent for it.
     */
    private val adapter = PickerAdapter { position ->
        listener?.onPlateSelected(position)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val contentView = View.inflate(context, R.layout.bottom_sheet_picker, null)
        dialog.setContentView(contentView)
        // Taken from the container the content was placed in; it must be set here because onStart
        // reads it.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        contentView.findViewById<RecyclerView>(R.id.recyclerPicker).adapter = adapter
        contentView.findViewById<RecyclerView>(R.id.recyclerPicker).layoutManager = LinearLayoutManager(contentView.context, LinearLayoutManager.VERTICAL, false)

        // Cleared first so the datasource holds exactly the plates even if it already had items.
        adapter.datasource.clear()
        adapter.datasource.addAll(plates)
        adapter.notifyDataSetChanged()

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a sheet that comes back to the foreground is collapsed again.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    interface PickerListener {
        fun onPlateSelected(position: Int)
        fun onDismissed()
    }
}
