/*
 * Callback that hides the owning data source's view progress indicator when invoked.
 */
package app.paging

class HideProgressOnSuccess(val owner: TrendsDataSource) : () -> Unit {
    override fun invoke() {
        owner.view.hideProgress()
    }
}
