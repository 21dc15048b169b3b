/*
 * Builds and immediately shows a help dialog: the constructor inflates the layout, wires the
 * social, chat, WhatsApp and email contact buttons, fills in the version label, sets up the
 * referral code input and finally fills and shows an expandable FAQ list. Referral input flows
 * from the text watcher, which enables the checkmark once four or more characters are typed, to
 * the checkmark click or the keyboard Done action, and both of these call useInviteCode.
 * useInviteCode puts the input into a loading look and, while ACCESS_TOKEN is still empty, asks
 * getUserAccessToken for a Firebase ID token, which is stored and fed back into useInviteCode.
 */
package com.galnolio.playtq.views.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.blogc.android.views.ExpandableTextView
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.onboarding.OnboardingActivity
import com.galnolio.playtq.utils.Prefs
import com.google.firebase.auth.FirebaseAuth
import com.zopim.android.sdk.prechat.ZopimChatActivity
import java.net.URLEncoder
import java.util.Locale

/**
 * The given context inflates nothing itself but is used to start every activity, look up system
 * services and the package manager, and load drawables.
 */
class HelpDialog(private val context: Context) {

    private val TAG = "HelpDialog"
    /**
     * Starts empty and is filled only by a successful token fetch in getUserAccessToken; while it
     * is empty, useInviteCode triggers that fetch.
     */
    private var ACCESS_TOKEN = ""
    private val myDialog = Dialog(context, R.style.TQDialog)
    private val applyRefCodeCheckmarkLayout: RelativeLayout
    private val refCodeEditText: EditText
    private val applyRefConfirmationText: TextView
    /**
     * Holds the last typed text of four or more characters; shorter edits do not clear it.
     */
    private var INVITER_CODE: String? = null
    private val applyRefCodeInputLayout: LinearLayout

    init {
        myDialog.setCancelable(true)
        // The back button closes the dialog, but taps outside it do not.
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.help_dialog)

        applyRefConfirmationText = myDialog.findViewById(R.id.apply_referral_confirmation_text)
        applyRefConfirmationText.visibility = View.GONE

        applyRefCodeInputLayout = myDialog.findViewById(R.id.ref_code_input_layout)

        applyRefCodeCheckmarkLayout = myDialog.findViewById(R.id.checkMarkRelativeLayout)

        refCodeEditText = myDialog.findViewById(R.id.et_referral_code_input)

