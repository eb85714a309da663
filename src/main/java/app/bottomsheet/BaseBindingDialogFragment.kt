/*
 * Provides a base DialogFragment that inflates the data-binding layout given to its constructor,
 * builds a borderless full-width dialog, and forwards dismiss and cancel events to an optional
 * listener. onCreateView stores the binding before onViewCreated hands off to the subclass's
 * initViews. The listener is kept until onDetach, and show replaces any fragment already
 * registered under the same tag.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseBindingDialogFragment<B : ViewDataBinding> @JvmOverloads constructor(@field:LayoutRes val layoutId: Int) : DialogFragment() {
    /**
     * Set in onCreateView; reading it earlier through getViewBinding throws, because it is
     * lateinit.
     */
    private lateinit var viewBinding: B

    /**
     * User-set listener to receive updates from this Dialog.
     */
    var listener: DialogListener? = null

    /**
     * Override for your specific use case
     */
    abstract fun initViews()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    /**
     * Uses a title-less Dialog with a transparent window background stretched to full width and
     * wrapped height, so only the inflated layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootLayout = RelativeLayout(activity)
        rootLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootLayout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDetach() {
        // Cleared so this fragment no longer holds the listener once it is detached from its host.
        listener = null
        super.onDetach()
    }

    /**
     * Removes any fragment already shown under the same tag before showing this dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.remove(fragment)
        }
        // Removing the old fragment and showing this one happen in one transaction, which the back
        // stack records so that Back reverses both.
        transaction.addToBackStack(null)
        show(transaction, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(
                inflater, layoutId, container, false)
        // Lets bindings that observe LiveData update only while the view lifecycle is active.
        viewBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewBinding.getRoot()
    }

    fun getViewBinding(): B {
        return viewBinding
    }
}
