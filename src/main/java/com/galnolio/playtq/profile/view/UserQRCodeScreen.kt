/*
 * A Fragment that shows a QR code for the user passed in its arguments. The QR content is the app
 * URL plus "user/" plus the lowercased username. The screen lets that code card be saved or shared
 * as an image, and it scans other codes to open the matching profile. onActivityCreated must parse
 * the user before setup and fetchImage run, because every click handler and the renderer read that
 * field. Save and share each pass a storage permission check, then take a bitmap of cardView2 from
 * grabTQode. A scan result comes back through onActivityResult, and the text after the last
 * "user/" is looked up through profileViewModel. A found user is then sent as JSON to
 * ProfileActivity.
 */
package com.galnolio.playtq.profile.view

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.UserQrCodeBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class UserQRCodeScreen : BaseScreen() {

    /**
     * This dialog is built lazily on the first showLoading call, when a context exists, and the
     * same instance is reused by hideLoading.
     */
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(context) }
    private lateinit var binding: UserQrCodeBinding
    /**
     * This is set in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    companion object {
        val TAG = "UserQRCodeScreen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_qr_code, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This line must come before setup() and fetchImage(), since both read user.
        user = Gson().fromJson(arguments?.getString(User.PROFILE), User::class.java)
        Timber.e("User is %s  ", Gson().toJson(user))
        setup()
        fetchImage()
    }

    private fun setup() {
        binding.closeOnMore.setOnClickListener {
            // An empty back stack means this fragment is the activity's root, so the activity is
            // closed with a slide-out animation instead of popping.
            if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        val username = user.username
        if (username.isNullOrBlank()) {
            binding.userName.visibility = View.GONE
        } else {
            // For example, "Alice" is shown as "@alice"; toLowerCase uses the default locale.
            binding.userName.text = "@${username.toLowerCase()}"
        }
        binding.downloadGroup.setAllOnClickListener {
            downloadTQode()
        }
        binding.scanGroup.setAllOnClickListener {
            //Perform Scan
            val integrator = IntentIntegrator.forSupportFragment(this)
            integrator.setCaptureActivity(TQodeScannerActivity::class.java)
            integrator.setOrientationLocked(true)
            integrator.initiateScan()
            activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
        }
        binding.shareGroup.setAllOnClickListener {
            shareTQode()
        }
    }

    private fun shareTQode() {
        Permissions.check(context,
                arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                "You need to add access to your media storage in order to share your TQode",
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        val bmp = grabTQode(binding.cardView2)
                        val share = Intent(Intent.ACTION_SEND)
                        share.putExtra(Intent.EXTRA_TEXT, getSocialShareCaption(context!!))
                        share.type = "text/plain"
                        // This second assignment replaces text/plain, so the intent goes out typed
                        // as image/png with the caption as extra text.
                        share.type = "image/png"

                        val bytes = ByteArrayOutputStream()
                        // The file name is fixed, so each share overwrites the previous temporary
                        // file.
                        val path = Prefs.with(context!!)!!.getStoragePath() + File.separator + "TQode_temporary_file.png"
                        // The whole image is encoded into memory first, so only the file write can
                        // fail inside the try.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                        val f = File(path)
                        try {
                            f.createNewFile()
                            val fo = FileOutputStream(f)
                            fo.write(bytes.toByteArray())
                            fo.flush()
                            fo.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Could not prepare your TQode for sharing.", Toast.LENGTH_SHORT).show()
                            // Returning here skips the chooser and the analytics event when the
                            // file could not be written.
                            return
                        }

                        // The authority is the package name plus ".fileprovider", and it has to
                        // match the FileProvider declared for the app; the read-grant flag lets
                        // the receiving app open the content URI.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context!!, "${context!!.packageName}.fileprovider", f))
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        startActivity(Intent.createChooser(share, "Share TQode"))
                        // The event is logged once the chooser opens, whatever target the user
                        // then picks.
                        trackShare()
                    }
                })
    }

    private fun trackShare() {
        TQAnalytics.with(context!!)
                .logEvent(TQAnalytics.SHARING_EVENTS, mapOf("Click Source" to "TQ Code Profile"))
    }


    private fun fetchImage() {
        init()
        // The photo is loaded only when a stored URL exists; otherwise the layout's own image
        // stays, and a failed load falls back to the default profile drawable.
        if (Prefs.with(context!!)!!.currentUserPhoto.isNullOrBlank().not()) {
            Picasso.get().load(Prefs.with(context!!)!!.currentUserPhoto)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.userImage)
        }
    }

    /**
     * Renders the QR bitmap in the calling thread and puts it into actualQr; on a null bitmap or
     * an exception the view is left unchanged and only a log is written.
     */
    fun init() {
        val renderOption = RenderOption()
        // For username "Alice", the content is appUrl + "user/alice", and onActivityResult later
        // splits on that same "user/" marker.
        renderOption.content = "${Common.appUrl}user/${user.username?.toLowerCase()}"
        renderOption.size = 1000
        renderOption.borderWidth = 20
        // Level Q lets a QR code be read with roughly a quarter of its codewords damaged.
        renderOption.ecl = ErrorCorrectionLevel.Q
        renderOption.patternScale = 0.99f
        renderOption.isRoundedPatterns = false
        renderOption.color = getQRColor()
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

    private fun downloadTQode() {
        Permissions.check(context,
                arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                "You need to add access to your media storage in order to change your TQ profile picture",
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        try {
                            val path = Environment.getExternalStorageDirectory().toString()
                            // The millisecond timestamp gives each save its own file name, so
                            // earlier saves are kept.
                            val file = File("$path/TQode_${Date().time}.png")
                            val fOut = FileOutputStream(file)
                            val mBitmap = grabTQode(binding.cardView2)
                            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                            fOut.flush()
                            fOut.close()
                            Toast.makeText(context, "TQode saved!", Toast.LENGTH_SHORT).show()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Toast.makeText(context, "Could not save your TQode.", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result means the request was not the scanner's, and it is passed to the
        // superclass.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means the scan was cancelled, and nothing is shown.
            if (result.contents != null) {
                // This local user shadows the field and only carries the invite code.
                val user = User()
                // For example, "<appUrl>user/alice" splits into ["<appUrl>", "alice"], so "alice"
                // becomes the invite code; text without "user/" yields a one-element list holding
                // the whole text.
                val usernames = result.contents.split("user/")
                if (usernames.isNotEmpty()) {
                    user.inviteCode = usernames[usernames.lastIndex]
                    getUserByInviteCode(user.inviteCode!!)
                } else {
                    Toast.makeText(context, "Error in encoded data.",
                            Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showLoading(message: String) {
        // The dialog is made non-cancelable so it stays up until the lookup's observer calls
        // hideLoading.
        mProgressDialog.isIndeterminate = true
        mProgressDialog.setMessage(message)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.show()
    }

    private fun hideLoading() {
        if (mProgressDialog.isShowing)
            mProgressDialog.dismiss()
    }

    private fun getUserByInviteCode(inviteCode: String) {
        showLoading("Verifying...")
        Timber.e("Invite code %s ", inviteCode)

        // The observer is tied to this fragment's lifecycle and runs on each value the LiveData
        // emits, so each non-null emission starts ProfileActivity again.
        profileViewModel.getUserUsername(inviteCode).observe(this@UserQRCodeScreen,
                Observer<User> { tqUser ->
                    if (tqUser != null) {
                        hideLoading()
                        // Inside this lambda, user is the screen's field rather than the local one
                        // from onActivityResult. The found uid and name are written onto it, and
                        // that whole object is sent as JSON.
                        user.uid = tqUser.uid
                        user.name = tqUser.name
                        val intent = Intent(context, ProfileActivity::class.java)
                        intent.putExtra(User.PROFILE, Gson().toJson(user))
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                    } else {
                        // A null user dismisses the dialog and shows a toast; no navigation
                        // happens.
                        hideLoading()
                        Toast.makeText(context, "User no longer available.", Toast.LENGTH_SHORT).show()
                    }
                })
    }
}
