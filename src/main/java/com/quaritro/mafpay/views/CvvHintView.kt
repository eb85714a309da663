/*
 * Button that, when clicked, adds a CvcHintFragment with no container or tag through the fragment
 * manager found from its context. The commit happens synchronously, even after state is saved.
 * Nothing happens when no fragment manager is found.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.quaritro.mafpay.presentation.CvcHintFragment
import com.quaritro.mafpay.utils.extensions.getFragmentManager

class CvvHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr), View.OnClickListener {

    internal lateinit var context: Context

    init {
        this.context = context
        this.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        getFragmentManager(context)?.let {
            it.beginTransaction()
                    .add(CvcHintFragment.newInstance(), null)
                    .commitNowAllowingStateLoss()
        }
    }
}
