/*
 * Shows a camera preview, runs each frame through an ML Kit QR scanner and looks up the first
 * decoded code as a product through the ObleVio service. Frames arrive on the camera's frame
 * thread in process, which starts one lookup in getObleVioProduct and then closes the isProcessing
 * gate. The Rx lookup runs on the io scheduler and hands results and failures to consumers on the
 * main thread, which update the view model's LiveData. The observers registered in onViewCreated
 * react to that LiveData. The gate reopens only through resetState, called when the error dialog
 * is dismissed or through restartScanner. isErrorShown pauses frame decoding while an error dialog
 * is visible.
 */
package com.dranotix.malls.features.norlemex.presentation.qrscanning

import android.app.Dialog
import android.media.Image
import android.os.Bundle
import android.view.View
import app.core.MallApplication as MallIdProvider
import error.types.StatusErrorCode
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.base.ApiResponseState
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import app.dialog.FragmentUtils.showSessionExpiredDialog as handleUnauthorized
import app.dialog.obtainViewModel
import app.dialog.rx.ErrorToSingleMapper
import app.ui.common.FullScreenProgressDialog
import app.oblevio.api.ObleVioRequest
import app.oblevio.api.ObleVioService
import app.oblevio.bag.ShoppingBagRepository
import app.norlemex.binding.ScanCameraBinding
import app.oblevio.viewmodel.qrscan.ParameterizedViewModelInitializer
import app.stylist.rx.ObservableMapFunction
import app.stylist.rx.ObleVioInteractor
import app.stylist.rx.ObleVioProductMapper
import app.qrscan.click.ErrorHandler
import app.qrscan.click.ErrorObserver
import app.qrscan.click.ProductReceivedObserver
import app.qrscan.click.ProductResultHandler
import app.qrscan.click.QRBackClickListener
import app.qrscan.click.QRBackPressedClickListener
import app.qrscan.click.QRBagNavigationClickListener
import app.qrscan.click.QRScanErrorConsumer
import app.qrscan.click.QRScanErrorRunnable
import app.qrscan.click.QRScanResultConsumer
import app.qrscan.click.QRScanViewModel
import app.qrscan.click.QRScanningViewState as QRScanViewState
import app.qrscan.click.ViewStateObserver
import app.core.binding.showInfoDialog
import com.belongi.citycenter.R
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.dranotix.core.data.models.ErrorModel
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

