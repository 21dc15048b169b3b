/*
 * Shows a web page inside a bottom sheet dialog that stays fully expanded, with a progress bar
 * that tracks page loading. onCreate gets the activity-scoped SharedViewModel and onCreateView
 * inflates the data-bound layout. onViewCreated then wires the close button and configures the
 * WebView, and onDismiss tells the shared model to resume the story. The binding and the shared
 * model are lateinit, so onCreateView and onCreate must run before onViewCreated or onDismiss use
 * them.
 */
package com.galnolio.playtq.onboarding.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.TermsAndConditionBinding
import com.galnolio.playtq.feed.view.MyWebChromeClient
import com.galnolio.playtq.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TermsAndCondition : BottomSheetDialogFragment(), MyWebChromeClient.ProgressListener {

    /**
     * Set in onCreateView; every later access to the close button, WebView and progress bar goes
     * through this binding.
     */
    private lateinit var termsAndCondition: TermsAndConditionBinding
    private lateinit var sharedModel: SharedViewModel

    companion object {
        val TAG = "TermsAndCondition"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        termsAndCondition = DataBindingUtil.inflate(
                inflater, R.layout.terms_and_condition, container, false
        )
        return termsAndCondition.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the default dialog of a BottomSheetDialogFragment is a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                val bottomSheetDialog = di as BottomSheetDialog
                // design_bottom_sheet is the Material library's frame that holds the sheet
                // content; making it transparent leaves only the content's own background drawn.
                val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                sheet?.setBackgroundResource(R.color.transparent)
                // The non-null assertion throws if that frame is not found in the dialog.
                val behavior = BottomSheetBehavior.from(sheet!!)
                // Expanding as soon as the dialog shows skips the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Keep the sheet fully expanded instead of letting it be dragged down
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Resetting to expanded the moment a drag begins cancels the drag, so
                            // swiping cannot collapse or hide the sheet.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
            }
        })

        dialog.setContentView(R.layout.terms_and_condition)
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the model to the activity means it is the same SharedViewModel instance other
        // fragments of that activity get; this throws if the fragment is not attached to an
        // activity.
        sharedModel = activity?.let { ViewModelProviders.of(it).get(SharedViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        termsAndCondition.close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        setupWebView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, from the close button or otherwise, so the story resumes
        // whenever the sheet goes away.
        sharedModel.resumeStory()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        termsAndCondition.webView.loadUrl("https://app.example/privacy.html")
        with(termsAndCondition.webView) {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false
            with(termsAndCondition.webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                minimumFontSize = 10
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = false
                displayZoomControls = false
            }
        }
        // The range 0 to 100 matches the newProgress values WebChromeClient reports; starting at 1
        // shows a small sliver before the first callback arrives.
        termsAndCondition.progressBar.max = 100
        termsAndCondition.progressBar.progress = 1
        termsAndCondition.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, a newProgress of 45 fills 45 of the 100 units on the bar.
                termsAndCondition.progressBar.progress = newProgress
            }
        }
        termsAndCondition.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Loads each followed link in this same WebView and returns true, so the
                // navigation is not handed to another app.
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown again for each new navigation, because onPageFinished hides it.
                termsAndCondition.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    termsAndCondition.progressBar.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * When this reaches 100 it hides the bar with INVISIBLE, which keeps its layout space, unlike
     * the GONE set in onPageFinished.
     */
    override fun onUpdateProgress(progressValue: Int) {
        termsAndCondition.progressBar.progress = progressValue
        if (progressValue == 100) {
            termsAndCondition.progressBar.visibility = View.INVISIBLE
        }
    }
}
