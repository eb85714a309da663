/*
 * A variant of the base fragment that inflates its layout through data binding, keeps the binding
 * while the view exists and clears it when the view is destroyed.
 */
package presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.holder.consumer.PresenterContract

abstract class BindingFragment<P : PresenterContract> : BaseFragment<P>() {

    var binding: ViewDataBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference so the destroyed view hierarchy is no longer held.
        binding = null
    }

}
