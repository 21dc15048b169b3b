/*
 * Verifies a Twitter handle typed by the user and, if it checks out, shows a share card that
 * challenges that handle. Typing enables the challenge button once the text has at least two
 * non-blank characters. The button, the Enter key and the keyboard send action all call
 * joinChallenge, which shows a blocking progress dialog and starts the check in profileViewModel.
 * Its callback, twitterUser, closes the dialog and either shows an error toast or calls
 * showShareScreen. That method draws the QR code through init, builds the highlighted challenge
 * text and wires the share buttons to shareTQode and analytics.
 */
package com.galnolio.playtq.playanytime.views

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeTwitterInputBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.picasso.Picasso

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import timber.log.Timber

class TwitterFlowScreen : BaseScreen() {
    /**
     * Trimmed, lowercased input saved by joinChallenge; showShareScreen reads it again later to
     * build the challenge text and the analytics attributes.
     */
    private var username: String? = null
    private lateinit var binding: PlayAnytimeTwitterInputBinding
    /**
     * Created anew in each joinChallenge call; twitterUser only runs from that call's callback, so
     * the dialog is set by the time it is read.
     */
    private lateinit var dialog: ProgressDialog

    companion object {
        val TAG = "TwitterUsernameScreen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayAnytimeTwitterInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.twitterUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: "a" disables the button, "   " disables it because it is blank, and
                // "ab" enables it.
                if (s.isEmpty() || s.isBlank() || s.toString().length < 2) {
                    binding.challenge.isEnabled = false
                    binding.challenge.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
                } else if (s.toString().length >= 2) {
                    binding.challenge.isEnabled = true
                    binding.challenge.background = ContextCompat.getDrawable(context!!, R.drawable.red_button_background)
                }
            }
        })

        binding.challenge.setOnClickListener {
            joinChallenge()
        }

        // Only ACTION_DOWN triggers a join, so the key-up of the same press does not submit twice;
        // returning true consumes the event.
        binding.twitterUsername.setOnKeyListener { v, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {
                joinChallenge()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Other editor actions return false so the default handling still runs.
        binding.twitterUsername.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                joinChallenge()
                return@OnEditorActionListener true
            }
            false
        })

        binding.closeOnMore.setOnClickListener {
            UIUtil.hideKeyboard(activity)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun joinChallenge() {
        // Example: "  @SomeHandle " becomes "@somehandle"; the "@" is kept here and removed later.
        username = binding.twitterUsername.text.toString().trim().toLowerCase()
        // Enter and the send action skip the button's enabled check, so blank input is stopped
        // here, before any dialog appears.
        if (username.isNullOrBlank()) return
        UIUtil.hideKeyboard(activity)
        binding.overlay.visibility = View.VISIBLE
        // Cancelling is turned off and the overlay is shown, so the user cannot act again until
        // twitterUser hides both.
        dialog = ProgressDialog(context, R.style.progressDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setMessage("Verifying Username...")
        dialog.show()

        // replace drops every "@" in the string, not only a leading one, so "@abc" is sent as
        // "abc".
        profileViewModel.verifyTwitterUsername(username!!.replace("@", "")) { user ->
            twitterUser(user)
        }
    }

    private fun twitterUser(user: User?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        binding.overlay.visibility = View.GONE
        // A null user means verification failed; the screen stays on the input field.
        if (user == null) {
            Toast.makeText(context, "Invalid username.", Toast.LENGTH_LONG).show()
            return
        }
        showShareScreen(user)
    }

    fun init() {
        // Reads the signed-in user's stored JSON, so the QR code links to that user's profile, not
        // to the challenged handle.
        val user = Gson().fromJson<User>(Prefs.with(context!!).user, User::class.java)
        // The avatar loads only when a user id is stored; the default drawable is used both while
        // loading and on error.
        if (Prefs.with(context!!).userId.isNotBlank()) {
            Picasso.get()
                    .load(Utils.getImageUrlOf(Prefs.with(context!!).userId))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.shareAfterGame.userImage)
        }

        val qrCodeRenderer = RenderOption()
        qrCodeRenderer.content = Common.appUrl + "user/" + user?.username
        // Renders a 1000-pixel square with a 20-pixel border, using error correction level Q.
        qrCodeRenderer.size = 1000
        qrCodeRenderer.borderWidth = 20
        qrCodeRenderer.ecl = ErrorCorrectionLevel.Q
        qrCodeRenderer.patternScale = 0.99f
        qrCodeRenderer.roundedPatterns = false
        qrCodeRenderer.color = getQRColor()
        // A failed render is only logged, so the share card still appears without a QR image.
        try {
            val render = AwesomeQrRenderer.render(qrCodeRenderer)
            if (render.bitmap != null)
                binding.shareAfterGame.actualQr.setImageBitmap(render.bitmap!!)
            else
                Timber.e("Something went wrong man")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
    }

    private fun showShareScreen(user: User) {
        // The status bar is hidden for the full-screen card; the cancel button and onDestroy bring
        // it back.
        FullScreenHelper.hideStatusBar(activity!!, true)
        init()
        binding.shareAfterGame.cancelOnUser.visibility = View.GONE
        // The challenged user's photo loads only when a non-blank photoURL was returned.
        if (!user.photoURL.isNullOrBlank()) Picasso.get().load(user.photoURL!!).placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(binding.shareAfterGame.playerBeaten)
        binding.shareAfterGame.shareLabel.text = "Share to Challenge"
        binding.shareAfterGame.username.text = "@${Prefs.with(context!!).username}"
        binding.shareAfterGame.hiThere.movementMethod = LinkMovementMethod.getInstance()
        // Example: username "@abc" or "abc" both give "@abc".
        val taggedUsername = "@${username?.replace("@", "")}"
        val builderText = SpannableStringBuilder("I challenge you, $taggedUsername to a TQ showdown #StayHome")
        // Highlight the challenged handle, which starts right after "I challenge you, " (17 chars)
        builderText.setSpan(object : ClickableSpan() {
            // The span only changes the text colour and removes the underline; its click does
            // nothing.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context!!.resources.getColor(R.color.red_on_share_screen)
            }
            override fun onClick(widget: View) {}
        }, 17, taggedUsername.length + 17, 0)
        binding.shareAfterGame.hiThere.text = builderText
        binding.shareAfterGame.root.visibility = View.VISIBLE
        binding.shareAfterGame.cancel.setOnClickListener {
            FullScreenHelper.showDarkStatusBar(activity)
            binding.shareAfterGame.root.visibility = View.GONE
        }
        binding.shareAfterGame.twitterShareSection.visibility = View.VISIBLE
        binding.shareAfterGame.socialSection.visibility = View.GONE
        // The shared text differs from the card's text: it adds the signed-in user's profile link
        // and puts the hashtag on a new line.
        val shareMessage = "I challenge you, $taggedUsername to a TQ showdown https://app.quizshow.example/" + Prefs.with(context!!).username+"\n #StayHome"
        // Both share listeners use this one map and overwrite "Destination" before logging, so
        // each event carries the last button pressed.
        val attributes = mutableMapOf(
                "Username" to username.toString()
        )
        binding.shareAfterGame.share.setOnClickListener {
            this@TwitterFlowScreen.shareTQode("Twitter", binding.shareAfterGame.cardView, shareMessage = shareMessage)
            attributes["Destination"]="Twitter"
            context?.let { it1 ->
                (TQAnalytics.Companion).with(it1).logEvent(TQAnalytics.TWITTER_CHALLENGE_SHARE, attributes)
            }
        }
        binding.shareAfterGame.moreShare.setOnClickListener {
            // The share goes through shareTQode as "Facebook", but the analytics event records
            // "Others".
            this@TwitterFlowScreen.shareTQode("Facebook", binding.shareAfterGame.cardView, shareMessage = shareMessage)
            attributes["Destination"]="Others"
            context?.let { it1 ->
                (TQAnalytics.Companion).with(it1).logEvent(TQAnalytics.TWITTER_CHALLENGE_SHARE, attributes)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Brings the status bar back if the fragment is destroyed while the share card still has
        // it hidden.
        FullScreenHelper.showDarkStatusBar(activity)
    }
}
