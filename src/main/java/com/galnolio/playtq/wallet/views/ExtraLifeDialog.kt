/*
 * Shows a dialog where the user spends coins on extra-life packs, and opens it as soon as an
 * instance is constructed. The lives count is drawn first from the cached user in Prefs and then
 * animated to each value the wallet view model's store LiveData emits, while a shimmer placeholder
 * stands in until pricing arrives. The pricing observer fills three tiles and only then wires
 * their clicks, so purchases always index a list of at least three items. A purchase checks the
 * latest store balance, snapshots coins and lives, observes the view model's result, then reports
 * analytics and shows an in-dialog toast.
 */
package com.galnolio.playtq.wallet.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.profile.viewmodel.ProfileViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import io.supercharge.shimmerlayout.ShimmerLayout

class ExtraLifeDialog(val context: Context) {

    internal val firebaseService by lazy {
        FirebaseService()
    }

    /**
     * Last lives value put on screen; each store update animates from it to the new value.
     */
    private var currentLives: Int? = 0
    private var dialog: Dialog
    /**
     * Coin and lives balances captured when a purchase starts, used only for analytics on that
     * purchase.
     */
    private var initialCoinAmount: Int = 0
    private var initialLiveAmount: Int = 0
    private val progressDialog by lazy {
        ProgressDialog(context)
    }
    /**
     * Scoped to the hosting activity, so the factory runs only when that activity has no
     * WalletViewModel yet; otherwise the existing one is reused. The context must be a
     * FragmentActivity or this cast throws.
     */
    private val walletViewModel by lazy {
        ViewModelProviders.of(
                context as FragmentActivity,
                BaseViewModelFactory {
                    WalletViewModel(WalletRepositoryImpl(context, firebaseService))
                }
        )[WalletViewModel::class.java]
    }

    private val profileViewModel by lazy {
        ViewModelProviders.of(
                context as FragmentActivity,
                BaseViewModelFactory {
                    ProfileViewModel(UserRepository(context, firebaseService))
                }
        )[ProfileViewModel::class.java]
    }

    private val mAdapter by lazy {
        GroupAdapter<ViewHolder>()
    }

    private val handler by lazy { Handler() }

    /**
     * Latest store from the LiveData; null until the first emission, which makes purchaseItem
     * treat the balance as 0.
     */
    private var userStore: UserStore? = null

    private var pricingList : MutableList<WalletPricingItem> = mutableListOf()

