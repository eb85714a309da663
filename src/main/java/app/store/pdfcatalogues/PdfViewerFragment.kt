/*
 * Fragment that shows one PDF catalogue in a WebView by passing its URL, encoded as a query
 * parameter, to an embedded online document viewer. When the page has loaded, a script removes the
 * viewer's toolbar element. If a page finishes without a start event, loadPdf runs again.
 */
package app.store.pdfcatalogues

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R

class PdfViewerFragment : Fragment() {
    /**
     * Script run inside the loaded page that removes the first element whose role attribute is
     * toolbar.
     */
    private val hideToolbarScript = "javascript:(function() {" + "document.querySelector('[role=\"toolbar\"]').remove();})()"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_pdf_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadPdf()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPdf() {
        // Without a view, every WebView step below is skipped by the safe calls.
        val view = view
        var webView: WebView? = null

        if (view != null) {
            webView = view.findViewById(R.id.webView)
        }
        webView?.invalidate()
        webView?.settings?.setSupportZoom(true)
        webView?.settings?.javaScriptEnabled = true
        var pdfUrl = arguments?.getString("PdfCataloguesUrl")
        // A missing argument becomes an empty string, so the viewer request is still built.
        if (pdfUrl.isNullOrEmpty())
            pdfUrl = ""
        // Uri.encode escapes the PDF URL so its slashes, colons and query characters stay inside
        // the url parameter.
        webView?.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl))

        webView?.webViewClient = object : WebViewClient() {

            // Each loadPdf call makes a new client, so this flag starts false again on every load.
            var pageStarted = false

            override fun onPageFinished(view: WebView?, url: String?) {
                if (pageStarted) {
                    view?.findViewById<WebView>(R.id.webView)?.loadUrl(hideToolbarScript)
                } else {
                    // the page finished without ever starting, so load it again
                    loadPdf()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageStarted = true
            }
        }
    }
}
