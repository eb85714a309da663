package com.quaritro.mafpay.domain.model

import com.quaritro.mafpay.data.exception.MafPayError

/** What BinancePayView reports: a finished payment (SUCCESS), LOADING, CLOSED, or ERROR with its error. */
class BinanceState private constructor(val status: Status, val error: MafPayError?) {

    constructor() : this(Status.SUCCESS, null)

    constructor(status: Status) : this(status, null)

    constructor(error: MafPayError) : this(Status.ERROR, error)

    enum class Status { SUCCESS, LOADING, CLOSED, ERROR }
}
