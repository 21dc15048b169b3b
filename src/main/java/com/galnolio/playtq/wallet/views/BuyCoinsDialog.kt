/*
 * Shows the coin store as a dialog and runs a purchase through one of two payment paths chosen by
 * the stored country code: Google Play in-app billing for any code other than "ng", and Paystack
 * for "ng". The Paystack path either charges a saved card's authorization code or opens a hosted
 * authorization link in a web view fragment. Construction does all the work: it builds the dialog,
 * creates the BillingManager, starts the async ID-token fetch and observes the wallet view model
 * for balance, pricing and saved cards. A pack tap stores nCoins and amount, which later feed the
 * purchase requests, the analytics maps and the confirmation panel. Purchase results from the
 * Google verification and the saved-card charge end in showCoinsOrderConfirmationView, which swaps
 * the visible panel by fading layouts in and out.
 */
package com.galnolio.playtq.wallet.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.Purchase
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.BuyCoinsListAdapter
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.interfaces.BillingProvider
import com.galnolio.playtq.interfaces.OnItemClickedListener
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.onboarding.OnboardingActivity
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.profile.viewmodel.ProfileViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.BillingManager
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.wallet.IAPurchaseRequest
import com.galnolio.playtq.wallet.PaystackCardPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseRequest
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.supercharge.shimmerlayout.ShimmerLayout

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

/**
 * The context is cast to Activity, FragmentActivity and LifecycleOwner below, so it has to be a
 * FragmentActivity. When paystackSuccess has first set to true, the dialog opens straight onto the
 * success panel using the coins, previous balance and amount held in its request.
 */
