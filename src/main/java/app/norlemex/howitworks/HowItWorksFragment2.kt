/*
 * Shows one how-it-works page. It reads its item from the arguments that HowItWorksAdapter sets
 * and binds that item into the inflated data-binding layout. The item is read in onAttach, which
 * runs before onCreateView, so it is ready when the binding is created.
 */
package app.norlemex.howitworks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.HowItWorkBindingBase
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.HowItWorkItem

class HowItWorksFragment2 : Fragment() {

    private var item: HowItWorkItem? = null
    private var binding: HowItWorkBindingBase? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the argument is missing, item stays null and the layout is bound with null.
        item = arguments?.getParcelable("KEY_ONBOARDING_ITEM")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_store_of_future_how_it_works,
                container,
                false
            )
        binding?.setItem(item)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Measure and lay out the page again when it is shown.
        binding?.root?.requestLayout()
    }


}