        // Each social button opens its profile URL in whatever app handles ACTION_VIEW for it,
        // then logs a social event tagged with the network name.
        myDialog.findViewById<ImageButton>(R.id.btn_instagram).setOnClickListener {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplegame"))
            context.startActivity(intent)
            MyApplication.instance.analyticsTracker!!.logSocialEvent("Instagram", "contact_us", "HelpDialogContact")
        }
        myDialog.findViewById<ImageButton>(R.id.btn_twitter).setOnClickListener {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplegame"))
            context.startActivity(intent)
            MyApplication.instance.analyticsTracker!!.logSocialEvent("Twitter", "contact_us", "HelpDialogContact")
        }
        myDialog.findViewById<ImageButton>(R.id.btn_facebook).setOnClickListener {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"))
            context.startActivity(intent)
            MyApplication.instance.analyticsTracker!!.logSocialEvent("Facebook", "contact_us", "HelpDialogContact")
        }
        // Defined here but run only as the last step of init, so every listener is already
        // attached by the time the dialog becomes visible.
        val showFaqs: () -> Unit = {
            myDialog.findViewById<ImageButton>(R.id.btn_brush_back).setOnClickListener {
                myDialog.dismiss()
            }

            val getFAQItemView = { title: String, text: String ->
                val view = myDialog.layoutInflater.inflate(R.layout.faq_item, null)

                val titleView = view.findViewById<TextView>(R.id.faq_title)

                titleView.text = title

                val textView = view.findViewById<ExpandableTextView>(R.id.faq_text)
                textView.text = text
                textView.setInterpolator(OvershootInterpolator())

                view.setOnClickListener { textView.toggle() }

                view
            }

            val content = myDialog.findViewById<LinearLayout>(R.id.faq_list)

            content.addView(getFAQItemView("How do I win TQ?", "The winner is the player with the highest score on the leaderboard at the end of the game. Your score is the number of questions you get consecutively correct. In the case of a tied score, the player who used lesser time, wins."))
            content.addView(getFAQItemView("How do I play TQ?", "Log into the TQ app when the game has started to begin playing. Click on the correct answers to stay alive and build your score."))
            content.addView(getFAQItemView("How long is the game?", "TQ starts at 9PM daily and lasts for 15 minutes only"))
            content.addView(getFAQItemView("What time does TQ start?", "TQ usually starts at 9PM. But keep your notifications on, sometimes we have surprise games."))
            content.addView(getFAQItemView("Can I play TQ anytime?", "TQ is only available during the 15 minute challenge daily"))
            content.addView(getFAQItemView("Is the cash real?", "Oga! We no dey play. Real cash in your akant"))
            content.addView(getFAQItemView("How much does it cost to play?", "TQ is always free to play. You can play every day without paying a single kobo."))
            content.addView(getFAQItemView("How do I cash out after I win?", "After winning the days game, click on the Naira icon to begin your cash out process. Follow the requirements instructions for cashout. Make sure you submit your bank details via the app. You will be automatically cashed out when you have won N1000 or more."))
            content.addView(getFAQItemView("How long does it take before I receive my winnings?", "We have a 2 - 14 days cashout window policy subsequent to fulfilment of requirements by the winner and execution of our in-house due process. You will be automatically cashed out when you have won N1000 or more."))

            if(myDialog.window != null) {
                // A transparent window background leaves only the layout's own drawing visible
                // around the content.
                myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            myDialog.show()
        }


        // All contact, version and referral listeners are attached once, when the dialog is
        // created.
        run {
            // Opens the chat SDK's pre-chat screen as a separate activity on top of the dialog.
            myDialog.findViewById<ImageButton>(R.id.contact_us).setOnClickListener {
                context.startActivity(Intent(context, ZopimChatActivity::class.java))
            }

            // Reads the package info from the app's own installed APK path, so the label shows the
            // running build, for example versionName "3.1" is shown as "v3.1".
            val packageInfo = context.packageManager.getPackageArchiveInfo(context.applicationContext.applicationInfo.sourceDir, 0)
            val appVersionNameTextView = myDialog.findViewById<TextView>(R.id.appVersionName)
            appVersionNameTextView.text = String.format(Locale.ENGLISH, "v%s", packageInfo.versionName)

            // A stored inviter means a referral is already recorded, so the whole apply-code
            // section is hidden.
            if (Prefs.with(context).inviterUserId != "") {
                val applyRefCodeLinearLayout = myDialog.findViewById<LinearLayout>(R.id.applyRefCodeLinearLayout)
                applyRefCodeLinearLayout.visibility = View.GONE
            }

            // Targets the WhatsApp package directly with a prefilled chat link; if no activity
            // resolves the intent, the tap does nothing.
            myDialog.findViewById<View>(R.id.contact_support_phone).setOnClickListener {
                val pm : PackageManager = context.packageManager
                val sendIntent = Intent(Intent.ACTION_VIEW)
                try {
                    val msg: String = "Please write your message here"
                    // The message is URL-encoded so its spaces become "+" and the text survives as
                    // one query parameter.
                    val uri: String = "https://api.whatsapp.com/send?phone=+2340000000000&text=" + URLEncoder.encode(msg, "UTF-8")
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.data = Uri.parse(uri)
                    if (sendIntent.resolveActivity(pm) != null) {
                         context.startActivity(sendIntent)
                    }

                    } catch (e : Exception) {
                        // Any failure while building or starting the intent is only printed, so
                        // the dialog stays open and nothing is shown to the user.
                        e.printStackTrace()
                    }

            }

            myDialog.findViewById<View>(R.id.contact_support_email).setOnClickListener {
                val emailIntent = Intent(Intent.ACTION_VIEW)
                // The mailto URI carries subject, body and recipient as query parameters for the
                // mail app to prefill.
                val data = Uri.parse("mailto:?subject=" + "Inquiry subject" + "&body=" + "Write message here"+ "&to=" + "hello@support.example")
                emailIntent.data = data
                context.startActivity(emailIntent)
            }

            myDialog.findViewById<View>(R.id.terms_n_conditions).setOnClickListener() { }


             // The length check repeats the watcher's four-character rule, so a click with a
             // shorter code does nothing; the keyboard is hidden before the request starts.
             applyRefCodeCheckmarkLayout.setOnClickListener() {
                 if (refCodeEditText.text.length >= 4) {
                     val inputMethodManager = context.getSystemService(
                         Context.INPUT_METHOD_SERVICE
                     ) as InputMethodManager
                     inputMethodManager.hideSoftInputFromWindow(
                         refCodeEditText.windowToken,
                         0
                     )

                     // On the first use ACCESS_TOKEN is empty, which makes useInviteCode fetch a
                     // token before anything else.
                     useInviteCode(ACCESS_TOKEN);
                 }
            }

            refCodeEditText.setOnEditorActionListener() { v, actionId, event ->
                return@setOnEditorActionListener when( actionId ) {
                     // Done always hides the keyboard and consumes the action, even when the code
                     // is too short to submit.
                     EditorInfo.IME_ACTION_DONE -> {
                         val inputMethodManager = context.getSystemService(
                             Context.INPUT_METHOD_SERVICE
                         ) as InputMethodManager
                         inputMethodManager.hideSoftInputFromWindow(
                             refCodeEditText.windowToken,
                             0
                         )

                         if (refCodeEditText.text.length >= 4) {
                             useInviteCode(ACCESS_TOKEN);
                         }
                         true
                   }
                    else -> false
                }
            }

            refCodeEditText.addTextChangedListener( object :TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }
                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                    // An empty field changes nothing, so the checkmark keeps whatever state it had
                    // at the previous length; for example, deleting "A" leaves it disabled.
                    if (s.isNotEmpty()) {
                        // Example: "AB12" (length 4) enables the checkmark with the active
                        // background, while "AB1" disables it and restores the default background.
                        if (s.length >= 4) {
                            INVITER_CODE = s.toString()

                            applyRefCodeCheckmarkLayout.isEnabled = true
                            applyRefCodeCheckmarkLayout.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.referral_checkmark_active_background
                                );
                        } else {
                            applyRefCodeCheckmarkLayout.isEnabled = false
                            applyRefCodeCheckmarkLayout.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.referral_checkmark_default_background
                                )
                        }
                    }
                }
            });
        }

        // Fills and shows the FAQ list, so creating a HelpDialog displays it at once.
        showFaqs()
    }

    /**
     * Fetches a Firebase ID token for the signed-in user, stores it, and re-enters useInviteCode
     * with it; with no signed-in user it signs out and opens onboarding instead.
     */
    private fun getUserAccessToken() {
        val user = FirebaseAuth.getInstance().currentUser

        if (user != null) {
            // Passing false lets Firebase return a cached token that has not expired rather than
            // forcing a refresh.
            user.getIdToken(false)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result!!.token
                        if (token != null) {
                            ACCESS_TOKEN = token

                            // The callback runs asynchronously, so this second useInviteCode call
                            // sees a non-empty token and does not fetch again.
                            useInviteCode(token)
                        }
                    } else {
                        if (task.exception != null) {
                            Log.e(TAG, "token error:: " + task.exception!!.message)
                        } else {
                            Log.e(TAG, "token retrieval error")
                        }
                    }
                }
        } else {
            // Signing out clears any partial auth state before the onboarding screen is started.
            FirebaseAuth.getInstance().signOut()

            context.startActivity(Intent(context, OnboardingActivity::class.java))
        }
    }

     /**
      * Locks the input and shows loading backgrounds on both the checkmark and the input row, then
      * fetches a token only when the one passed in is empty.
      */
     private fun useInviteCode(token: String) {
        refCodeEditText.isEnabled = false
        applyRefConfirmationText.visibility = View.GONE

        applyRefCodeCheckmarkLayout.background =
            ContextCompat.getDrawable(context, R.drawable.referral_checkmark_loading_background)

        applyRefCodeInputLayout.background =
            ContextCompat.getDrawable(context, R.drawable.apply_referral_code_loading_background)

        if (token == "") {
            getUserAccessToken()
        }

    }

}
