/*
 * Shows the user's parking receipts in a paged RecyclerView: the first page is requested when the
 * view is created, and later pages are requested as the user scrolls near the end. The scroll
 * listener and onReceiptListFetched share pageNumber and loading. The listener increments the page
 * and sets loading, and a delivered page clears it so the next request can fire. An empty first
 * page replaces the list with an empty-state panel.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.vms.ParkingTransactionData
import com.landerel.maf.screens.common.views.BaseMvpFragment

import app.di.component.AppComponent
import app.rx.mapping.ReceiptAdapter
import app.rx.mapping.ReceiptsContract
import app.rx.mapping.ReceiptsPresenter

class MyReceiptsFragment : BaseMvpFragment<MyReceiptsView, ReceiptsContract>(), MyReceiptsView {

    companion object

    /**
     * Every page is appended to this one adapter list, which is emptied only in initViews.
     */
    private val adapter = ReceiptAdapter()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    private var totalItemCount = 0
    private var lastVisibleItem = 0
    /**
     * With a threshold of 1, a list of 20 items whose last visible position is 19 gives 20 <= 20,
     * so the next page is requested.
     */
    private val VISIBLE_THRESHOLD = 1
    /**
     * While true, scrolling cannot start another request; this keeps one page fetch in flight at a
     * time.
     */
    private var loading = false
    override var pageNumber: Int = 0

    private fun initViews() {
        view?.findViewById<RecyclerView>(R.id.recyclerReceipts)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.recyclerReceipts)?.layoutManager = layoutManager

        setUpLoadMoreListener()
        adapter.receipts.clear()
        adapter.notifyDataSetChanged()
        // Resetting to 0 makes the next result count as the first page, which enables the empty
        // state and the scroll back to the top.
        pageNumber = 0
        loading = false
        presenter.loadReceipts()
    }

    private fun setEmptyStateViewData() {
        val container = view?.findViewById<FrameLayout>(R.id.myReceiptsEmptyStateContainer)

        container?.findViewById<ImageView>(R.id.imageVehicleCardEmptyState)
            ?.setImageResource(R.drawable.ic_book_a_ride)
        container?.findViewById<TextView>(R.id.textVehicleCardEmptyStateTitle)?.text =
            getString(R.string.tps_receipt_list_empty_state_title)
        container?.findViewById<TextView>(R.id.textVehicleCardEmptyStateExplanation)?.text =
            getString(R.string.tps_receipt_list_empty_state_explanation)

        // Hide the hint and the action button
        container?.findViewById<TextView>(R.id.textVehicleCardEmptyStateHint)?.visibility = View.GONE
        container?.findViewById<MaterialButton>(R.id.buttonVehicleCardEmptyStateAction)?.visibility = View.GONE
    }

    /**
     * The scroll listener is the only code that advances pageNumber, and it reads positions from
     * the shared layoutManager.
     */
    private fun setUpLoadMoreListener() =
        view?.findViewById<RecyclerView>(R.id.recyclerReceipts)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Request the next page once the end of the list is near
                if (!loading && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    // The page is incremented before the request so the presenter receives the new
                    // number, and loading then blocks repeat requests until a result arrives.
                    pageNumber += 1
                    presenter.requestPage(pageNumber)
                    loading = true
                }
            }
        })

    override val firebaseScreenName: Int? get() = R.string.sn_tps_my_receipts

    /**
     * Finishes the screen and returns true.
     */
    override fun onBackPressed() = true.also { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the presentation component is any other type; the presenter and
        // managers are assigned before super.onCreate runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = ReceiptsPresenter(component.getTpsVmsRepository())
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_receipts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onReceiptListFetched(receipts: ArrayList<ParkingTransactionData>) {
        val container = view?.findViewById<FrameLayout>(R.id.myReceiptsEmptyStateContainer)
        // An empty result after page 0 takes the else branch, adds nothing and clears loading, so
        // further scrolling requests the next page again.
        if (receipts.isEmpty() && pageNumber == 0) {
            setEmptyStateViewData()
            container?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.recyclerReceipts)?.visibility = View.GONE
        } else {
            adapter.receipts.addAll(receipts)
            adapter.notifyDataSetChanged()

            loading = false
            // Only the first page scrolls to the top, so appended pages keep the user's position.
            if (pageNumber == 0) {
                view?.findViewById<RecyclerView>(R.id.recyclerReceipts)?.scrollToPosition(0)
            }
        }
    }

    /**
     * Blocks scroll-triggered requests without changing pageNumber.
     */
    override fun onDoNextPaginator() {
        loading = true
    }
}