class BuyCoinsDialog (
    internal val context: Context,
    notEnoughCoins: Boolean = false, val text: String = "", val paystackSuccess: Pair<Boolean, PaystackPurchaseRequest>? = null): BillingProvider {
    @JvmField var buyCoinsCallback: BuyCoinsCallback? = null
    fun setBuyCoinsCallback(callback: BuyCoinsCallback?) { buyCoinsCallback = callback }
    /**
     * Created eagerly so the init block can inflate and query its views; every findViewById in
     * this class reads from this dialog.
     */
    internal val buyCoinsDialog: Dialog = Dialog(context, R.style.TQDialog)
    /**
     * Only the exact value "ng" selects Paystack; null or any other code takes the Google Play
     * path.
     */
    private var countryShortCode: String? = Util.getUserCountry(context)
    /**
     * Only assigned here, so every IAP request and Paystack metadata object built by this class
     * carries this value.
     */
    private var sessionId: String? = "beforeGame"
    /**
     * Empty until the Firebase ID-token request started in init completes; every wallet call
     * passes whatever value it holds at that moment.
     */
    private var ACCESS_TOKEN = ""
    private var amountToPay = ""
    /**
     * Set on each online pack tap and read by trackCoinPurchased to pick the Google Pay mode and
     * the dollar key.
     */
    private var googlePay = false
    /**
     * Distinguishes New Card from Existing Card in the purchase analytics; set true by either
     * new-card route and false when the saved-card list is shown.
     */
    private var newCard: Boolean = false
    /**
     * Whole-unit price for Paystack, truncated from the pack amount; initiatePaystackPayment sends
     * it as is, chargeWithAuthCode sends it multiplied by 100.
     */
    private var paystackAmount: Int = 0

    internal val firebaseService: FirebaseService by lazy {
        FirebaseService()
    }


    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(
            context as FragmentActivity,
            BaseViewModelFactory { ProfileViewModel(UserRepository(context, firebaseService)) }
        )
            .get(ProfileViewModel::class.java)
    }

    /**
     * Activity-scoped, so the factory runs only when the activity has no WalletViewModel yet;
     * otherwise the existing instance and its repository are reused.
     */
    private val walletViewModel: WalletViewModel by lazy {
        ViewModelProviders.of(
            context as FragmentActivity,
            BaseViewModelFactory { WalletViewModel(WalletRepositoryImpl(context, FirebaseService())) }
        )
            .get(WalletViewModel::class.java)
    }

    /**
     * Coins in the selected pack, overwritten on each online tap and on a restored Paystack
     * success; used in requests, metadata, analytics and the balance animation.
     */
    private var nCoins = 1

    /**
     * Handler() with no looper argument binds to the looper of the thread that first reads this
     * property, which happens in showToast.
     */
    private val handler: Handler by lazy {
        Handler()
    }
    /**
     * Shared by the Paystack flows and showCoinsOrderConfirmationView; verifyGoogleIAPTransaction
     * uses its own separate dialog instead.
     */
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(context) }

    /**
     * Null until the first user-store emission or a restored Paystack request fills it; once set,
     * later store updates do not change it, so analytics compare against the balance seen when the
     * dialog opened.
     */
    private var previousBalance: Int? = null
    /**
     * Raw pack price as a Double, logged as dollars on the Google path and naira on the Paystack
     * path.
     */
    private var amount: Double = 0.0

    /**
     * Assigned in init once the dialog is on screen; the close and tap-here handlers destroy it
     * when they dismiss the dialog.
     */
    private lateinit var mBillingManager: BillingManager

    /**
     * Assigned near the end of init; showErrorMessage and hideErrorLayout depend on it.
     */
    internal lateinit var errorLayout: RelativeLayout

    /**
     * Bundle keys for the PaystackWebview fragment's arguments set in initiatePaystackPayment.
     */
    companion object {
        const val PAYSTACK_REQUEST = "request"
        const val AUTHORIZATION_LINK = "authorization_link"
    }

    override fun getBillingManager(): BillingManager {
        return mBillingManager
    }

    /**
     * Order matters here: the content view must be set before any findViewById, and the
     * restored-success panel is prepared before the dialog is shown.
     */
    init {
        TQAnalytics.with(context).logEvent(TQAnalytics.BUY_COINS_POPUP)
        buyCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        buyCoinsDialog.setCancelable(true)
        buyCoinsDialog.setCanceledOnTouchOutside(true)
        buyCoinsDialog.setContentView(R.layout.buy_coins_dialog)
        // Reading mProgressDialog here creates the lazy ProgressDialog early; since it is not
        // showing, dismissProgress does nothing else.
        dismissProgress()
        Timber.e("Country code %s ",countryShortCode)

        // Closing also tears down the billing connection along with the dialog.
        buyCoinsDialog.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            buyCoinsDialog.dismiss()
            mBillingManager.destroy()
        }

        // A successful Paystack return reopens this dialog with the request that PaystackWebview
        // received; missing fields fall back to zero, for example null coins gives +0 on the
        // success panel.
        if (paystackSuccess != null && paystackSuccess.first) {
            nCoins = paystackSuccess.second.coins ?: 0
            previousBalance = paystackSuccess.second.previousBalance ?: 0
            amount = paystackSuccess.second.amount?.toDouble() ?: 0.0
            showCoinsOrderConfirmationView(status = true)
        }

        // Shows the caller's text in red in place of the layout's prompt.
        if (notEnoughCoins) {
            buyCoinsDialog.findViewById<TextView>(R.id.dialogContent).text = text
            buyCoinsDialog.findViewById<TextView>(R.id.dialogContent).setTextColor(
                context.resources.getColor(
                    R.color.redButton
                )
            )
        }

        buyCoinsDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                android.graphics.Color.TRANSPARENT
            )
        )
        buyCoinsDialog.show()


        // Only onNewPurchase acts; a purchase is sent to the server for verification before
        // anything is shown as credited or consumed.
        mBillingManager = BillingManager(context as Activity, object: BillingManager.BillingUpdatesListener {
            override fun onBillingClientSetupFinished() {
            }

            override fun onConsumeFinished(
                token: String?,
                result: Int
            ) {
            }

            override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                Timber.e("Purchases " + Gson().toJson(purchases))
            }

            override fun onNewPurchase(
                purchaseToken: String?,
                productId: String?
            ) {
                // Purchases without a token or a product id are ignored.
                if (purchaseToken != null && productId != null) {
                    Timber.e(" a $purchaseToken $productId")
                    verifyGoogleIAPTransaction(purchaseToken = purchaseToken, productId = productId)
                }
            }
        })

        // Asynchronous: ACCESS_TOKEN stays empty until Firebase answers.
        getUserAccessToken()

        // Switches to the extra-life dialog: this one is dismissed and its billing manager
        // destroyed before ExtraLifeDialog is constructed.
        buyCoinsDialog.findViewById<TextView>(R.id.tap_here).setOnClickListener {
            buyCoinsDialog.dismiss()
            mBillingManager.destroy()
            ExtraLifeDialog(context)
            TQAnalytics.with(context)
                .logEvent(
                    TQAnalytics.BUY_LIVES_POPUP_VIEW,
                    mapOf("Click Source" to "Buy Coins Dialog")
                )
        }

        // Each pack tap first checks the network, then records the pack and branches by country.
        val buyCoinsListAdapter = BuyCoinsListAdapter(object : OnItemClickedListener<WalletPricingItem> {
            override fun onClicked(item: WalletPricingItem) {
                if (MyApplication.instance.isNetworkAvailable()) {
                    MyApplication.instance.analyticsTracker?.logEvent(
                        "BuyCoinsView",
                        "Pay button tap",
                        "Pay"
                    )
                    var jsonObject = JSONObject()
                    jsonObject.put("screen", "Get Coins Dialog")
                    jsonObject.put("action", "Pay button tap")
                    MyApplication.instance.analyticsTracker?.logEvent("Payment", jsonObject)
                    // quantity is converted with toInt and amount kept as is, for example a
                    // 250-coin pack at 1500.0 sets nCoins 250 and amount 1500.0.
                    nCoins = item.quantity.toInt()
                    amount = item.amount
                    if (countryShortCode != "ng") {
                        trackBundleSelected(coinsAmount = item.quantity.toInt(), amount = item.amount, isGoogle = true)
                        googlePay = true
                        TQAnalytics.with(context).logEvent(TQAnalytics.BUY_COINS_WITH_APP_STORE)
                        // Purchase type "inapp"; the result comes back through onNewPurchase in
                        // the listener above.
                        mBillingManager.initiatePurchaseFlow(item.productId, "inapp")
                    } else {
                        TQAnalytics.with(context).logEvent(TQAnalytics.BUY_COINS_WITH_CARD)
                        googlePay = false
                        trackBundleSelected(coinsAmount = item.quantity.toInt(), amount = item.amount, isGoogle = false)
                        // toInt truncates, so 1500.75 becomes 1500.
                        paystackAmount = amount.toInt()
                        val cardListDivider = buyCoinsDialog.findViewById<LinearLayout>(R.id.cardListLayout)
                        // Saved cards are added to this layout by loadFromLocalCards and
                        // grabSavedCards, so an empty layout at tap time sends the user straight
                        // to a new-card payment.
                        if (cardListDivider.childCount == 0) {
                            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.choose_coins_pack_layout))
                            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.buy_coins_layout))
                            newCard = true
                            trackPayWithNewCard()
                            initiatePaystackPayment(item.productId)
                        }else {
                            // Shows the saved-card buttons; the new-card button on that panel is
                            // rebound to this product by setupExistingCardDetails.
                            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.choose_coins_pack_layout))
                            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.card_payment_layout))
                            Common.fadeInView(buyCoinsDialog.findViewById(R.id.buy_coins_layout))
                            setupExistingCardDetails(item.productId)
                            newCard = false
                        }
                    }
                } else {
                    // A tap while offline only shows a toast; nCoins and amount keep their earlier
                    // values.
                    Toast.makeText(
                        context,
                        "Please check your internet connection and try again",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        // Every store emission refreshes the shown balance, but previousBalance is only taken from
        // the first one.
        walletViewModel.fetchUserStore(Prefs.with(context).userId).observe(context as FragmentActivity,
            Observer { userStore ->
                userStore?.let {
                    buyCoinsDialog.findViewById<AppCompatTextView>(R.id.coins_balance).text =
                        it.coins.toString()
                    if (previousBalance == null) {
                        previousBalance = it.coins.toInt()
                    }
                }
            })

        // Pricing is fetched for the upper-cased country code, or "USA" when none is known; an
        // empty or null list leaves the shimmer placeholder running.
        walletViewModel.fetchCoinsPricing(Prefs.with(context).userId, countryShortCode?.toUpperCase() ?: "USA").observe(
            context as LifecycleOwner, androidx.lifecycle.Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        buyCoinsDialog.findViewById<ShimmerLayout>(R.id.shimmerLayout).stopShimmerAnimation()
                        Common.fadeOutView(buyCoinsDialog.findViewById(R.id.shimmerLayout))
                        buyCoinsListAdapter.replace(it.toMutableList())
                        Common.fadeInView(buyCoinsDialog.findViewById(R.id.recyclerView))
                    }
                }
            }
        )
        buyCoinsDialog.findViewById<ShimmerLayout>(R.id.shimmerLayout).startShimmerAnimation()
        buyCoinsDialog.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        // The adapter is attached here but filled later by replace in the pricing observer.
        buyCoinsDialog.findViewById<RecyclerView>(R.id.recyclerView).adapter = buyCoinsListAdapter
        errorLayout = buyCoinsDialog.findViewById<RelativeLayout>(R.id.errorLayout)
        // Returns to the pack list from any of the other panels, including the confirmation panel.
        buyCoinsDialog.findViewById<Button>(R.id.continueButton).setOnClickListener {
            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.card_payment_layout))
            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.buy_coins_layout))
            Common.fadeOutView(buyCoinsDialog.findViewById(R.id.coins_order_confirmation_layout))
            Common.fadeInView(buyCoinsDialog.findViewById(R.id.choose_coins_pack_layout))
        }
        // Runs after errorLayout and the list are set up; the buttons it adds decide which
        // Paystack branch a later tap takes.
        grabSavedCards()
    }

    /**
     * Builds a reference from the user name with each whitespace character replaced by an
     * underscore, then the current time in milliseconds, for example "user one" at 1234567 ms
     * gives "user_one_1234567".
     */
    private fun getPaymentReference(): String {
        val calendar: Calendar = Calendar.getInstance()
        return Prefs.with(context).currentUserName.replace("\\s".toRegex(), "_")  + "_" + calendar.timeInMillis
    }

    /**
     * Fills the saved-card panel's order summary and rebinds the new-card button to the current
     * product each time the saved-card branch runs.
     */
    private fun setupExistingCardDetails(productId: String) {
        with(buyCoinsDialog) {
            val vOrderTitle = findViewById<TextView>(R.id.orderTitle)
            val vAmountToPay = findViewById<TextView>(R.id.amountToPay)
            val vChoosePayment = findViewById<TextView>(R.id.btn_pay_with_new_card)

            // Grouped with US separators regardless of device locale, for example 15000 shows as
            // NGN 15,000.
            val formattedAmount = NumberFormat.getNumberInstance(Locale.US).format(paystackAmount)
            vOrderTitle.text = "Buy $nCoins Coins - "
            vAmountToPay.text = "NGN $formattedAmount"

            vChoosePayment.setOnClickListener {
                newCard = true
                trackPayWithNewCard()
                initiatePaystackPayment(productId)
            }
        }
    }

    private fun trackPayWithNewCard() {
        TQAnalytics.with(context).logEvent(TQAnalytics.BUY_COINS_WITH_NEW_CARD)
    }

    /**
     * Builds pay buttons from the card list cached in Prefs so they appear before the server list
     * arrives; an entry missing cardType, last4 or authorizationCode throws a JSONException that
     * is caught, so only that entry is skipped.
     */
    private fun loadFromLocalCards() {
        val cardsLayout = buyCoinsDialog.findViewById<LinearLayout>(R.id.cardListLayout)

        val cards = Prefs.with(context).paymentCards
        val size = cards.length()
        for (x in 0 until size) {
            try {
                val cardType = cards.getJSONObject(x).getString("cardType")
                val last4 = cards.getJSONObject(x).getString("last4")
                val authCode = cards.getJSONObject(x).getString("authorizationCode")

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, 20)

                val cardBtn = Button(context)
                cardBtn.isAllCaps = false
                cardBtn.textSize = 14f
                cardBtn.setPadding(0, 15, 0, 15)
                cardBtn.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                cardBtn.background =
                    ContextCompat.getDrawable(context, R.drawable.use_extra_life_btn_bg)
                cardBtn.layoutParams = params
                cardBtn.text = String.format(Locale.ENGLISH, "Pay with %s ending in %s", cardType, last4)
                cardBtn.typeface = ResourcesCompat.getFont(context, R.font.circularstdmedium)

                // Records the last four digits before charging, since trackCoinPurchased reads
                // last4Digit once the result arrives.
                cardBtn.setOnClickListener {
                    last4Digit = last4
                    chargeWithAuthCode(authorizationCode = authCode)
                }

                cardsLayout.addView(cardBtn)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Local cards are drawn first; a non-empty server list then clears them and redraws from the
     * server, while an empty or null list leaves the local buttons in place.
     */
    private fun grabSavedCards() {
        loadFromLocalCards()
        walletViewModel.fetchUserCards(Prefs.with(context).userId).observe(context as LifecycleOwner,
            androidx.lifecycle.Observer {
                it?.let { list ->
                    if (list.isNotEmpty()) {
                        val cardsLayout =
                            buyCoinsDialog.findViewById<LinearLayout>(R.id.cardListLayout)

                        // Clearing avoids duplicate buttons, since the local pass or an earlier
                        // emission may already have filled the layout.
                        if (cardsLayout.childCount > 0) {
                            cardsLayout.removeAllViews()
                        }
                        for (card in list) {

                            // Cards without an authorization code or last four digits get no
                            // button.
                            if (card.code != null && card.last4 != null) {
                                // Capitalises the first letter of the card type, for example
                                // "visa" becomes "Visa".
                                val cardBrand =
                                    card.cardType?.substring(0, 1)?.toUpperCase() + card.cardType?.substring(
                                        1
                                    )
                                val last4Digits = card.last4

                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(0, 0, 0, 20)

                                val rocketButton = Button(context)
                                rocketButton.isAllCaps = false
                                rocketButton.textSize = 14f
                                rocketButton.setPadding(0, 15, 0, 15)
                                rocketButton.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        android.R.color.white
                                    )
                                )
                                rocketButton.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.use_extra_life_btn_bg
                                )
                                rocketButton.layoutParams = params
                                rocketButton.text = String.format(Locale.ENGLISH, "Pay with %s ending in %s", cardBrand, last4Digits)
                                rocketButton.typeface =
                                    ResourcesCompat.getFont(context, R.font.circularstdmedium)

                                rocketButton.setOnClickListener {
                                    last4Digit = last4Digits ?: ""
                                    // The code was checked non-null above before this button was
                                    // created.
                                    chargeWithAuthCode(authorizationCode = card.code!!)
                                }

                                cardsLayout.addView(rocketButton)
                            }

                        }
                    }
                }
            })
    }


    /**
     * Blank product ids return without showing progress or a message.
     */
    private fun initiatePaystackPayment(productId: String?) {
        if (productId.isNullOrBlank()) {
            return
        }
        showProgress()

        // The request snapshots nCoins, paystackAmount and previousBalance at call time; its JSON
        // goes to PaystackWebview, and coins, amount and previousBalance are the fields the
        // constructor reads back from paystackSuccess.
        val request = PaystackPurchaseRequest()
        request.productId = productId
        request.coins = nCoins
        request.amount = paystackAmount
        request.sessionId = getPaymentReference()
        request.previousBalance = previousBalance

        // With a link, this dialog is dismissed and the web view fragment is added into
        // main_host_fragment with a back-stack entry, so Back removes it; a null link keeps the
        // dialog open and shows a toast.
        walletViewModel.initiatePaystackPayment(ACCESS_TOKEN, request) {authorizationLink ->
            dismissProgress()
            if (authorizationLink != null) {
                buyCoinsDialog.dismiss()
                val paystackWebview = PaystackWebview()
                paystackWebview.arguments = bundleOf(
                    AUTHORIZATION_LINK to authorizationLink,
                    PAYSTACK_REQUEST to Gson().toJson(request)
                )

                (context as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(R.id.main_host_fragment, paystackWebview, PaystackWebview.TAG)
                    .addToBackStack(PaystackWebview.TAG)
                    .commit()
            }else {
                Toast.makeText(context, "Please try again later", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The currency key follows the payment path, for example Google with 4.99 logs Bundle Value
     * Dollar 4.99 alongside Coins Amount.
     */
    private fun trackBundleSelected(coinsAmount: Int, amount: Double, isGoogle: Boolean) {
        val map: MutableMap<String, Any> = mutableMapOf("Coins Amount" to coinsAmount)
        if (isGoogle) {
            map.put("Bundle Value Dollar", amount)
        }else {
            map.put("Bundle Value Naira", amount)
        }
        TQAnalytics.with(context).logEvent(TQAnalytics.COINS_BUNDLE_SELECTED, map)
    }

    /**
     * Counts the text from initialValue to finalValue over 2000 ms; a non-blank placeholder is a
     * format string with one %s, so "+%s" ending at 250 shows "+250".
     */
    private fun animateTextView(initialValue: Int, finalValue: Int, textview: TextView, placeholder: String) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = 2000
        valueAnimator.addUpdateListener { animation ->
            if (placeholder.isBlank()) {
                textview.text = animation.animatedValue.toString()
            }else {
                textview.text = String.format(placeholder, animation.animatedValue.toString())
            }
        }
        valueAnimator.start()
    }

    /**
     * Set only when a saved-card button is tapped; trackCoinPurchased logs it for both card modes.
     */
    private var last4Digit: String = ""

    /**
     * Both outcomes end on the confirmation panel; success also logs the purchase and animates the
     * added coins, failure shows the in-dialog toast.
     */
    private fun showCoinsOrderConfirmationView(status: Boolean) {
        dismissProgress()
        if (status) {
            trackCoinPurchased("Success")
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationTitle).text = "Coins Purchase Successful"
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationDesc).text =
                context.getString(R.string.buy_coins_successful)
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationDesc).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.dark_grey
                )
            )
            // Animates the credited amount, not the new total: 0 up to nCoins.
            animateTextView(0, nCoins, buyCoinsDialog.findViewById<TextView>(R.id.new_coins_balance), "+%s")
        } else {
            showToast(R.string.coins_purchased_failed)
            trackCoinPurchased("Failed")
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationTitle).text = "Coins Purchase Failed"
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationDesc).text =
                context.getString(R.string.buy_coins_failed)
            buyCoinsDialog.findViewById<TextView>(R.id.orderConfirmationDesc).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.redButton
                )
            )

        }
        // Hides the three other panels so whichever one was active is replaced.
        Common.fadeOutView(buyCoinsDialog.findViewById(R.id.choose_coins_pack_layout))
        Common.fadeOutView(buyCoinsDialog.findViewById(R.id.card_payment_layout))
        Common.fadeOutView(buyCoinsDialog.findViewById(R.id.buy_coins_layout))
        Common.fadeInView(buyCoinsDialog.findViewById(R.id.coins_order_confirmation_layout))
    }

    private fun trackCoinPurchased(status: String) {
        // Success adds the pack to the balance, for example 120 plus 250 gives 370; failure keeps
        // 120. A null previousBalance counts as 0.
        val newBalance = if (status == "Success") (previousBalance ?: 0) + nCoins else (previousBalance ?: 0)
        val map: MutableMap<String, Any> = mutableMapOf(
            "Transaction Status" to status,
            "Coins Amount" to nCoins,
            "Previous Balance" to (previousBalance ?: 0),
            "New Balance" to newBalance
        )
        // googlePay is checked first, so newCard only matters on the Paystack path.
        if (googlePay) {
            map.put("mode", "Google Pay")
            map.put("Bundle Value Dollar", amount)
        } else if (newCard){
            map.put("Bundle Value Naira", amount)
            map.put("mode", "New Card")
            map.put("last4", last4Digit)
        }else {
            map.put("Bundle Value Naira", amount)
            map.put("last4", last4Digit)
            map.put("mode", "Existing Card")
        }
        
        TQAnalytics.with(context).logEvent(TQAnalytics.COINS_PURCHASED, map)
    }

    /**
     * getIdToken(false) lets Firebase return a cached token unless it has expired; with no
     * signed-in user the app signs out and opens onboarding, while this dialog stays shown.
     */
    private fun getUserAccessToken() {
        Timber.e("got to getUserAccessToken")
        val mAuth = FirebaseAuth.getInstance()
        val user = mAuth.currentUser
        if (user != null) {
            user.getIdToken(false).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null token leaves ACCESS_TOKEN unchanged.
                    task.result!!.token?.let {
                        ACCESS_TOKEN = it
                    }
                } else if (task.exception != null) {
                    Timber.e("token error:: ${task.exception!!.message}")
                } else {
                    Timber.e("token retrieval error")
                }
            }
        } else {
            FirebaseAuth.getInstance().signOut()
            val intent = Intent(context, OnboardingActivity::class.java)

            context.startActivity(intent)
        }
    }

    /**
     * Non-cancelable so the user cannot dismiss it while a Paystack call is pending; both Paystack
     * callbacks dismiss it.
     */
    private fun showProgress() {
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setMessage("Performing transaction... please wait")
        mProgressDialog.show()
    }

    /**
     * Checks isShowing first, so repeated calls do nothing, as when showCoinsOrderConfirmationView
     * runs after the charge callback has already dismissed.
     */
    private fun dismissProgress() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    /**
     * Builds the Paystack metadata: coins as a string, an email derived from the user id, the user
     * id, sessionId, and a custom_fields array of three display_name, variable_name and value
     * entries.
     */
    private fun grabMetaDataForAuthCode(): JsonObject {
        with(JsonObject()) {
            addProperty("coins", nCoins.toString())
            addProperty("email", String.format(Locale.ENGLISH, "%s@mail.example", Prefs.with(context).userId))
            addProperty("userId", Prefs.with(context).userId)
            addProperty("sessionId", sessionId)
            val jsonArray = JsonArray()

            val chargedFrom = JsonObject()
            chargedFrom.addProperty("display_name", "Charged From")
            chargedFrom.addProperty("variable_name", "charged_from")
            chargedFrom.addProperty("value", "Android SDK / Server Side")
            jsonArray.add(chargedFrom)

            val paidBy = JsonObject()
            paidBy.addProperty("display_name", "Paid By")
            paidBy.addProperty("variable_name", "paid_by")
            paidBy.addProperty("value", Prefs.with(context).currentUserName)
            jsonArray.add(paidBy)

            val userId = JsonObject()
            userId.addProperty("display_name", "User Id")
            userId.addProperty("variable_name", "user_id")
            userId.addProperty("value", Prefs.with(context).userId)
            jsonArray.add(userId)

            add("custom_fields", jsonArray)

            // Returns the with receiver, the JsonObject just built.
            return this
        }
    }

    /**
     * Charges a saved card by its authorization code; internal visibility lets other classes in
     * the module call it.
     */
    internal fun chargeWithAuthCode(authorizationCode: String) {
        showProgress()
        // Clears any earlier error before a new attempt.
        hideErrorLayout()

        val request = PaystackCardPurchaseRequest()
        // Multiplied by 100, for example 1500 becomes 150000, while initiatePaystackPayment sends
        // paystackAmount unscaled.
        request.amount = paystackAmount*100
        request.email = String.format(Locale.ENGLISH,"%s@mail.example", Prefs.with(context).userId)
        // A new reference per attempt, from the user name and current time.
        request.reference = getPaymentReference()
        request.authorization_code = authorizationCode
        request.metadata = grabMetaDataForAuthCode()

        // The request carries the card authorization code, so only its reference is logged
        Timber.e("request ${request.reference}")

        // The callback's Boolean picks the confirmation panel's outcome.
        walletViewModel.purchaseWithExistingCard(ACCESS_TOKEN, request) {
            dismissProgress()
            if (it) {
                showCoinsOrderConfirmationView(status = true)
            }else {
                showCoinsOrderConfirmationView(status = false)
            }
        }

    }

    /**
     * Uses its own ProgressDialog, not mProgressDialog, and dismisses it in the callback.
     */
    private fun verifyGoogleIAPTransaction(purchaseToken: String, productId: String) {
        val progressDialog = ProgressDialog(context)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Verifying transaction... please wait")
        progressDialog.show()


        hideErrorLayout()

        // Verification sends the Play purchase token and product id with the stored user id and
        // sessionId.
        val request = IAPurchaseRequest()
        request.productId = productId
        request.token = purchaseToken
        request.userId = Prefs.with(context).userId
        request.sessionId = sessionId

        walletViewModel.verifyIAP(ACCESS_TOKEN, request) {
            progressDialog.dismiss()
            if (it) {
                // Consumed only after the server confirms; consuming lets the same in-app product
                // be bought again.
                mBillingManager.consumeAsync(purchaseToken)
                showCoinsOrderConfirmationView(status = true)
                // Openers that set no callback (the live game's purchase screen) are not told.
                buyCoinsCallback?.onPayment(true)
            }else {
                // A failed verification raises the error text, the failure panel, the callback and
                // a system toast.
                showErrorMessage("We couldn’t charge your card. Please check the expiry and try again")
                showCoinsOrderConfirmationView(status = false)
                buyCoinsCallback?.onPayment(false)
                Toast.makeText(context, "There was an error confirming your transaction, please close and try again", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * An empty message keeps whatever text errorMessage already shows.
     */
    private fun showErrorMessage(msg: String) {
        errorLayout.visibility = View.VISIBLE
        if (msg != "") {
            buyCoinsDialog.findViewById<TextView>(R.id.errorMessage).text = msg
        }
    }

    private fun hideErrorLayout() {
        errorLayout.visibility = View.GONE
    }

    /**
     * In-dialog toast, not a system Toast: fades in over 500 ms, then after 1500 ms fades back out
     * over 500 ms; the view stays VISIBLE at alpha 0 afterwards.
     */
    private fun showToast(message: Int) {
        buyCoinsDialog.findViewById<LinearLayout>(R.id.toast).visibility = View.VISIBLE
        buyCoinsDialog.findViewById<TextView>(R.id.toast_text).text = context.getString(message)
        val fadein = ObjectAnimator.ofFloat<View>(
            buyCoinsDialog.findViewById<LinearLayout>(R.id.toast),
            View.ALPHA,
            0f,
            1f
        )
        fadein.duration = 500
        fadein.start()

        handler.postDelayed({
            val fadeout = AnimatorSet()
            fadeout.playTogether(
                ObjectAnimator.ofFloat<View>(
                    buyCoinsDialog.findViewById<LinearLayout>(R.id.toast),
                    View.ALPHA,
                    1f,
                    0f
                )
            )
            fadeout.duration = 500
            fadeout.start()
        }, 1500)
    }

    /**
     * Implemented by openers; onPayment receives the Google Play verification result.
     */
    interface BuyCoinsCallback {
        fun onPayment(isPaymentSuccessful: Boolean)
        fun onClose()
    }
}
