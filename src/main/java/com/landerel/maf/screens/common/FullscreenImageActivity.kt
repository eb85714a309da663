/*
 * Shows one image full screen, launched from a fragment with a scene transition animation. The URL
 * travels in the intent under KEY_IMAGE_URL and is read back in onCreate. There it is handed to
 * the data binding, and a tap on the image runs FullscreenBackClickAction for this activity.
 */
package com.landerel.maf.screens.common

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import com.landerel.maf.ui.base.activities.BaseBindingActivity
import app.databinding.PhotoViewBinding
import app.map.FullscreenBackClickAction
import app.ui.util.setOnSafeClickListener

class FullscreenImageActivity : BaseBindingActivity() {
    private var mVisible: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_image)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mVisible = true

        var url = intent.getStringExtra(KEY_IMAGE_URL)

        bind<PhotoViewBinding> { val binding: PhotoViewBinding? = this
            binding?.setImageUrl(intent.getStringExtra(KEY_IMAGE_URL))
            binding?.imageView?.run {
                setOnSafeClickListener(FullscreenBackClickAction(this@FullscreenImageActivity))
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    companion object {


        /**
         * requireContext and requireActivity throw if the fragment is not attached, so call this
         * only while it is.
         */
        fun launch(fragment: Fragment, imageUrl: String) {
            fragment.startActivity(Intent(fragment.requireContext(), FullscreenImageActivity::class.java).apply {
                putExtra(KEY_IMAGE_URL, imageUrl)
            },
                    ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity()).toBundle())
        }

        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
    }
}
