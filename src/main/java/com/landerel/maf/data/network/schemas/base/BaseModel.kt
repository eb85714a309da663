/*
 * Open Gson base model whose message maps the JSON message key and defaults to empty.
 */
package com.landerel.maf.data.network.schemas.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseModel{
    @SerializedName("message")
    var message: String = ""
}
