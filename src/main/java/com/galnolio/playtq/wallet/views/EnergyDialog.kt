/*
 * Shows an energy refill dialog that offers two ways forward: pay coins for a refill or share a QR
 * invite. The constructor does all the setup. It inflates the layout, wires the close, invite and
 * buy views (each dismisses the dialog first), renders the avatar and QR, reads cached pricing and
 * store JSON from Prefs, shows the dialog and runs a countdown that closes it. Buying checks the
 * cached coins, observes the wallet purchase and reports the result through buyListener. Sharing
 * needs storage permission, writes a snapshot of the card to a file and opens a share chooser.
 */
package com.galnolio.playtq.wallet.views

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.GameProperties
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.receivers.ShareActionReceiver
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SoundUtil
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.squareup.picasso.Picasso
import com.dorbefen.api.store.Store

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import timber.log.Timber

/**
 * The context is cast to FragmentActivity for the view model and the purchase observer, so passing
 * any other Context throws ClassCastException on the first purchase.
 */
class EnergyDialog(val context: Context, gameProperties: GameProperties, val buyListener: (success: Boolean) -> Unit) {


    /**
     * Every findViewById in this class goes through this dialog's content view, so views exist
     * only after setContentView in init.
     */
    private val dialog: Dialog = Dialog(context, R.style.TQDialog)
    /**
     * Created on first showLoading and then reused, so only one progress dialog exists per
     * EnergyDialog.
     */
    private val progress: ProgressDialog by lazy {
        ProgressDialog(context)
    }



