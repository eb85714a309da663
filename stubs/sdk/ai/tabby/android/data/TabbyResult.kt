// Stand-in for ai.tabby.android.data.TabbyResult of the Tabby Android SDK (ai.tabby:tabby-android, not served by
// the registries this build reaches): how Tabby's checkout page ended, as its JS bridge reports it.
package ai.tabby.android.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TabbyResult(val status: Status) : Parcelable {

    enum class Status {
        AUTHORIZED, EXPIRED, REJECTED, CLOSED
    }
}