class QRScanFragment : BaseFragment<ScanCameraBinding, QRScanViewModel>(R.layout.fragment_q_r_scan),
    FrameProcessor {
    /**
     * Written on the camera frame thread and read by later frames, so it is volatile; once set,
     * every frame is skipped until resetState clears it.
     */
    @Volatile
    private var isProcessing = false
    /**
     * While true, process drops each frame before building an image; showErrorDialog sets it and
     * the dialog's OK button clears it.
     */
    var isErrorShown = false
    /**
     * True while a scanned product's sheet is open; set by ProductReceivedObserver and cleared by
     * ScanResumeAction.
     */
    var isShowingProduct = false
    /**
     * Created on the first showProgress call and reused on every later one.
     */
    private var qrProgressDialog: FullScreenProgressDialog? = null
    /**
     * Built on first use, which is the first frame that reaches the scanner.
     */
    private val barcodeScanner: BarcodeScanner by lazy { createBarcodeScanner() }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    override fun setupViews() {
        // Reads the bag count once; later changes in the repository do not update this value.
        binding.shoppingBagCount = ShoppingBagRepository.getInstance().itemCount.value
    }

    override fun injectDependencies() {
        val appComponent = getAppComponent()
        val retrofit = appComponent.getRetrofit()
        // The view model receives an interactor wired to this app's Retrofit instance and mall
        // code.
        viewModel = obtainViewModel(
            null,
            ParameterizedViewModelInitializer(
                getObleVioUseCase(retrofit, appComponent.getApplication() as MallIdProvider)
            ),
        )
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    private fun getObleVioUseCase(
        retrofit: Retrofit, mallIdProvider: MallIdProvider
    ): ObleVioInteractor {
        // The request object binds the service to the application's mallCode, so every lookup is
        // scoped to that mall.
        val service = retrofit.create(ObleVioService::class.java)
        val repo: ObleVioRequest =
            ObleVioRequest(service, mallIdProvider.mallCode)
        return ObleVioInteractor(repo)
    }

    private fun getObleVioProduct(productId: String?) {
        val qrScanViewModel = viewModel
        // A null raw value becomes an empty id, so the request is still sent.
        val id = if (productId == null) "" else productId
        qrScanViewModel.viewStateLiveData.postValue(QRScanViewState.Loading)
        val repository = qrScanViewModel.obleVioUseCase.obleVioRepository
        // The product is mapped by ObleVioProductMapper and failures go to ErrorToSingleMapper.
        // The subscription is held in the view model's compositeDisposable, so it is disposed
        // along with it. The delay shifts every item, including the startWith Loading.
        repository.service.getProduct(repository.mallId, id)
            .toObservable()
            .map(ObservableMapFunction(ObleVioProductMapper))
            .onErrorResumeNext(ErrorToSingleMapper.INSTANCE)
            .startWith(ApiResponseState.Loading)
            // Gives the scanner UI a short pause before the product result is shown
            .delay(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                QRScanResultConsumer(ProductResultHandler(qrScanViewModel)),
                QRScanErrorConsumer(ErrorHandler(qrScanViewModel)),
            )
            .addTo(qrScanViewModel.compositeDisposable)
    }

    @SuppressWarnings("WeakerAccess")
    fun showErrorDialog(error: ErrorModel?) {
        // Set before the dialog opens, so process stops decoding frames while it is visible.
        isErrorShown = true
        // The screen's own manager: these dialogs join the back stack, which the navigation host's manager refuses.
        showInfoDialog(
            childFragmentManager,
            getString(R.string.error_went_wrong_title),
            error?.details ?: getString(R.string.error_general_message),
            getString(R.string.dialog_ok),
            { dialog: Dialog ->
                dialog.dismiss()
                // Clears the view model state and reopens the scan gate before decoding resumes.
                resetState(this)
                isErrorShown = false
            },
        )
    }

    override fun displayError(t: Throwable?) {
        if (t == null) return
        // A throwable that is not an ErrorModel becomes null and falls to the else branch. There,
        // setting details does nothing, and the dialog shows the general message.
        val error = t as? ErrorModel
        when (error?.statusErrorCode) {
            // Only server errors keep the text sent in details; the other dialog cases replace it
            // with the scanning message.
            StatusErrorCode.SERVER_ERROR -> {
                showErrorDialog(error)
            }

            StatusErrorCode.UNKNOWN -> {
                error?.details = getString(R.string.qr_scanning_error)
                showErrorDialog(error)
            }

            StatusErrorCode.USER_UNAUTHORIZED -> {
                // No error dialog is shown here, so isErrorShown stays false and frames keep being
                // decoded.
                handleUnauthorized(requireContext())
            }

            else -> {
                error?.details = getString(R.string.qr_scanning_error)
                showErrorDialog(error)
            }
        }
    }

    override fun process(frame: Frame) {
        if (isErrorShown) return
        val format = frame.format
        val width = frame.size.width
        val height = frame.size.height
        val rotation = frame.rotation
        // CameraView frames carry either a byte array or an android.media.Image, and each needs
        // its own InputImage factory.
        val image: InputImage = if (frame.dataClass === ByteArray::class.java) {
            val bytes: ByteArray = frame.getData()
            InputImage.fromByteArray(bytes, width, height, rotation, format)
        } else {
            val mediaImage: Image = frame.getData()
            InputImage.fromMediaImage(mediaImage, rotation)
        }
        try {
            // The lock lets only one frame at a time run the scanner. Tasks.await blocks this
            // frame thread until ML Kit returns.
            synchronized(this) {
                if (isProcessing) {
                    return
                }
                val task = barcodeScanner.process(
                    image
                )
                val results = Tasks.await(task)
                if (!results.isNullOrEmpty()) {
                    // Only the first scanned code is handled until the state is reset
                    if (isProcessing) return
                    isProcessing = true
                    getObleVioProduct(results.first().rawValue)
                }
            }
        } catch (e: Exception) {
            // Tasks.await throws when the scan fails, and the exception is passed to
            // QRScanErrorRunnable on the UI thread. With no attached activity, it is dropped.
            activity?.runOnUiThread(QRScanErrorRunnable(this, e))
        }
    }

    /**
     * Posting null takes effect later on the main thread, while isProcessing is cleared at once,
     * so the next frame may start a lookup before observers see the empty state.
     */
    private fun resetState(fragment: QRScanFragment) {
        fragment.viewModel.errorLiveData.postValue(null)
        fragment.viewModel.viewStateLiveData.postValue(null)
        fragment.viewModel.productLiveData.postValue(null)
        fragment.isProcessing = false
    }

    /** Lets the next scanned code through, once the product sheet has closed. */
    fun restartScanner() = resetState(this)

    override fun showProgress() {
        // Creates the dialog only once and keeps it, so repeated Loading states reuse the same
        // instance.
        if (qrProgressDialog == null) {
            qrProgressDialog = FullScreenProgressDialog(requireContext())
        }
        this.qrProgressDialog?.show()
    }

    override fun hideProgress() {
        qrProgressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData redelivers its latest value to new observers, so clearing it stops a stale
        // product or error from reaching the next view's observers.
        viewModel.errorLiveData.postValue(null)
        viewModel.viewStateLiveData.postValue(null)
        viewModel.productLiveData.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the camera is attached, so the Loading state from
        // the first scan already has a listener.
        observeLiveData(viewModel.viewStateLiveData, ViewStateObserver(this))
        observeMutableLiveData(viewModel.errorLiveData, ErrorObserver(this))
        observeLiveData(viewModel.productLiveData, ProductReceivedObserver(this))
        // Ties the camera to the view's lifecycle, so it opens and closes with the view.
        binding.camera.setLifecycleOwner(viewLifecycleOwner)
        // Registers this fragment, so process is called for each camera frame.
        binding.camera.addFrameProcessor(this)
        binding.buttonBack.setOnClickListener(QRBackPressedClickListener(this))
        binding.backText.setOnClickListener(QRBackClickListener(this))
        binding.shoppingBagView.setOnClickListener(QRBagNavigationClickListener(this))
    }

    companion object {
        private const val SCREEN_NAME = "qr_scan"
        const val ZERO = 0
    }
}
