/*
 * Declares the actions of the receipts screen: the first load and requests for a numbered page.
 */
package app.rx.mapping

import com.landerel.maf.screens.tps.tps_home_page.my_receipts.MyReceiptsView
import app.midaren.rx.BackStackAware

interface ReceiptsContract : BackStackAware<MyReceiptsView> {
    fun loadReceipts()
    fun requestPage(fetchPage: Int)
}
