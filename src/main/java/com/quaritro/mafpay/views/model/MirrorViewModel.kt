/*
 * Groups a title label's size, text, colour, background, hint and gravity, plus a component type,
 * as LiveData for a view to observe. Each MutableLiveData starts empty, so observers receive
 * nothing until a caller sets a value.
 */
package com.quaritro.mafpay.views.model

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class MirrorViewModel : ViewModel() {

    var titleLabelSize = MutableLiveData<Float>()
    var titleLabel = MutableLiveData<String>()
    var titleLabelColor = MutableLiveData<Int>()
    var titleLabelBackground = MutableLiveData<Drawable>()

    var titleLabelHint = MutableLiveData<String>()
    var titleLabelGravity = MutableLiveData<Int>()
    var componentType = MutableLiveData<Int>()
}
