/*
 * Shows one onboarding page, reading its item and the onboarding type from the arguments Bundle
 * that OnboardingPagerAdapter fills. The item is read on attach and bound to the image and texts
 * once the view exists. The type only chooses whether the image is cropped.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import com.landerel.maf.screens.onboarding.OnboardingItem
import kotlinx.android.synthetic.main.fragment_oboarding_pager.view.*

class OnboardingPageFragment : Fragment() {
    private var item: OnboardingItem? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The key must match the one used by OnboardingPagerAdapter.getItem; if it is absent, item
        // stays null.
        item = arguments?.getParcelable("KEY_ONBOARDING_ITEM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's context rather than the passed inflater, without attaching
        // to the container.
        return LayoutInflater.from(context).inflate(R.layout.fragment_oboarding_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! requires the item argument to be present, or a NullPointerException is thrown
        // here.
        view.image.setImageResource(this.item!!.image)
        view.textTitle.setText(this.item!!.title)
        view.textDescription.setText(this.item!!.description)

        // Some onboarding types crop the image to fill its view
        val type = arguments?.getInt("KEY_ONBOARDING_TYPE")
        // If the type argument is absent, type is null and the default scale type is kept.
        if (type == 2 || type == 3 || type == 5 || type == 11 || type == 4) {
            view.image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
