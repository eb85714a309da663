/*
 * Shows a map image with a pin marking where a vehicle is parked. The map URL and position come
 * from the arguments in onCreate. onViewCreated shows progress and loads the image through Glide
 * at its original size, rotated by 90 degrees. On success it places the pin using the bitmap's
 * size and then shows the bitmap. Progress is hidden on success and on failure, and the close
 * button goes back.
 */
package com.landerel.maf.screens.fenlator

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.landerel.maf.data.usecases.fenlator.MapPosition
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.core2.RotateTransformation
import app.databinding.ImageActionBinding
import i.a0.a.g.f.widget.GlideRequests
import app.fenlator.plate.VehiclePlateMapLocationPresenter
import app.ui.util.setOnSafeClickListener

class VehiclePlateShowMapLocationFragment : BaseMvpFragment<VehiclePlateShowMapLocationView,
        VehiclePlateMapLocationPresenter>() {

    /**
     * Assigned in onCreateView; displayPin moves its actionIcon to mark the position.
     */
    lateinit var binding: ImageActionBinding

    private lateinit var mapUrl: String
    private lateinit var mapPosition: MapPosition
    companion object {
        private const val KEY_MAP_URL = "KEY_MAP_URL"
        private const val KEY_MAP_POSITION = "KEY_MAP_POSITION"
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_find_my_car_show_map_location

    override fun onCreate(savedInstanceState: Bundle?) {
        // Manual injection through the activity component
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).let {
            injectedPresenter = VehiclePlateMapLocationPresenter()
            analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
            ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
        }
        super.onCreate(savedInstanceState)
        // Both arguments are required; a missing value or a wrong type throws here.
        mapUrl = getParamsSafe<Any>(KEY_MAP_URL)!! as String
        mapPosition = getParamsSafe<Any>(KEY_MAP_POSITION)!! as MapPosition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_plate_show_map_location, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both onResourceReady and onLoadFailed hide this progress, so it never stays up after the
        // load ends.
        showProgress()
        (Glide.with(context!!) as GlideRequests)
                .asBitmap()
                .load(mapUrl)
                .transform(RotateTransformation(90f))
                .into(object : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The bitmap's size here is taken after the rotation, so width and height
                        // are those of the rotated image.
                        displayPin(resource.width, resource.height)
                        view.findViewById<ImageView>(R.id.imageShowMapLocation).setImageBitmap(resource)
                        hideProgress()
                    }

                    // Nothing is held besides the bitmap already given to the ImageView, so there
                    // is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        hideProgress()
                    }
                })

        view.findViewById<View>(R.id.imageButtonShowMapLocationClose).setOnSafeClickListener {
            activity?.onBackPressed()
        }
    }

    // The map image is shown rotated by 90 degrees, so the position's axes are swapped
    private fun displayPin(width: Int?, height: Int?) {
        // The pin is placed only when both sizes are known; otherwise it keeps its layout
        // visibility.
        if (width != null && height != null) {
            val layoutParams: ConstraintLayout.LayoutParams = binding.actionIcon.layoutParams as ConstraintLayout.LayoutParams
            // Bias is the fraction of free space before the view. For a 300x400 bitmap and a
            // position of x=100, y=60: horizontalBias = 1 - 60/300 = 0.8 and verticalBias =
            // 100/400 = 0.25. Values stay within 0 to 1 only when the position lies inside the
            // bitmap.
            layoutParams.horizontalBias = 1 - mapPosition.y.toFloat() / width
            layoutParams.verticalBias = mapPosition.x.toFloat() / height
            binding.actionIcon.layoutParams = layoutParams
            binding.actionIcon.visibility = View.VISIBLE
        }
    }
}
