/*
 * Shows a web page inside a fragment, with a title and close button above it. The page address and
 * caption arrive as a JSON HeaderContent in the fragment arguments and are parsed once the
 * activity exists. initView then fills the header and, for a non-blank id, setupWebview configures
 * the WebView, its clients and the progress bar. The WebChromeClient's progress callbacks drive
 * the progress bar, and the WebViewClient hides it when a page finishes.
 */
package com.galnolio.playtq.feed.view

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
import com.galnolio.playtq.models.HeaderContent
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import timber.log.Timber

class GeneralWebview: BaseScreen(),MyWebChromeClient.ProgressListener{
    companion object{
        val TAG = "GeneralWebviewScreen"
    }
    private var dialog:ProgressDialog?=null
    private lateinit var binding:NewsFeedWebLinkBinding
    private lateinit var headerContent:HeaderContent



    /**
     * Sets the bar to the given 0–100 value and hides it at 100 with INVISIBLE, which keeps its
     * layout space.
     */
    override fun onUpdateProgress(progressValue: Int) {
        binding.progressBar.progress = progressValue
        if (progressValue == 100){
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsFeedWebLinkBinding.inflate(inflater,container,false)
        return  binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         // The arguments hold HeaderContent serialized as JSON under the
         // MorningCoffee.NEWS_CURATION_HEADER key.
         headerContent = Gson().fromJson(
                arguments?.getString(MorningCoffee.NEWS_CURATION_HEADER), HeaderContent::class.java)
        initView()
    }

    private fun initView(){
        binding.newsTitle.text = headerContent.caption
        binding.closeOnMore.setOnClickListener {
           activity?.supportFragmentManager?.popBackStack()
        }
        // The id field holds the URL to open; a null or blank id leaves the WebView empty.
        headerContent.id?.let {
            val data = it
            if (data.isNotBlank())
               setupWebview(data)
        }
    }


    private fun setupWebview(data:String){
        Timber.e("Opening %s",data)
        binding.webview.loadUrl(data)
        binding.webview.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false


        }
        binding.webview.settings.apply {
            javaScriptEnabled = true;

            domStorageEnabled = true;
            domStorageEnabled = true;
            minimumFontSize = 10; // set pixel of font, if font size is dynamically populated in html, it can be customized other than the the default font size given in html
            loadWithOverviewMode = true;
            useWideViewPort = true;
            builtInZoomControls = false;
            displayZoomControls = false;
        }
        // With max set to 100, the WebView's newProgress values, which run from 0 to 100, map
        // straight onto the bar.
        binding.progressBar.max = 100
       binding.progressBar.progress = 1
       binding.webview.webChromeClient =object  : WebChromeClient(){
           override fun onProgressChanged(view: WebView?, newProgress: Int) {
               super.onProgressChanged(view, newProgress)
               binding.progressBar.progress = newProgress
           }
       }

        binding.webview.webViewClient = object : WebViewClient(){
            // Loading every requested URL in this same view and returning true keeps link
            // navigation inside the fragment.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
              // GONE removes the bar from layout, unlike the INVISIBLE used in onUpdateProgress.
              binding.progressBar.visibility = View.GONE
            }

        }
    }

}
