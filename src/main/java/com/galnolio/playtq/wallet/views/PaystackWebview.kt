/*
 * A fragment that loads a Paystack authorization link in a WebView and shows a progress bar while
 * pages load. onCreateView inflates the binding, then onActivityCreated reads the
 * "authorization_link" and the JSON "request" arguments before calling initView. initView sets the
 * title and the close button, and it builds the WebView only when a link is present. The WebView
 * enables JavaScript and exposes PaymentInterface as "Android", so the page can close this screen
 * and report success for the parsed request.
 */
package com.galnolio.playtq.wallet.views

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.galnolio.playtq.databinding.NewsFeedWebLinkBinding
import com.galnolio.playtq.feed.view.MyWebChromeClient
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.wallet.PaystackPurchaseRequest
import com.google.gson.Gson

import timber.log.Timber

class PaystackWebview : BaseScreen(), MyWebChromeClient.ProgressListener {
    private lateinit var binding: NewsFeedWebLinkBinding
    private lateinit var authorizationLink: String
    private var dialog: ProgressDialog? = null
    private lateinit var request: PaystackPurchaseRequest

    /**
     * Sets the bar from a 0 to 100 value. At 100 it uses INVISIBLE, so the bar keeps its layout
     * space.
     */
    override fun onUpdateProgress(progressValue: Int) {
        binding.progressBar.progress = progressValue
        if (progressValue == 100) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsFeedWebLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument gives an empty string, so initView skips the WebView and only the
        // title and close button are set up.
        authorizationLink = arguments?.getString("authorization_link") ?: ""
        // Gson returns null for a null JSON string, so a missing "request" falls back to a
        // default-constructed request.
        request = Gson().fromJson(arguments?.getString("request"), PaystackPurchaseRequest::class.java) ?: PaystackPurchaseRequest()
        initView()
    }

    private fun initView() {
        binding.newsTitle.text = "Buy TQ Coins"
        binding.closeOnMore.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        if (authorizationLink.isNotBlank()) setupWebview(authorizationLink)
    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebview(data: String) {
        Timber.e("Opening %s", data)
        val web = binding.webview
        web.loadUrl(data)
        web.overScrollMode = WebView.OVER_SCROLL_NEVER
        web.setBackgroundColor(Color.TRANSPARENT)
        web.isVerticalScrollBarEnabled = false
        // The page's script reaches this object as window.Android, and it carries the request that
        // was parsed in onActivityCreated.
        web.addJavascriptInterface(PaymentInterface(activity, web.context, request), "Android")
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.domStorageEnabled = true
        settings.minimumFontSize = 10
        // Together with useWideViewPort, this zooms the page out to fit the screen width.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        binding.progressBar.max = 100
        // Starting at 1 out of 100 shows a small sliver before the first progress callback
        // arrives.
        binding.progressBar.progress = 1
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }
        }
        binding.webview.webViewClient = object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView, which also keeps the "Android" bridge available.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                view?.loadUrl(url);
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown again on each page start and hidden on each finish, including
                // redirects.
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }


    companion object {
        /**
         * A fixed tag string, for example for a fragment transaction.
         */
        val TAG = "PaystackWebviewScreen"
    }
}
