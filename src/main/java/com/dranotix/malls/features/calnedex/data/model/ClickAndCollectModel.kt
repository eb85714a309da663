package com.dranotix.malls.features.calnedex.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store whose items are collected in person, with the mall it is in (checkout's click and collect). */
@Parcelize
data class ClickAndCollectModel(val storeName: String?, val mallName: String?, val storeId: Long) : Parcelable
