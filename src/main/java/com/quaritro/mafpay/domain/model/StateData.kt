package com.quaritro.mafpay.domain.model

import com.quaritro.mafpay.data.exception.MafPayError

/** A result handed to the app: SUCCESS with data, ERROR with error, or CLOSED. */
class StateData<T> private constructor(val status: DataStatus, val data: T?, val error: MafPayError?) {

    constructor(data: T) : this(DataStatus.SUCCESS, data, null)

    constructor(error: MafPayError) : this(DataStatus.ERROR, null, error)

    constructor(status: DataStatus) : this(status, null, null)

    enum class DataStatus { SUCCESS, ERROR, CLOSED }
}
