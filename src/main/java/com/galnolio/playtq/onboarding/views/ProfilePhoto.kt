/*
 * Lets the user pick, crop and upload a profile photo during onboarding, or skip ahead to the
 * share screen. The photo buttons first check the network and storage permissions, then open a
 * square crop screen whose result returns to onActivityResult. That result is decoded into a
 * full-size bitmap and a 200x200 copy, the copy is shown, and both are uploaded to Firebase
 * Storage at the same time. Only the small upload drives the progress dialog; when it succeeds,
 * its download URL is recorded on the profile, saved in Prefs, and the share screen opens.
 */
package com.galnolio.playtq.onboarding.views

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingAddProfilePhotoBinding
import com.galnolio.playtq.utils.Prefs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream

class ProfilePhoto : Authentication() {

    private lateinit var binding: OnboardingAddProfilePhotoBinding

    /**
     * Lazy, so the dialog is built with the fragment's context when first used rather than at
     * construction. The one instance is reused by every show and hide call.
     */
    private val progressDialog by lazy { ProgressDialog(context) }
    /**
     * The full-size decoded crop; bitmap and smallBitmap are replaced on every successful crop.
     */
    private var bitmap: Bitmap? = null
    private var smallBitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // bindViews runs later in onActivityCreated and relies on binding having been assigned
        // here.
        binding = OnboardingAddProfilePhotoBinding.inflate(inflater, container, false)

        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    private fun loadImage(url: String) {
        // A blank stored URL leaves the layout's own image in place. Otherwise Picasso shows the
        // default profile drawable while loading and if the load fails.
        if (!url.isNullOrBlank()) {
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(binding.userImage)
        }
    }

    private fun bindViews() {
        with(Prefs.with(context!!)) {
            loadImage(currentUserPhoto)
        }
        binding.userImage.setOnClickListener {
            changeProfilePic()
        }

        // Skipping opens the share screen without uploading anything.
        binding.skip.setOnClickListener { showShareScreen() }
        binding.uploadPhoto.setOnClickListener {
            changeProfilePic()
        }

    }

    private fun changeProfilePic() {
        // The offline check comes before the permission request, so no crop screen is opened
        // without a connection.
        if (!MyApplication.instance.isNetworkAvailable()) {
            Toast.makeText(
                context,
                "Please check your internet connection and try again",
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        val permissions =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // The crop screen is launched only from onGranted.
        Permissions.check(
            context, permissions,
            "You need to add access to your media storage in order to change your TQ profile picture",
            null, object : PermissionHandler() {
                override fun onGranted() {
                    // The 1:1 aspect ratio keeps the later 200x200 scale undistorted. Starting
                    // with this fragment sends the result to this fragment's onActivityResult.
                    CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .start(context!!, this@ProfilePhoto)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                // Everything from here sits inside the try. If decodeFile returns null, bitmap!!
                // throws, and the catch below shows the error toast instead of crashing.
                val result = CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    val resultUri = result.uri
                    if (resultUri != null) {
                        //This is the full sized bitmap
                        bitmap = BitmapFactory.decodeFile(resultUri.path)
                        //This is the small sized bitmap
                        smallBitmap = Bitmap.createScaledBitmap(bitmap!!, 200, 200, false)
                        binding.userImage.setImageBitmap(smallBitmap)

                        if (smallBitmap != null && bitmap != null) {
                            showProfileLoading("Uploading photo...")
                            // The dialog is shown before either upload starts, and only
                            // uploadImage ever hides it.
                            uploadImage(smallBitmap!!)
                            // The large upload shows nothing to the user. Its only effect is to
                            // store its URL on the profile with large = true.
                            uploadLargeImage(bitmap!!)
                        }
                    } else
                        Toast.makeText(
                            context,
                            "Invalid image selected, please try again",
                            Toast.LENGTH_LONG
                        ).show()
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Any other result code, such as the user backing out of the crop screen,
                    // shows nothing.
                    Toast.makeText(
                        context,
                        "An error occurred while selecting image, please try again",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    context,
                    "An error occurred while selecting image, please try again",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    private fun showProfileLoading(message: String) {
        // Dismissing first resets a dialog that may already be showing before it is configured and
        // shown again.
        progressDialog.dismiss()
        progressDialog.isIndeterminate = true
        // Back cancels the dialog but a touch outside does not. Cancelling only hides it; the
        // upload and its listeners keep running.
        progressDialog.setCancelable(true)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setMessage(message)
        progressDialog.show()
        progressDialog.setOnCancelListener {
            Toast.makeText(context, "Photo will be uploaded in the background.",
                Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideProfileLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun uploadLargeImage(bitmap: Bitmap) {
        val largeBaos = ByteArrayOutputStream()
        // Quality 100 keeps the full-size JPEG as large as the encoder makes it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, largeBaos)
        val largeImageByte = largeBaos.toByteArray()
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpg")
            .build()
        // Stored at the bucket root as the uid plus "_large.jpg", next to the small file named uid
        // plus ".jpg". Each later upload by the same user overwrites its file.
        val imageStorageReference = storageRef.child("${firebaseAuth.uid}_large" + ".jpg")
        val uploadTask = imageStorageReference.putBytes(largeImageByte, metadata)
        // No failure listener is attached, so a failed large upload has no visible effect.
        uploadTask.addOnSuccessListener {
            // Only after the bytes are stored is the download URL requested. It is passed on with
            // large = true, and the value returned by updateProfilePic is not used here.
            uploadTask.continueWithTask { imageStorageReference.downloadUrl }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val downloadUri = task.result
                    profileViewModel.updateProfilePic(
                        Prefs.with(context!!).userId,
                        downloadUri!!.toString(),
                        large = true
                    )
                }
            }
        }
    }

    private fun uploadImage(bitmap: Bitmap) {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpg")
            .build()
        // uid!! throws when no user is signed in. Because this runs inside onActivityResult's try,
        // that case ends in the image-selection error toast.
        val imageStorageReference = storageRef.child(FirebaseAuth.getInstance().uid!! + ".jpg")
        val uploadTask = imageStorageReference.putBytes(data, metadata)
        // A failed byte upload hides the dialog and tells the user to retry.
        uploadTask.addOnFailureListener {
            Toast.makeText(
                context,
                "Error uploading photo, please try again", Toast.LENGTH_LONG
            ).show()
            hideProfileLoading()
        }.addOnSuccessListener {
            uploadTask.continueWithTask { imageStorageReference.downloadUrl }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val downloadUri = task.result
                    profileViewModel.updateProfilePic(
                        Prefs.with(context!!).userId,
                        downloadUri!!.toString(), large = false
                    )
                        .observe(this, Observer {
                            hideProfileLoading()
                            Toast.makeText(
                                context,
                                "Profile photo uploaded.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // Saved so that loadImage shows this photo the next time bindViews
                            // runs.
                            Prefs.with(context!!).currentUserPhoto = downloadUri.toString()
                            showShareScreen()
                        })
                } else {
                    // Reached when the download-URL task fails after the bytes were stored.
                    hideProfileLoading()
                    Toast.makeText(
                        context,
                        "An error occurred while uploading your photo",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showShareScreen() {
        // If the fragment has no activity, t is null and no transaction runs.
        val t = activity?.supportFragmentManager?.beginTransaction()

        t?.setCustomAnimations(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view)
        // add rather than replace, so this fragment stays underneath the share screen. No
        // back-stack entry is added.
        t?.add(
            R.id.onboarding_host,
            ShareTQode(),
            "ShareScreen"
        )?.commit()
    }

    companion object {
        const val TAG = "ProfilePhotoScreen"
    }
}