    /**
     * Content view must be set before the close button can be found, and setup runs before show so
     * the placeholder state is in place when the dialog appears.
     */
    init {
        dialog = Dialog(context, R.style.TQDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.extra_life_with_coin_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog.findViewById<ImageButton>(R.id.close).setOnClickListener {
            dismissDialog()
        }

        setup()

        dialog.show()

    }

    fun dismiss(){
        dismissDialog()
    }

    private fun setup() {

        // Both reads assume Prefs holds valid user JSON; the cached lives give an immediate number
        // before the network store arrives.
        val user = Gson().fromJson(Prefs.with(context).user, User::class.java)

        val store = Gson().fromJson(Prefs.with(context).store, UserStore::class.java)
        dialog.findViewById<TextView>(R.id.current_lives).text = user.lives.toString()

        currentLives = user.lives.toInt()

        dialog.findViewById<ShimmerLayout>(R.id.shimmerLayout).visibility = View.VISIBLE
        dialog.findViewById<ShimmerLayout>(R.id.shimmerLayout).startShimmerAnimation()
        dialog.findViewById<HorizontalScrollView>(R.id.actual_lives).visibility = View.GONE

        currentLives = user.lives.toInt()

        val userStoreLiveData: LiveData<UserStore> = walletViewModel.fetchUserStore(Prefs.with(context).userId)
        // Observers are bound to the activity's lifecycle, not the dialog's, so they keep
        // delivering after the dialog is dismissed until the activity is destroyed.
        userStoreLiveData.observe(context as FragmentActivity, Observer { updatedUserStore ->
            updatedUserStore?.let {
                userStore = it
                // Example: shown 3, store reports 5, so the text counts 3, 4, 5 over 500 ms and
                // currentLives becomes 5 for the next update.
                animateTextView(currentLives!!, it.lives.toInt(), dialog.findViewById<TextView>(R.id.current_lives))
                currentLives = it.lives.toInt()
            }
        })

        walletViewModel.fetchExtraLivesPricing(Prefs.with(context).userId)
                .observe(context, Observer { extraLivesPricingList ->
                    if (extraLivesPricingList != null) {

                        // hide loading and show pricing
                        dialog.findViewById<ShimmerLayout>(R.id.shimmerLayout).visibility = View.GONE
                        dialog.findViewById<HorizontalScrollView>(R.id.actual_lives).visibility = View.VISIBLE

                        pricingList = extraLivesPricingList.toMutableList()

                        // With fewer than three items the shimmer is hidden but the tiles stay
                        // empty and no purchase clicks are wired.
                        if (pricingList.size > 2) {

                            setPrice(pricingList[0], dialog.findViewById<TextView>(R.id.life_count), dialog.findViewById<TextView>(R.id.coins_value), " life")
                            setPrice(pricingList[1], dialog.findViewById<TextView>(R.id.life_count_2), dialog.findViewById<TextView>(R.id.coins_value_2), " lives")
                            setPrice(pricingList[2], dialog.findViewById<TextView>(R.id.life_count_3), dialog.findViewById<TextView>(R.id.coins_value_3), " lives")

                            setupClicks()
                        }
                    }
                })
    }

    /**
     * ValueAnimator.ofInt steps through the integers between the two values; a lower final value
     * counts down the same way.
     */
    private fun animateTextView(initialValue: Int, finalValue: Int, textView: TextView) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = 500 // Animation duration in milliseconds
        valueAnimator.addUpdateListener { animation ->
            textView.text = animation.animatedValue.toString()
        }
        valueAnimator.start()
    }

    /**
     * The listeners read pricingList when clicked, so a later pricing emission with three or more
     * items changes what each tile buys.
     */
    private fun setupClicks() {
        dialog.findViewById<LinearLayout>(R.id.purchase_item_1).setOnClickListener { purchaseItem(pricingList[0]) }
        dialog.findViewById<LinearLayout>(R.id.purchase_item_2).setOnClickListener { purchaseItem(pricingList[1]) }
        dialog.findViewById<LinearLayout>(R.id.purchase_item_3).setOnClickListener { purchaseItem(pricingList[2]) }
    }

    /**
     * Example: quantity 1 with suffix " life" shows "1 life"; the coin cost goes through toInt
     * before display.
     */
    private fun setPrice(extraLivesPricingItem: WalletPricingItem, lifeCount: TextView, coinsValue: TextView, suffix: String) {
        lifeCount.text = extraLivesPricingItem.quantity.toString() + suffix
        coinsValue.text = extraLivesPricingItem.coins.toInt().toString()
    }

    private fun showLoading() {
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Performing transaction... please wait")
        progressDialog.show()
    }

    private fun hideLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun purchaseItem(extraLife: WalletPricingItem) {

        // Balance check runs against the last emitted store, not the server; on failure the
        // buy-coins dialog opens instead.
        if ((userStore?.coins ?: 0L) >= extraLife.coins) {
            showLoading()
            this.initialCoinAmount = userStore?.coins?.toInt() ?: 0
            this.initialLiveAmount = userStore?.lives?.toInt() ?: 0

            // Each click creates a new LiveData and observer, so repeated taps start separate
            // requests with their own callbacks.
            val purchaseResponse = walletViewModel.purchaseItem(Prefs.with(context).userId, extraLife.quantity, WalletPricing.ItemType.EXTRA_LIFE)
            // A null result is handled the same as false: loading hidden, failure tracked, error
            // toast shown.
            purchaseResponse.observe(context as FragmentActivity, Observer { response ->
                if (response != null) {
                    hideLoading()
                    if (response) {
                        showToast(R.string.lives_purchased_successfully)
                        trackLifePurchase("Success", extraLife)
                    } else {
                        trackLifePurchase("Failure", extraLife)
                        showToast(R.string.an_error_occurred)
                    }
                } else {
                    hideLoading()
                    trackLifePurchase("Failure", extraLife)
                    showToast(R.string.an_error_occurred)
                }
            })
        } else {
            showBuyCoinDialog()
            trackLifePurchase("Insufficient Coins", extraLife)
        }
    }