    /**
     * Scoped to the activity, so the same WalletViewModel instance is shared with anything else in
     * that activity using this factory key.
     */
    private val walletViewModel: WalletViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity, BaseViewModelFactory{
            WalletViewModel(WalletRepositoryImpl(context, FirebaseService()))
        })[WalletViewModel::class.java]
    }

    val handler: Handler by lazy {
        Handler()
    }

    val userRepository: UserRepository by lazy {
        UserRepository(context, FirebaseService())
    }

    /**
     * Both fields are parsed from cached JSON in the constructor and may be null; buyEnergy treats
     * null as unknown.
     */
    var pricing: WalletPricingItem? = null
    var userStore: UserStore? = null

    companion object {
        /**
         * Extra key set to true on the share callback intent, so the receiver can tell an energy
         * invite apart from other shares.
         */
        val INVITE_FRIEND_FOR_ENERGY = "invite_friend_for_energy"
    }

    init {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.play_anytime_energy_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))


        dialog.findViewById<ImageButton>(R.id.close).setOnClickListener {
            dismissDialog()
        }
        // fetchImage also calls init(), which fills in the username and QR image, so it must run
        // after setContentView.
        fetchImage()

        dialog.findViewById<TextView>(R.id.invite_friend).setOnClickListener {
            dismissDialog()
            shareTQode()
        }

        dialog.findViewById<LinearLayout>(R.id.buy).setOnClickListener {
            dismissDialog()
            buyEnergy()
        }

        pricing = Gson().fromJson<WalletPricingItem>(Prefs.with(context).energyRefillPricing, WalletPricingItem::class.java)
        userStore = Gson().fromJson<UserStore>(Prefs.with(context).store, UserStore::class.java)
        if(pricing != null) {
            // The price is shown through toInt(), so a fractional amount is truncated.
            dialog.findViewById<TextView>(R.id.energy_refill_prize).text = pricing?.amount?.toInt().toString()
        }

        // energyRechargeTime is compared with the current time in seconds. A past time is clamped
        // to 0, which makes the timer finish at once and dismiss the dialog.
        val energyRechargeTime = gameProperties.energyRechargeTime
        var timeLeft = energyRechargeTime - System.currentTimeMillis() / 1000
        if (timeLeft < 0) {
            timeLeft = 0
        }
        val millis = TimeUnit.SECONDS.toMillis(abs(timeLeft))
        val timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725 seconds left gives 1 hour, 3725 % 3600 = 125 → 2 minutes, 125 % 60
                // = 5 seconds, shown as 01:02:05.
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                val minutes = seconds % 3600 / 60
                val listSeconds = seconds % 3600 % 60

                dialog.findViewById<TextView>(R.id.time).text = String.format(Locale.ENGLISH,
                        "%02d:%02d:%02d",
                        hours, minutes, listSeconds)
            }

            override fun onFinish() {
                dismissDialog()
            }
        }

        // The dialog is shown only after the listeners, prices and countdown are set up, and the
        // countdown starts once it shows.
        dialog.setOnDismissListener { timer.cancel() }
        dialog.show()
        timer.start()
    }

    /**
     * Logs a coins-used event with amount, new balance and use type, and writes the new balance to
     * the analytics profile.
     */
    fun trackCoinsUsed(coinsUsed: Int, coinsBalance: Int, useType: String) {
        val coinsInfo = mapOf(
                "Coins Amount" to coinsUsed,
                "New Coins Balance" to coinsBalance,
                "Coins Use Type" to useType
        )
        TQAnalytics.with(context).logEvent(TQAnalytics.COINS_USED, coinsInfo)
        TQAnalytics.with(context).setNewCoinsOnProfile(coinsBalance)
    }

    private fun buyEnergy() {
        // Coins are compared only when both cached pricing and store are known.
        val hasEnoughValue = userStore != null && pricing != null
        // Without known pricing or store the purchase is attempted anyway
        val hasEnoughCoins: Boolean = !hasEnoughValue || pricing!!.amount <= userStore!!.coins
        if (!hasEnoughCoins) {
            showBuyCoinDialog()
            return
        }
        showLoading("Refilling energy...")

        // Buys pricing.quantity units, or 1 when pricing is missing. Each call adds a new observer
        // tied to the activity lifecycle.
        walletViewModel.purchaseItem(Prefs.with(context).userId, pricing?.quantity ?: 1, WalletPricing.ItemType.ENERGY)
                .observe(context as FragmentActivity, Observer {didSucceed ->
                    hideLoading()

                    // A null result counts as failure without a message, while false also shows
                    // the not-enough-coins toast.
                    if(didSucceed == null) {
                        buyListener(false)
                    } else if(didSucceed) {
                        buyListener(true)
                        // The new balance comes from the cached store, not the server. For
                        // example, 120 coins minus a price of 50 logs 70, and userStore itself is
                        // left unchanged.
                        if (pricing != null && userStore != null) trackCoinsUsed(pricing!!.amount.toInt(), userStore!!.coins.toInt() - pricing!!.amount.toInt(), "Energy")
                    } else {
                        buyListener(false)
                        showToast("Not enough coins")
                    }
                })
    }

    private fun fetchImage() {
        init()
        val userId = Prefs.with(context).userId
        // With a blank user id no request is made, and the layout's own image stays.
        if (!userId.isBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(userId)).
                            placeholder(R.drawable.ic_default_profile).
                            error(R.drawable.ic_default_profile).
                            into(dialog.findViewById<CircleImageView>(R.id.user_image))

        }
    }

    /**
     * Colours are ARGB ints: opaque black modules on an opaque white background.
     */
    private fun getQRColor(): Color {
        val clr = Color()
        clr.dark = -0x1000000
        clr.background = -0x1
        return clr
    }

    /**
     * Enables the card's drawing cache long enough to copy it with createBitmap, so the returned
     * bitmap remains valid after the cache is disabled.
     */
    private fun grabTQode(): Bitmap {
        dialog.findViewById<CardView>(R.id.cardView).setDrawingCacheEnabled(true)
        val bitmapReturn = Bitmap.createBitmap(dialog.findViewById<CardView>(R.id.cardView).getDrawingCache())
        dialog.findViewById<CardView>(R.id.cardView).setDrawingCacheEnabled(false)
        return bitmapReturn
    }

    /**
     * Reads the cached user and renders a 1000 px QR with a 20 px border and error correction
     * level Q. The QR encodes the app URL followed by user/ and the lowercased username.
     */
    fun init() {
        val user = Gson().fromJson<User>(Prefs.with(context).user, User::class.java)
        dialog.findViewById<TextView>(R.id.username).text = "@${user?.username?.toLowerCase() ?: ""}"

        val opts = with(RenderOption()) {
            content = "${Common.appUrl}user/${user?.username?.toLowerCase()}"
            size = 1000
            borderWidth = 20
            ecl = ErrorCorrectionLevel.Q
            patternScale = 0.99f
            isRoundedPatterns = false
            color = getQRColor()
            this
        }

        // A null bitmap or a render exception is only logged, and the QR view keeps its previous
        // content.
        try {
            val result = AwesomeQrRenderer.render(opts)

            if (result.bitmap != null) {
                // We use ImageView to present the bitmap
                dialog.findViewById<ImageView>(R.id.actual_qr)?.setImageBitmap(result.bitmap!!)
            } else {
                Timber.e("Something went wrong man")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }

    }

    private fun shareTQode() {

        // All sharing work happens in onGranted. If permission is denied, no handler is
        // overridden, so nothing is shared.
        Permissions.check(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "You need to add access to your media storage in order to share your TQode", null, object : PermissionHandler() {
            override fun onGranted() {
                val bitmap = grabTQode()
                val sendIntent = Intent(Intent.ACTION_SEND)
                // The same file name is used on every share, so each share overwrites the previous
                // image.
                val filePath = "${Prefs.with(context).getStoragePath()}${File.separator}TQode_temporary_file.png"
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val fl = File(filePath)
                try {
                    fl.deleteOnExit()
                    // createNewFile returns false for an existing file, but FileOutputStream
                    // truncates it anyway. Write errors are only printed, and the intent is still
                    // sent with the file's URI.
                    fl.createNewFile()

                    val fo = FileOutputStream(fl)
                    fo.write(bytes.toByteArray())
                    fo.flush()
                    fo.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The type is assigned twice and the later image/png wins; the caption still
                // travels as EXTRA_TEXT alongside the stream.
                sendIntent.putExtra(Intent.EXTRA_TEXT, BaseScreen.getSocialShareCaption(context))
                sendIntent.type = "text/plain"

                // The authority must match a FileProvider declared as packageName.fileprovider, or
                // getUriForFile throws.
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", fl))
                sendIntent.type = "image/png"


                SoundUtil.playTapSound()

                // Earn points for shares
                val shareCallback = Intent(context, ShareActionReceiver::class.java)
                // ShareActionReceiver is the broadcast target of the PendingIntent passed to the
                // chooser.
                shareCallback.putExtra(INVITE_FRIEND_FOR_ENERGY, true)

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras on each share. Mutable, as the chooser adds the chosen target to it.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, shareCallback, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                // From API 22 the chooser reports the picked target to ShareActionReceiver. Below
                // that no callback exists, so the reward is requested right after the chooser
                // opens, whether or not the user completes the share.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val chooserIntent = Intent.createChooser(sendIntent, "Invite a friend", pendingIntent.intentSender)
                    context.startActivity(chooserIntent)
                } else {
                    val chooserIntent = Intent.createChooser(sendIntent, "Invite a friend")
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                    context.startActivity(chooserIntent)
                    userRepository.requestUserReward(Prefs.with(context).userId, "", Store.RewardRequest.RewardEntryPoint.ENERGY_REFILL_SHARE)
                }

            }
        })
    }

    /**
     * Fades the in-dialog toast in over 500 ms. After 1500 ms it slides the toast 400 px down
     * while fading it out over 500 ms.
     */
    private fun showToast(message: String) {

        dialog.findViewById<LinearLayout>(R.id.toast).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.toast_text)
                .text = message

        val animation = ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.ALPHA, 0.0f, 1.0f)
        animation.duration = 500
        animation.start()

        handler.postDelayed({

            val animatorSet = AnimatorSet()
            val transY = ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.TRANSLATION_Y, 400f)
            val fadeOut = ObjectAnimator.ofFloat(dialog.findViewById<LinearLayout>(R.id.toast), View.ALPHA, 1f, 0f)
            animatorSet.playTogether(transY, fadeOut)
            animatorSet.duration = 500
            animatorSet.start()
        }, 1500)
    }

    fun dismiss() {
        dismissDialog()
    }

    /**
     * Dismiss exceptions, such as from a window that is already gone, are swallowed, so repeated
     * or late calls are harmless.
     */
    private fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {}
    }

    /**
     * Dismisses first so that a repeat call reconfigures and re-shows the one shared progress
     * dialog instead of stacking another.
     */
    fun showLoading(message: String) {
        progress.dismiss()
        progress.isIndeterminate = true
        progress.setCancelable(true)
        progress.setCanceledOnTouchOutside(false)
        progress.setMessage(message)
        progress.show()

    }

    fun hideLoading() {
        progress.dismiss()
    }

    /**
     * The callbacks are empty, so the outcome of the coin purchase never reaches buyListener or
     * refreshes the cached store.
     */
    private fun showBuyCoinDialog() {

        val notEnoughCoins = context.getString(R.string.not_enough_coins_for_enery)

        val buyCoinDialog = BuyCoinsDialog(context, true, notEnoughCoins)

        buyCoinDialog.setBuyCoinsCallback(object : BuyCoinsDialog.BuyCoinsCallback {
            override fun onClose() {

            }

            override fun onPayment(isPaymentSuccessful: Boolean) {

            }

        })

    }


}
