/*
 * Shows the signed-in user's profile QR code, photo and handle during onboarding, and lets them
 * share it or skip ahead. onActivityCreated first restores the user from the JSON stored in Prefs
 * and only then calls bindViews, because the QR link and the handle both read that user. bindViews
 * renders the QR code and photo, wires the share and skip buttons, and schedules the contact-sync
 * dialog. One lazily created Handler serves both the dialog delay and the timed end of the contact
 * sync.
 */
package com.galnolio.playtq.onboarding.views

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingInviteFriendsBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.onboarding.views.dialog.SyncContactDialog
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.TaskLoadContacts
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.squareup.picasso.Picasso
import timber.log.Timber

class ShareTQode : Authentication(){

    companion object {
        const val TAG = "ShareScreen"
    }

    lateinit private var binding: OnboardingInviteFriendsBinding

    private val handler : Handler by lazy { Handler() }
    var user : User? = null
    var syncContactDialog : SyncContactDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingInviteFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gson returns null for a missing user entry, and a null user puts the text "null" into
        // the QR link.
        user = Gson().fromJson(Prefs.with(context!!).user, User::class.java)
        bindViews()
    }

    /**
     * Renders the QR code first, then loads the profile photo; a blank photo URL skips Picasso, so
     * whatever image the layout already shows stays in place.
     */
    private fun fetchImage() {
        init()
        val imageUrl = Prefs.with(context!!).currentUserPhoto
        if (imageUrl.isNotBlank()) {
            val creator = Picasso.get().load(imageUrl)
                .placeholder(R.drawable.ic_default_profile)
                .error(
                    R.drawable
                        .ic_default_profile
                )
            creator.into(binding.userImage)
        }
    }


    /**
     * Builds a 1000 px QR code with a 20 px border for "<appUrl>user/<username>", so a username of
     * "alice" becomes the appUrl followed by "user/alice"; error correction level Q lets the code
     * still scan when part of it is damaged.
     */
    fun init() {
        val renderOption = RenderOption().apply {
            content = "${Common.appUrl}user/${user?.username}"
            size = 1000
            borderWidth = 20
            ecl = ErrorCorrectionLevel.Q
            patternScale = 0.99f
            roundedPatterns = false
            color = getQRColor()
        }

        // If rendering fails or returns no bitmap, the error is only logged and the QR image view
        // keeps its previous content.
        try {
            val result = AwesomeQrRenderer.render(renderOption)
            if (result.bitmap != null) {
                binding.actualQr.setImageBitmap(result.bitmap!!)
            } else {
                Timber.e("Something went wrong man")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
    }

    private fun syncContactHere() {

        // The loading state is cleared, the dialog dismissed and the toast shown on a fixed 2000
        // ms timer, not when TaskLoadContacts reports completion.
        fun readContacts() {
            showLoading("Syncing Contacts", true)
            TaskLoadContacts(context!!).execute()
            handler.postDelayed({
                hideLoadingAuth()
                syncContactDialog?.dismiss()
                Toast.makeText(context, "Contacts Synced.", Toast.LENGTH_SHORT).show()
            }, 2000)
        }

        // Only the granted case is handled, so if the permission is denied no sync starts and the
        // dialog stays open.
        Permissions.check(
            context, Manifest.permission.READ_CONTACTS,
            "You need to add your Address Book to invite your friends to TQ.",
            object : PermissionHandler() {
                override fun onGranted() {
                    readContacts()
                }
            }
        )
    }

    /**
     * Uses add rather than replace, so this screen stays in the back stack's container under
     * PleaseWait, which slides in from the bottom with no exit animation for this screen.
     */
    private fun showPleaseWait() {
        sharedModel.onboarding = false
        val pleasewait = PleaseWait()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.slide_in_from_bottom, 0)
            add(R.id.onboarding_host, pleasewait, "PleaseWaitScreen")
            commit()
        }
    }

    private fun bindViews() {

        // The dialog is built one second after binding, and the callback returns early if the
        // fragment has lost its context by then; until that point syncContactDialog is null.
        handler.postDelayed({
            val ctx = context ?: return@postDelayed
            syncContactDialog = SyncContactDialog(
                    ctx
            ) {
                syncContactHere()
            }

        }, 1000)

        fetchImage()

        // A missing user or username still yields a bare "@"; the handle is lower-cased using the
        // default locale.
        binding.username.text = "@${user?.username?.toLowerCase() ?: ""}"

        binding.facebook.setOnClickListener {
            // Only the Facebook button also forwards a click to shareFacebook before the analytics
            // event and the shared card capture.
            binding.shareFacebook.performClick()
            endOfGameShare("Facebook")
            shareTQode("Facebook", binding.cardView)
        }

        binding.twitter.setOnClickListener {
            endOfGameShare("Twitter")
            shareTQode("Twitter", binding.cardView)
        }

        binding.whatsapp.setOnClickListener {
            endOfGameShare("Whatsapp")
            shareTQode("Whatsapp", binding.cardView)
        }

        binding.skip.setOnClickListener {
            showPleaseWait()
        }
    }

    /**
     * Every share button logs the same SHARING_EVENTS event, with a fixed click source and the
     * network name as the "Social" property.
     */
    private fun endOfGameShare(application: String) {
        val properties : Map<String, String> = mapOf(
            "Click Source" to "TQ Code Onboarding",
            "Social" to application
        )

        TQAnalytics.with(context!!).logEvent(TQAnalytics.SHARING_EVENTS, properties)
    }
}
