/*
 * Shows a star-rating dialog and builds a Rating from the user's choice, then hands it to the
 * callback that newInstance stores. onViewCreated wires every listener. The rating bar switches
 * the layout between a Play Store prompt (4 stars and up, not yet rated there), a written review
 * (4 and up, already rated) and a set of issue chips (3 and below). The chips toggle strings in
 * issues, and the submit button fills in the rating's fields for the active path before sendRating
 * passes it on and dismisses. The submit button's enabled state and background are kept in step by
 * the bar listener, enable, handleHasRatedCase and the text watcher. newInstance must run before
 * the dialog is shown, because onViewCreated reads the state it writes.
 */
package com.galnolio.playtq.views.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.galnolio.playtq.R
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.constants.FirebaseConstants

// The file-level state (userRatingMessage, hasRatedOnPlaystore, onClickRatingSubmit) is in
// RatingDialogKt.kt; newInstance overwrites it, so the latest call decides for any dialog shown.
@Suppress("DEPRECATION")
class RatingDialog: DialogFragment() {
    /**
     * Labels of the issue chips currently picked, in pick order. The list is cleared on every
     * rating change and after sending, and for low ratings it is joined into the message.
     */
    val issues = mutableListOf<String>()
    /**
     * Filled in step by step by the listeners. rating.type is set both when the stars change and
     * when 'other' is tapped, and the submit handler reads it to choose where the message comes
     * from.
     */
    private val rating = Rating()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL,R.style.TQDialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping anywhere on the root view hides the keyboard, but only while the review field
        // has focus.
        view.setOnClickListener {
            if (view.findViewById<EditText>(R.id.post_review).hasFocus()) {
                (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.findViewById<EditText>(R.id.post_review).windowToken, 0)
            }
        }
        view.findViewById<ImageButton>(R.id.close).setOnClickListener {
            dismiss()
        }
        // A non-empty message from newInstance becomes both the text shown and the question
        // recorded with the rating.
        if (userRatingMessage != null && userRatingMessage!!.isNotEmpty()) {
            rating.question = userRatingMessage
            view.findViewById<TextView>(R.id.rating_content).text = userRatingMessage
        } else {
            try {
                val ratingDescription = context!!.resources.getText(R.string.rating_description).toString()
                // If formatting or the lookup throws, the catch below only logs it. The layout's
                // default text stays and rating.question is left unset.
                val ratingContentVal = ratingDescription.format(Common.getNameFormat(Prefs.with(context!!).currentUserName))
                view.findViewById<TextView>(R.id.rating_content).text = ratingContentVal
                rating.question = ratingContentVal
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        // Last star value picked. It stays null until the bar is touched, and the submit handler
        // fills the star fields only when it is set.
        var ratingSelected : Float? = null
        // Submit starts disabled until a rating or input makes it usable.
        view.findViewById<Button>(R.id.rating_submit_button).isEnabled = false
        view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
        view.findViewById<RatingBar>(R.id.rating).setOnRatingBarChangeListener { _, v, _ ->
            ratingSelected = v
            // Any change of stars drops the picked issues and restores the chip looks, so going
            // back to a low rating starts with no chips selected.
            issues.clear()
            resetIssueChips(view)
            // 4 and up leads to either the written-review layout or the Play Store prompt, and 3
            // and below shows the chips. A value such as 3.5 matches neither branch nor any hype
            // text, so the previous layout stays.
            if (v.toDouble() >= 4.0) {
                // Already rated on the Play Store: ask for a written review instead of sending the
                // user there again.
                if (hasRatedOnPlaystore!!) {
                    handleHasRatedCase(view)
                } else {
                    view.findViewById<Button>(R.id.rating_submit_button).isEnabled = true
                    view.findViewById<EditText>(R.id.post_review).visibility = View.GONE
                    view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.red_button_background)
                    view.findViewById<TextView>(R.id.review_summary).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.review_summary).text = context!!.resources.getText(R.string.five_star_review_summary)
                    view.findViewById<ImageButton>(R.id.playstore_icon).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.lowRating).visibility = View.GONE
                    view.findViewById<Button>(R.id.rating_submit_button).text = context!!.resources.getText(R.string.rate_playstore)
                }
            }
            // Hype text changes only for exact whole-star values.
            if (v == 5.0f) {
                view.findViewById<TextView>(R.id.hype_text).text = context!!.resources.getText(R.string.five_star_hype)
            }
            if (v == 4.0f) {
                view.findViewById<TextView>(R.id.hype_text).text = context!!.resources.getText(R.string.four_star_hype)
            }
            if (v <= 3.0f) {
                // Reset to PREDEFINED on each low pick, so an earlier tap on 'other' is undone
                // when the stars change, and the chips are shown again.
                rating.type = FirebaseConstants.RATING.PREDEFINED
                view.findViewById<EditText>(R.id.post_review).visibility = View.GONE
                // issues was cleared at the top of this listener, so this check always disables
                // submit here until a chip is picked.
                if (issues.isEmpty()) {
                    view.findViewById<Button>(R.id.rating_submit_button).isEnabled = false
                    view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
                }
                view.findViewById<TextView>(R.id.review_summary).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.review_summary).text = context!!.resources.getText(R.string.what_went_wrong)
                view.findViewById<LinearLayout>(R.id.lowRating).visibility = View.VISIBLE
                view.findViewById<ImageButton>(R.id.playstore_icon).visibility = View.GONE
                view.findViewById<Button>(R.id.rating_submit_button).text = context!!.resources.getText(R.string.submit_review)
            }
            if (v == 2.0f) {
                view.findViewById<TextView>(R.id.hype_text).text = context!!.resources.getText(R.string.two_star_hype)
            }
            if (v == 3.0f) {
                view.findViewById<TextView>(R.id.hype_text).text = context!!.resources.getText(R.string.three_star_hype)
            }
            if (v == 1.0f) {
                view.findViewById<TextView>(R.id.hype_text).text = context!!.resources.getText(R.string.one_star_hype)
            }
        }

        // button clicked
        view.findViewById<Button>(R.id.rating_submit_button).setOnClickListener {
            // 4 stars and up either sends the user to the Play Store or records their written
            // text, depending on the stored flag.
            if (ratingSelected != null && ratingSelected!! >= 4.0f) {
                rating.noOfStar = ratingSelected
                if (!hasRatedOnPlaystore!!) {
                    // The dialog is dismissed before the store opens, yet the rating is still
                    // filled in and then sent by sendRating below, which calls dismiss again.
                    dismiss()
                    MiscUtils.gotoPlaystore(this.context!!)
                    rating.type = FirebaseConstants.RATING.PLAYSTORE
                    rating.hasRatedOnPlaystore = true
                } else {
                    rating.type = "PLAYSTORE_CUSTOM"
                    rating.message = view.findViewById<EditText>(R.id.post_review).text.toString()
                    rating.hasRatedOnPlaystore = hasRatedOnPlaystore
                }
            } else if (ratingSelected != null) {
                rating.noOfStar = ratingSelected
                rating.hasRatedOnPlaystore = hasRatedOnPlaystore
                // OTHERS means the user tapped 'other' and typed a message. Otherwise the picked
                // chips become the message, e.g. picks A then B give "A ; B".
                if (rating.type == FirebaseConstants.RATING.OTHERS) {
                    rating.message = view.findViewById<EditText>(R.id.post_review).text.toString()
                } else {
                    rating.message = issues.joinToString(" ; ") { it }
                    rating.type = FirebaseConstants.RATING.PREDEFINED
                }
            }
            // Runs on every click, even with no star chosen, in which case only userId is added
            // before sending.
            rating.userId = Prefs.with(context!!).userId;
            sendRating()
        }
        // Installs the toggle listeners for the issue chips and the 'other' button.
        handleLowRating(view)

        // review text changed
        view.findViewById<EditText>(R.id.post_review).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            // Any non-empty text enables submit and clearing the text disables it again, whichever
            // layout is showing.
            override fun onTextChanged(s: CharSequence, start: Int,before: Int, count: Int) {
                if (s.isEmpty()) {
                    view.findViewById<Button>(R.id.rating_submit_button).isEnabled = false
                    view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
                } else {
                    view.findViewById<Button>(R.id.rating_submit_button).isEnabled = true
                    view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.red_button_background)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int,  count: Int, after: Int) { }
        })
    }

    /**
     * Layout for 4 stars and up when the user has already rated on the Play Store. Submit mirrors
     * whether text is already typed, so text left from earlier keeps it enabled.
     */
    private fun handleHasRatedCase(view: View) {
        view.findViewById<ImageButton>(R.id.playstore_icon).visibility = View.GONE
        view.findViewById<EditText>(R.id.post_review).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.lowRating).visibility = View.GONE
        view.findViewById<TextView>(R.id.review_summary).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.review_summary).text = context!!.resources.getText(R.string.five_star_custom_review_summary)
        val hasText = view.findViewById<EditText>(R.id.post_review).text.isNotEmpty()
        view.findViewById<Button>(R.id.rating_submit_button).isEnabled = hasText
        view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, if (hasText) R.drawable.red_button_background else R.drawable.disabled_background)

    }

    /**
     * Restores the unpicked look on the five issue chips. The 'other' button is not among them.
     */
    private fun resetIssueChips(view: View) {
        for (id in listOf(R.id.connection_issue, R.id.game_keep_crashing, R.id.challenge_problems, R.id.answer_wrong, R.id.slow_loading_time)) {
            val chip = view.findViewById<Button>(id)
            chip.background = ContextCompat.getDrawable(context!!, R.drawable.transparent_background_rating)
            chip.setTextColor(ContextCompat.getColor(context!!, R.color.dark_grey))
        }
    }

    /**
     * The callback's result is ignored. issues is cleared before the dialog closes.
     */
    private fun sendRating() {
        onClickRatingSubmit?.invoke(rating)
        issues.clear()
        this.dismiss()
    }

    /**
     * Each chip toggles its resource label in issues and then calls enable, which reads issues
     * after the change, so the add or remove must come first. Tapping a chip a second time removes
     * its label again.
     */
    private fun handleLowRating(view: View) {
        // Connection Issues
        view.findViewById<Button>(R.id.connection_issue).setOnClickListener {
            val issue = context!!.resources.getText(R.string.connection_issues).toString()
            if (!issues.contains(issue)) {
                issues.add(issue)
                enable(view.findViewById<Button>(R.id.connection_issue),false)
            } else {
                issues.remove(issue)
                enable(view.findViewById<Button>(R.id.connection_issue),true)
            }
        }

        // Game keep crashing
        view.findViewById<Button>(R.id.game_keep_crashing).setOnClickListener {
            val issue = context!!.resources.getText(R.string.game_keep_crashing).toString()
            if (!issues.contains(issue)) {
                issues.add(issue)
                enable(view.findViewById<Button>(R.id.game_keep_crashing),false)
            }
            else {
                issues.remove(issue)
                enable(view.findViewById<Button>(R.id.game_keep_crashing),true)
            }
        }

        // Challenge problems
        view.findViewById<Button>(R.id.challenge_problems).setOnClickListener {
            val issue = context!!.resources.getText(R.string.challenge_problems).toString()
            if (!issues.contains(issue)) {
                issues.add(issue)
                enable(view.findViewById<Button>(R.id.challenge_problems),false)
            } else {
                issues.remove(issue)
                enable(view.findViewById<Button>(R.id.challenge_problems),true)
            }
        }

        // Answer wrong
        view.findViewById<Button>(R.id.answer_wrong).setOnClickListener {
            val issue = context!!.resources.getText(R.string.answer_wrong).toString()
            if (!issues.contains(issue)) {
                issues.add(issue)
                enable(view.findViewById<Button>(R.id.answer_wrong),false)
            } else {
                issues.remove(issue)
                enable(view.findViewById<Button>(R.id.answer_wrong),true)
            }
        }

        // Slow loading time
        view.findViewById<Button>(R.id.slow_loading_time).setOnClickListener {
            val issue = context!!.resources.getText(R.string.slow_loading_time).toString()
            if (!issues.contains(issue)) {
                issues.add(issue)
                enable(view.findViewById<Button>(R.id.slow_loading_time),false)
            } else {
                issues.remove(issue)
                enable(view.findViewById<Button>(R.id.slow_loading_time),true)
            }
        }

        // other
        view.findViewById<Button>(R.id.other).setOnClickListener {
            // 'other' hides the chips and shows the text field. Submit stays disabled until the
            // text watcher sees input, and issues picked earlier are kept in the list but not
            // sent.
            rating.type = FirebaseConstants.RATING.OTHERS
            view.findViewById<EditText>(R.id.post_review).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.lowRating).visibility = View.GONE
            view.findViewById<Button>(R.id.rating_submit_button).isEnabled = false
            view.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
        }
    }

    /**
     * Submit follows the size of issues after the caller's change: an empty list disables it, and
     * one or more entries enable it. isEnable false gives the chip the filled, white-text look of
     * a picked issue, and true restores the look that resetIssueChips sets.
     */
    private fun enable(button: Button, isEnable: Boolean) {
        if (issues.isEmpty()) {
            view!!.findViewById<Button>(R.id.rating_submit_button).isEnabled = false
            view!!.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background)
        } else {
            view!!.findViewById<Button>(R.id.rating_submit_button).isEnabled = true
            view!!.findViewById<Button>(R.id.rating_submit_button).background = ContextCompat.getDrawable(context!!, R.drawable.red_button_background)
        }
        if (!isEnable) {
            button.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_rating)
            button.setTextColor(ContextCompat.getColor(context!!,android.R.color.white))
        } else {
            button.background = ContextCompat.getDrawable(context!!, R.drawable.transparent_background_rating)
            button.setTextColor(ContextCompat.getColor(context!!,R.color.dark_grey))
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because DialogFragment places the view in its dialog itself.
        return inflater.inflate(R.layout.rating_dialog,container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // The back button may close the dialog, but a touch outside it may not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            // Color 0 is fully transparent, so only the layout's own background shows.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0));
        }
    }

    companion object {
        /**
         * Writes file-level state instead of fragment arguments. The Int returned by
         * ratingSubmitted is never read by this class.
         */
        fun newInstance(rating : Rating ,ratingSubmitted : (rating : Rating) -> Int): RatingDialog {
            userRatingMessage = rating.message
            // A null hasRatedOnPlaystore leaves the value from an earlier call in place.
            rating.hasRatedOnPlaystore?.let {
                hasRatedOnPlaystore = rating.hasRatedOnPlaystore
            }
            onClickRatingSubmit = ratingSubmitted
            return RatingDialog()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Shown under the fixed tag "TAG".
        this@RatingDialog.show(fragmentManager, "TAG")
    }
}