    /**
     * Example: coins 100 at purchase start and a 30-coin pack gives a new balance of 70 on
     * "Success"; any other status reports 100 unchanged.
     */
    private fun trackLifePurchase(status: String, extraLife: WalletPricingItem) {
        val eventParams = HashMap<String, Any>()
        eventParams["Purchase Source"] = "Normal"
        eventParams["Life Purchase Status"] = status
        eventParams["Coins Amount"] = extraLife.coins
        eventParams["Life Pack Amount"] = extraLife.quantity
        val newCoins = if (status == "Success") {
            initialCoinAmount - extraLife.coins.toInt()
        } else {
            initialCoinAmount
        }
        eventParams["New Coins Balance"] = newCoins
        eventParams["Life Balance Before"] = initialLiveAmount

        // Only a successful purchase also logs a coins-used event; both paths still push newCoins
        // to the analytics profile.
        if (status == "Success") {
            trackCoinsUsed(extraLife.coins.toInt(), newCoins, "Life")
        }
        TQAnalytics.with(context).logEvent(TQAnalytics.EXTRA_LIFE_PURCHASED, eventParams)
        TQAnalytics.with(context).setNewCoinsOnProfile(newCoins)
    }

    /**
     * Logs a COINS_USED event and sets the profile coin balance to the given value, which on
     * success repeats what trackLifePurchase sets next.
     */
    fun trackCoinsUsed(coinsUsed: Int, coinsBalance: Int, useType: String) {
        val eventParams = HashMap<String, Any>()
        eventParams["New Coins Balance"] = coinsBalance
        eventParams["Coins Amount"] = coinsUsed
        eventParams["Coins Use Type"] = useType

        TQAnalytics.with(context).logEvent(TQAnalytics.COINS_USED, eventParams)
        TQAnalytics.with(context).setNewCoinsOnProfile(coinsBalance)
    }


    /**
     * The toast view lives inside the dialog layout, so it shows only while the dialog is on
     * screen.
     */
    private fun showToast(message: Int) {

        dialog.findViewById<LinearLayout>(R.id.toast).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.toast_text).text = context.getString(message)
        val fadeInAnimator = ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.ALPHA, 0f, 1f)
        fadeInAnimator.duration = 500L
        fadeInAnimator.start()

        // Start fade-out animation after a delay of 1.5 seconds
        handler.postDelayed({
            // Fade out animation
            val fadeOutAnimator = AnimatorSet().apply {
                // Slides the toast down 400 pixels while fading it out, both over 500 ms.
                playTogether(
                        ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.TRANSLATION_Y, 400f),
                        ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.ALPHA, 1f, 0f)
                )
                duration = 500L
            }

            // Start fade-out animation
            fadeOutAnimator.start()
        }, 1500L)

    }

    private fun showBuyCoinDialog() {
        BuyCoinsDialog(context, true, context.getString(R.string.not_enough_coins)).setBuyCoinsCallback(object : BuyCoinsDialog.BuyCoinsCallback {
            override fun onPayment(isPaymentSuccessful: Boolean) {
            }

            override fun onClose() {
            }
        })
    }

    /**
     * Any exception from dismiss is swallowed, so closing an already torn-down dialog does not
     * propagate an error.
     */
    private fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

}
