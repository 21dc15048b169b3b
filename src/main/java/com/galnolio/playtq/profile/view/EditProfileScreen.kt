/*
 * Lets the signed-in user edit their profile. A User arrives as JSON in the fragment arguments,
 * its values fill the form, and the update button writes the edited fields back through
 * profileViewModel.updateProfile. Two text watchers keep the validUsername and validEmail flags
 * current, and the save handler stops while either is false. The username check ends in an
 * asynchronous availability lookup whose reply goes through usernameValidation. Tapping the photo
 * leads through a network check, a storage permission request and a square crop, after which
 * onActivityResult uploads a 200x200 thumbnail and the full image to Firebase Storage and passes
 * each download URL to profileViewModel.updateProfilePic.
 */
package com.galnolio.playtq.profile.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.lifecycle.Observer

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.EditProfileBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.onboarding.model.ValidateUsername
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.gson.Gson
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditProfileScreen : BaseScreen(), DatePickerDialog.OnDateSetListener {
    private lateinit var binding: EditProfileBinding
    /**
     * Null until onDateSet runs. The save handler writes dob only when this is set, so a birthday
     * the user never touched keeps its loaded value.
     */
    var myCalendar: Calendar? = null
    /**
     * Created once by showLoading and then reused, so repeated progress updates change its message
     * instead of opening new dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    private var rootView: View? = null
    private lateinit var user: User
    /**
     * Locale.ENGLISH keeps the MMM month abbreviation in English whatever the device language. It
     * formats both the loaded dob and a newly picked date.
     */
    val sdformat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    /**
     * Both flags start true because the watchers are attached only after the fields are filled, so
     * an unedited profile can be saved without any validation having run. The watchers and
     * usernameValidation change them, and the update button reads them.
     */
    internal var validUsername = true
    internal var validEmail = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs arguments holding the profile JSON under User.PROFILE, and the !! throws when
        // there are no arguments. bindViews must come after this line because it reads user.
        user = Gson().fromJson(arguments!!.getString(User.PROFILE), User::class.java)
        bindViews()
    }

    /**
     * Applies the server's reply for a username, but first re-checks the field length so that a
     * length error outranks the reply. A null reply, or one whose valid is not true, is shown as
     * not available.
     */
    fun usernameValidation(validateUsername: ValidateUsername?) {
        binding.validationProgress.visibility = View.GONE
        if (binding.username.text.toString().length < 3) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "At least 3 characters is required."
            validUsername = false
            return
        }
        if (binding.username.text.toString().length > 30) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "Max of 30 characters is allowed."
            validUsername = false
            return
        }
        if (validateUsername?.valid == true) {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.text = "Username is available."
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.default_blue))
            validUsername = true
        } else {
            binding.usernameNotAvailable.visibility = View.VISIBLE
            binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
            binding.usernameNotAvailable.text = "Username is not available."
            validUsername = false
        }
    }

    private fun bindViews() {
        binding.birthday.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Users must be at least 18 years old
                val min18yearsCal = Calendar.getInstance()
                min18yearsCal.add(Calendar.YEAR, -18)
                // The dialog opens on the date eighteen years before today, and maxDate blocks any
                // later day. The pick is delivered to this fragment's onDateSet.
                val datePicker = DatePickerDialog(
                        context!!,
                        this@EditProfileScreen,
                        min18yearsCal.get(Calendar.YEAR),
                        min18yearsCal.get(Calendar.MONTH),
                        min18yearsCal.get(Calendar.DAY_OF_MONTH)
                )
                datePicker.datePicker.maxDate = min18yearsCal.time.time
                datePicker.show()
            }
        })
        if (!user.photoURL.isNullOrBlank())
            Picasso.get().load(user.photoURL)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.userImage)
        binding.gender.setText(user.gender ?: "")
        binding.firstName.setText(user.firstName ?: "")
        binding.lastname.setText(user.lastName ?: "")
        binding.email.setText(user.email ?: "")
        // Loaded usernames are lowercased for display, while the save handler stores whatever text
        // the field holds.
        binding.username.setText(user.username?.toLowerCase() ?: "")
        binding.phoneNumber.setText(user.phoneNumber ?: "")
        if (user.dob != null) {
            // dob.time is epoch milliseconds, which SimpleDateFormat.format accepts as a Number.
            // The null check above means the empty-string fallback is not used here.
            binding.birthday.setText(sdformat.format(user.dob?.time ?: ""))
        }
        binding.bio.setText(user.bio ?: "")
        binding.userImage.setOnClickListener { changeProfilePic() }
        ClickGuard.guard(binding.userImage)
        binding.changeProfile.setOnClickListener { changeProfilePic() }
        ClickGuard.guard(binding.changeProfile)
        binding.closeOnProfile.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // Only non-empty text is checked, against the platform's Patterns.EMAIL_ADDRESS, so
        // clearing the field leaves validEmail at its last value.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty().not()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        binding.emailNotAvailable.visibility = View.GONE
                        validEmail = true
                    } else {
                        binding.emailNotAvailable.visibility = View.VISIBLE
                        validEmail = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Checks run cheapest first: length 3 to 30, then the character regex, and only then the
        // server lookup. For example "ab" stops at the length rule, "a..b" stops at the regex, and
        // "a.b" goes to the server.
        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    if (s.toString().length < 3) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "At least 3 characters is required."
                        validUsername = false
                    } else if (s.toString().length > 30) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "Max of 30 characters is allowed."
                        validUsername = false
                    } else if (!isUsernameValid(s.toString())) {
                        binding.usernameNotAvailable.visibility = View.VISIBLE
                        binding.validationProgress.visibility = View.GONE
                        binding.usernameNotAvailable.setTextColor(resources.getColor(R.color.redButton))
                        binding.usernameNotAvailable.text = "Only a-z, period and numbers are allowed."
                        validUsername = false
                    } else {
                        binding.usernameNotAvailable.visibility = View.GONE
                        binding.validationProgress.visibility = View.VISIBLE
                        // Kept false while the lookup is pending, so a save tapped meanwhile is
                        // rejected until usernameValidation sets the real result.
                        validUsername = false
                        // The check runs asynchronously. Only the reply for the text still in the
                        // field is applied; usernameValidation re-reads it for its length checks.
                        val requested = s.toString()
                        profileViewModel.validateUsername(requested) { validateUsername ->
                            if (requested == binding.username.text.toString())
                                usernameValidation(validateUsername)
                        }
                    }
                } else {
                    // An empty username keeps the update button from saving.
                    validUsername = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.updateProfile.setOnClickListener {
            if (!validUsername) {
                Toast.makeText(context, "Username is not available.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (!validEmail) {
                Toast.makeText(context, "Email address is not valid.", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            UIUtil.hideKeyboard(activity)
            binding.progress.visibility = View.VISIBLE
            binding.updateProfile.visibility = View.INVISIBLE
            // Only bio, the two names, email, username and a picked dob are copied from the form.
            // Gender and phone number are displayed, but the user object keeps its loaded values
            // for them.
            user.bio = binding.bio.text.toString()
            user.firstName = binding.firstName.text.toString()
            user.lastName = binding.lastname.text.toString()
            user.email = binding.email.text.toString()
            user.username = binding.username.text.toString()
            if (myCalendar != null) {
                user.dob = myCalendar?.time
            }
            // Observed with viewLifecycleOwner, so the callback ends with the view. A null
            // emission is ignored and leaves the spinner showing, while true or false restores the
            // button.
            profileViewModel.updateProfile(user).observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(result: Boolean?) {
                    if (result != null) {
                        binding.updateProfile.visibility = View.VISIBLE
                        binding.progress.visibility = View.INVISIBLE
                        if (result) {
                            trackProfileUpdated()
                            Toast.makeText(context, "Profile updated successfully.", Toast.LENGTH_SHORT).show()
                            activity?.supportFragmentManager?.popBackStack()
                        } else {
                            Toast.makeText(context, "Unable to update profile. Please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    }

    internal fun trackProfileUpdated() {
        // Logs only when both uid and name are non-blank, which is what makes the !! below hold.
        if (user.uid.isNullOrBlank().not() &&
                user.name.isNullOrBlank().not()) {
            val info = mapOf("userId" to user.uid!!, "name" to user.name!!)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.PROFILE_UPDATED, info)
        }
    }

    private fun changeProfilePic() {
        // The network check runs before the permission request, so offline users are never asked
        // for storage access.
        if (!MyApplication.instance.isNetworkAvailable()) {
            Toast.makeText(context, "Please check your internet connection and try again", Toast.LENGTH_LONG).show()
            return
        }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val rationale = "You need to add access to your media storage in order to change your TQ profile picture"
        // Only onGranted is overridden here. It starts the crop activity with this fragment as the
        // result target, so the cropped image comes back through onActivityResult, and the 1:1
        // aspect ratio makes it square.
        Permissions.check(context, permissions, rationale, null, object : PermissionHandler() {
            override fun onGranted() {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1)
                        .start(context!!, this@EditProfileScreen)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code reach only the base class.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            try {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    result.uri?.let {
                        // decodeFile returns null for an unreadable file. createScaledBitmap then
                        // throws, and the catch below turns that into the error toast.
                        val bitmap = BitmapFactory.decodeFile(it.path)
                        // Because the crop is locked to 1:1, scaling to 200x200 keeps its
                        // proportions, with filtering off. The thumbnail is shown at once, before
                        // either upload finishes.
                        val thumbnail = Bitmap.createScaledBitmap(bitmap, 200, 200, false)
                        binding.userImage.setImageBitmap(thumbnail)
                        // Both uploads start together and run independently. Only the thumbnail
                        // upload shows the loading dialog.
                        uploadImage(thumbnail)
                        uploadLargeImage(bitmap)
                    } ?: Toast.makeText(context, "Invalid image selected, please try again", Toast.LENGTH_LONG).show()
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                    Toast.makeText(context, "An error occurred while selecting image, please try again", Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "An error occurred while selecting image, please try again", Toast.LENGTH_LONG).show()
            }
    }

    /**
     * Uploads the full-size crop as <uid>_large.jpg at JPEG quality 100, then looks up its
     * download URL and passes it to updateProfilePic with true. Unlike uploadImage, it shows no
     * dialog or error toast.
     */
    private fun uploadLargeImage(bitmap: Bitmap) {
        // Read before the upload starts, while uploadImage reads it only once the URL arrives.
        val userId = Prefs.with(context!!).userId
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()
        val firebaseStorage = FirebaseStorage.getInstance()
        val storageReference = firebaseStorage.reference
        val metaData = StorageMetadata.Builder().setContentType("image/jpg").build()
        val ourStorageReference = storageReference.child("${FirebaseAuth.getInstance().uid}_large.jpg")
        val uploadTask = ourStorageReference.putBytes(data, metaData)
        uploadTask.addOnSuccessListener {
            // continueWithTask chains onto the finished upload and replaces its result with the
            // download URL lookup.
            val task = uploadTask.continueWithTask {
                ourStorageReference.downloadUrl
            }
            task.addOnCompleteListener { it ->
                if (it.isSuccessful && it.result != null) {
                    val photoUrl = it.result.toString()
                    profileViewModel.updateProfilePic(userId, photoUrl, true)
                }
            }
        }
    }

    /**
     * Can be called repeatedly: it builds the dialog only once, and after that each call updates
     * the message and shows the dialog again.
     */
    private fun showLoading(message: String) {
        if (progressDialog == null)
            progressDialog = ProgressDialog(context)
        progressDialog?.isIndeterminate = true
        progressDialog?.setMessage(message)
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    internal fun hideLoading() {
        // Checks isShowing so that callbacks arriving after the dialog has closed do not dismiss
        // it a second time.
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog?.dismiss()
    }

    /**
     * Uploads the 200x200 thumbnail as <uid>.jpg, which requires FirebaseAuth's uid to be
     * non-null, and reports progress in the loading dialog. After success it looks up the download
     * URL and stores it through updateProfilePic with false.
     */
    private fun uploadImage(bitmap: Bitmap) {
        showLoading("Uploading profile image")
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()
        val firebaseStorage = FirebaseStorage.getInstance()
        val storageReference = firebaseStorage.reference
        val metaData = StorageMetadata.Builder().setContentType("image/jpg").build()
        val ourStorageReference = storageReference.child("${FirebaseAuth.getInstance().uid!!}.jpg")
        val uploadTask = ourStorageReference.putBytes(data, metaData)
        uploadTask
                .addOnFailureListener {
                    Toast.makeText(context, "Error uploading photo, please try again", Toast.LENGTH_LONG).show()
                    hideLoading()
                }
                .addOnProgressListener {
                    // Gives the percent of bytes sent. For example, 50,000 of 200,000 bytes gives
                    // 25.0, shown as "Image upload 25% done" because %.0f drops the decimals.
                    val progress = (100.0 * it.bytesTransferred) / (it.totalByteCount)
                    showLoading(String.format(Locale.ENGLISH, "Image upload %.0f%% done", progress))
                }
                .addOnSuccessListener {
                    val task = uploadTask.continueWithTask {
                        ourStorageReference.downloadUrl
                    }
                    task.addOnCompleteListener { it ->
                        val photoUrl = if (it.isSuccessful) {
                            it.result
                        } else {
                            hideLoading()
                            Toast.makeText(context, "An error occured while uploading your photo", Toast.LENGTH_SHORT).show()
                            return@addOnCompleteListener
                        }
                        // A null Uri becomes an empty string. The result is observed against the
                        // fragment itself, and the dialog closes and the analytics event fires on
                        // any emission, whether or not the update succeeded.
                        profileViewModel.updateProfilePic(Prefs.with(context!!).userId, photoUrl?.toString()
                                ?: "", false).observe(this@EditProfileScreen, object : Observer<Boolean> {
                            override fun onChanged(success: Boolean?) {
                                hideLoading()
                                trackProfilePictureChanged()
                            }
                        })
                    }
                }
    }

    internal fun trackProfilePictureChanged() {
        if (user.uid.isNullOrBlank().not() &&
                user.name.isNullOrBlank().not()) {
            val info = mapOf("userId" to user.uid!!, "name" to user.name!!)
            TQAnalytics.with(context!!).logEvent(TQAnalytics.PROFILE_PICTURE_UPDATED, info)
        }
    }

    /**
     * DatePicker passes month zero-based, which matches Calendar.MONTH, so it is stored unchanged.
     * The time of day stays at the moment of picking.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        myCalendar = Calendar.getInstance()
        myCalendar?.set(Calendar.YEAR, year)
        myCalendar?.set(Calendar.MONTH, month)
        myCalendar?.set(Calendar.DAY_OF_MONTH, day)
        binding.birthday.setText(sdformat.format(myCalendar!!.time))
    }

    /**
     * The pattern allows 1 to 30 characters (one first, up to 28 middle, one last), and the
     * watcher's length rule narrows this to 3 to 30. A period must be followed by a non-period and
     * cannot start or end the name, so "a.b" passes while ".ab", "ab." and "a..b" fail.
     */
    fun isUsernameValid(username: String): Boolean {
        // Letters, digits and underscores; single periods allowed only between other characters
        val rx = Regex("^([A-Za-z0-9_](?:(?:[A-Za-z0-9_]|(?:\\.(?!\\.))){0,28}(?:[A-Za-z0-9_]))?)$")
        return rx.matches(username)
    }

    companion object {
        val TAG = "EditProfileScreen"
    }
}
