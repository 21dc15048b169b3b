/*
 * Registered as the page's JavaScript bridge. When the page calls closeFragment, it opens a
 * BuyCoinsDialog marked successful for this request and pops the back stack.
 */
package com.galnolio.playtq.wallet.views

import android.content.Context
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.galnolio.playtq.wallet.PaystackPurchaseRequest

class PaymentInterface(val activity: FragmentActivity?, val context: Context?, val request: PaystackPurchaseRequest) {
    @JavascriptInterface
    fun closeFragment(toast: String) {
        activity?.let {
            // JavascriptInterface methods run on a WebView background thread, so the dialog and
            // fragment work is moved onto the UI thread.
            it.runOnUiThread {
                context?.let {
                    BuyCoinsDialog(it, paystackSuccess = Pair(true, request))
                }
                activity.supportFragmentManager.popBackStack()
            }
        }
    }
}
