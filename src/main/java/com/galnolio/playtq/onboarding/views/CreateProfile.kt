/*
 * Collects first name, last name, username and gender during onboarding. It enables Continue only
 * when all three of isFirstNameEmpty, isLastNameEmpty and isUsernameNameEmpty are false. The
 * username is checked locally first, then asynchronously through
 * profileViewModel.validateUsername, and a reply is applied only if the field still holds the
 * string that was sent. Continue builds a User, sends it with updateUserBio, marks onboarding done
 * and stores the user JSON in Prefs. It then stacks the Birthday screen with that JSON as an
 * argument, and the terms link stacks TermsAndCondition the same way.
 */
package com.galnolio.playtq.onboarding.views

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingCreateProfileBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.onboarding.model.ValidateUsername
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class CreateProfile : BaseScreen() {
    private lateinit var binding: OnboardingCreateProfileBinding
    /**
     * Each of these three flags blocks Continue while true. Despite the names, they are also set
     * true for invalid or unchecked input, not only for empty fields.
     */
    private var isFirstNameEmpty = true
    private var isLastNameEmpty = true
    private var isUsernameNameEmpty = true
    /**
     * Used as-is if no gender button is ever checked.
     */
    private var gender = "Male"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = OnboardingCreateProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindViews needs the binding from onCreateView and a non-null context, so it runs here
        // rather than earlier.
        bindViews()
    }


    fun isUsernameValid(username: String): Boolean {
        // Accepts 1 to 30 characters of letters, digits and underscores, with single periods
        // allowed only between them. For example, "a.b" matches, while "a..b", ".ab" and "ab." do
        // not. The minimum of 3 is enforced separately by the callers.
        val nameRegex = "^([A-Za-z0-9_](?:(?:[A-Za-z0-9_]|(?:\\.(?!\\.))){0,28}(?:[A-Za-z0-9_]))?)$"
        return nameRegex.toRegex().matches(username)
    }

    fun isNameValid(string: String?): Boolean {
        // Null or "" returns false here, because the regex below uses * and would otherwise accept
        // an empty string.
        return if (string != null && string != "") {
            // Only ASCII letters pass, so "Anne-Marie" (hyphen) or "José" (accented letter) is
            // rejected.
            val nameRegex = "^[a-zA-Z]*$"
            return nameRegex.toRegex().matches(string)
        } else
            false
    }

    /**
     * Runs with the server reply. It re-checks the current text length first, then needs both
     * valid == true and a local regex match to call the name available. A null reply counts as not
     * available. The two length branches return before enableContinue is called.
     */
    fun usernameValidation(validateUsername: ValidateUsername?) {
        // Hides the spinner that the username watcher shows while a check is pending.
        binding.validationProgress.visibility = View.GONE
        if (binding.username.text.toString().length < 3) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "At least 3 characters is required."
            isUsernameNameEmpty = true
            return
        }
        if (binding.username.text.toString().length > 30) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "Max of 30 characters is allowed."
            isUsernameNameEmpty = true
            return
        }
        if (validateUsername?.valid == true && isUsernameValid(binding.username.text.toString())) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.text = "Username is available."
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.default_blue))
            isUsernameNameEmpty = false
        } else {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "Username is not available."
            isUsernameNameEmpty = true
        }
        enableContinue()
    }

    private fun bindViews() {
        // context!! throws if the fragment is not attached when this runs.
        val userName = Prefs.with(context!!).currentUserName
        if (userName.isNotEmpty()) {
            // Splits on spaces and keeps the first and last words. "Ann Marie Lee" fills
            // first "Ann" and last "Lee", and "Marie" is dropped.
            val name = userName.split(" ").filter { it.isNotEmpty() }
            // A single word fills only the first name, leaving isLastNameEmpty true, so Continue
            // stays disabled until a last name is typed.
            if (name.size > 1) {
                binding.firstName.setText(name[0])
                // The flags are set by hand because the text watchers are attached further down,
                // so these setText calls do not trigger them.
                isFirstNameEmpty = false

                binding.lastName.setText(name.last())
                isLastNameEmpty = false
            } else {
                binding.firstName.setText(userName)
                isFirstNameEmpty = false
            }
        }
        val username = Prefs.with(context!!).username
        if (!username.isBlank()) {
            // Treated as empty until the server replies. usernameValidation then sets the flag
            // from the result.
            isUsernameNameEmpty = true
            binding.username.setText(username)
            // The callback compares against the captured username, so a reply that arrives after
            // the user has edited the field is dropped.
            profileViewModel.validateUsername(username) { res ->
                if (binding.username.text.toString() == username) usernameValidation(res)
           }
        }
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // An empty field sets the flag; invalid characters below force it true as well,
                // even though the field is not empty.
                isFirstNameEmpty = p0 == null || p0.isEmpty()
                if (p0.toString().isNotEmpty() && !isNameValid(p0.toString())) {
                    binding.nameNotAvailable.visibility = View.VISIBLE
                    binding.nameNotAvailable.text = "Only alphabets are allowed."
                    isFirstNameEmpty = true
                } else {
                    binding.nameNotAvailable.visibility = View.GONE
                }
                enableContinue()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                isLastNameEmpty = p0 == null || p0.isEmpty()
                if ((p0.toString().isNotEmpty()) && !isNameValid(p0.toString())) {
                    binding.lastnameNotAvailable.visibility = View.VISIBLE
                    binding.lastnameNotAvailable.text = "Only alphabets are allowed."
                    isLastNameEmpty = true
                } else {
                    binding.lastnameNotAvailable.visibility = View.GONE
                }
                enableContinue()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Checks run in order: empty, under 3, over 30, regex, and only then the server.
                // For example, "ab" shows the length message, "a..b" the character message, and
                // "abc" starts a server check.
                if (!p0.isNullOrEmpty()) {
                    if (p0.toString().length < 3) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "At least 3 characters is required."
                        isUsernameNameEmpty = true
                    } else if (p0.toString().length > 30) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "Max of 30 characters is allowed."
                        isUsernameNameEmpty = true
                    } else if (!isUsernameValid(p0.toString())) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "Only a-z, period and numbers are allowed."
                        isUsernameNameEmpty = true
                    } else {
                        // Held true while the server check is pending, so Continue stays disabled
                        // until usernameValidation clears it.
                        isUsernameNameEmpty = true
                        binding.usernameNotAvailable.visibility = View.GONE
                        binding.validationProgress.visibility = View.VISIBLE
                        // Captured so the callback can tell whether the field changed meanwhile.
                        // If "abc" is sent and the user types "abcd", the "abc" reply is ignored.
                        val sent = p0.toString()
                        profileViewModel.validateUsername(sent) { res ->
                           if (binding.username.text.toString() == sent) usernameValidation(res)
                        }
                    }
                } else {
                    isUsernameNameEmpty = true
                }
                // Runs on every edit, so clearing or invalidating the field disables Continue
                // right away, before any server reply.
                enableContinue()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.continueProfile.setOnClickListener {
            val user = User()
            // Joined with one space. Both name fields have passed the letters-only check by the
            // time Continue is enabled.
            user.name = "${binding.firstName.text} ${binding.lastName.text}"
            user.firstName = binding.firstName.text.toString()
            user.lastName = binding.lastName.text.toString()
            user.gender = gender
            // Stored lower-cased, although the availability check was sent with the typed case.
            user.username = binding.username.text.toString().toLowerCase()
            user.uid = Prefs.with(context!!).userId
            user.email = Prefs.with(context!!).email
            // The update is fired without waiting for a result; onboarding is marked done and
            // navigation proceeds immediately.
            profileViewModel.updateUserBio(user)
            Prefs.with(context!!).hasOnboarded = true
            UIUtil.hideKeyboard(activity as Activity?)
            // The same JSON is saved in Prefs and passed to Birthday under USER_DETAILS.
            Prefs.with(context!!).user = Gson().toJson(user)
            val birthday = Birthday().apply {
                arguments = bundleOf(USER_DETAILS to Gson().toJson(user))
            }
            activity?.supportFragmentManager?.beginTransaction()
                    ?.apply {
                        setCustomAnimations(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                        // add (not replace) with a back stack entry keeps this screen underneath,
                        // so Back returns here with the fields intact.
                        add(R.id.onboarding_host, birthday, "BirthdayScreen").addToBackStack("BirthdayScreen")
                        commit()
                    }

        }
        // Checking a button records its gender; the last one checked wins. Both branches set the
        // same colour, so the text colour does not change with selection.
        binding.male.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.male.setTextColor(resources.getColor(R.color.dm_message_color))
                gender = "Male"
            } else {
                binding.male.setTextColor(resources.getColor(R.color.dm_message_color))
            }
        }
        binding.female.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.female.setTextColor(resources.getColor(R.color.dm_message_color))
                gender = "Female"
            } else {
                binding.female.setTextColor(resources.getColor(R.color.dm_message_color))
            }
        }
        binding.other.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                binding.other.setTextColor(resources.getColor(R.color.dm_message_color))
                gender = "Other"
            } else {
                binding.other.setTextColor(resources.getColor(R.color.dm_message_color))
            }
        }
        setupTerms()
    }

    private fun setupTerms() {
        val termsConditionText = "By clicking Continue, you agree to our Terms & Conditions."
        val ssb = SpannableStringBuilder(termsConditionText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showTermsAndCondition()
            }

            // Draws the link without an underline, in default_blue.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context!!.resources.getColor(R.color.default_blue)
            }
        }
        // 39 is where "Terms & Conditions." starts
        ssb.setSpan(clickableSpan, 39, ssb.length, 0)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.termsNConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.termsNConditions.text = ssb
    }

    private fun showTermsAndCondition() {
        val terms = TermsAndCondition()
        activity?.supportFragmentManager?.beginTransaction()
                ?.apply {
                    // Stacked over this screen with a back stack entry, so Back closes the terms
                    // and returns here.
                    add(R.id.onboarding_host, terms, TermsAndCondition.TAG).addToBackStack(TermsAndCondition.TAG)
                    commit()
                }
    }

    private fun enableContinue() {
        // Any single flag that is true disables the button. The background drawable is swapped
        // along with isEnabled, so the look and the state change together.
        if (isFirstNameEmpty || isLastNameEmpty || isUsernameNameEmpty) {
            binding.continueProfile.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
            binding.continueProfile.isEnabled = false
        } else {
            binding.continueProfile.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
            binding.continueProfile.isEnabled = true
        }
    }

    companion object {
        const val TAG = "CreateProfileScreen"
        /**
         * Key under which the user JSON is placed in Birthday's arguments.
         */
        const val USER_DETAILS = "User_Details"
    }
}
