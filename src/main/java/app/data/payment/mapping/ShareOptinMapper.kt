/*
 * Maps an OptinShare response to ShareOptinData by handing the whole response to its constructor.
 */
package app.data.payment.mapping

import com.landerel.maf.data.network.schemas.pms.OptinShare
import com.landerel.maf.data.usecases.tps.payment.ShareOptinData

object ShareOptinMapper : Function1<OptinShare, ShareOptinData> {

    override fun invoke(response: OptinShare): ShareOptinData {
        return ShareOptinData(response)
    }
}
