/*
 * Shows a full-screen camera scanner built on ZXing's CaptureManager driving a
 * DecoratedBarcodeView, with buttons for the torch, closing, opening the profile's own code, and
 * picking an image from the gallery. onCreate wires the views and starts decoding, and each
 * lifecycle callback is then forwarded to the CaptureManager so the camera opens and releases with
 * the activity. The torch state flag is written only by the TorchListener callbacks. A picked
 * image comes back through onActivityResult under the local request code. onDestroy restores the
 * system bars hidden at startup.
 */
package com.galnolio.playtq.profile.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.views.activities.BaseActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView

class TQodeScannerActivity : BaseActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var capture: CaptureManager
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var touch: ImageButton
    private lateinit var cancel: ImageButton
    private lateinit var myTQCode: ImageButton
    private lateinit var myTQCodeLabel: TextView
    private lateinit var upload: TextView
    /**
     * Tracks the real torch state; only onTorchOn and onTorchOff change it, so the click handler
     * reads what the scanner last reported.
     */
    private var touchIsOn = false
    private lateinit var viewfinderView: ViewfinderView

    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    private val SELECT_PHOTO = 77
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_tqode_scanner)
        FullScreenHelper.hideStatusBar(this, true)
        window.statusBarColor = resources.getColor(R.color.transparent)
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)
        touch = findViewById(R.id.touch)
        cancel = findViewById(R.id.close_on_more)
        myTQCode = findViewById(R.id.qr_code)
        myTQCodeLabel = findViewById(R.id.qr_label)
        upload = findViewById(R.id.upload_from_device)
        // Registered before decoding starts so every torch change, including ones made by key
        // presses, updates touchIsOn.
        barcodeScannerView.setTorchListener(this)
        viewfinderView = findViewById(R.id.zxing_viewfinder_view)
        // Devices without a camera flash never show the torch button.
        if (!hasFlash()) {
            touch.visibility = View.GONE
        }

        capture = CaptureManager(this, barcodeScannerView)
        // Reads scan options from the launching intent and any saved state, so
        // initializeFromIntent must run before decode starts scanning.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()

        init()
        globalListenerForChallenge()
        queryLiveGame()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
    }

    fun init() {
        // The icon is swapped at once, while touchIsOn flips later through the listener callback.
        touch.setOnClickListener {
            if (touchIsOn) {
                barcodeScannerView.setTorchOff()
                touch.setImageDrawable(ContextCompat.getDrawable(this@TQodeScannerActivity,
                                                                R.drawable.ic_touchlight))
            } else {
                barcodeScannerView.setTorchOn()
                touch.setImageDrawable(ContextCompat.getDrawable(this@TQodeScannerActivity,
                                                                R.drawable.ic_touch_off))
            }
        }
        cancel.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
        }
        upload.setOnClickListener {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            startActivityForResult(photoPickerIntent, SELECT_PHOTO)
        }
        myTQCode.setOnClickListener {
            // The scanner is finished before the profile opens, so going back from the profile
            // skips this screen.
            finish()
            val intent = Intent(this@TQodeScannerActivity, ProfileActivity::class.java)
            intent.putExtra(User.QR_CODE, "qr")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)

        }
        // The label forwards taps to the button, so both share one handler.
        myTQCodeLabel.setOnClickListener {
            myTQCode.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick with a non-null image URI is processed; cancelled picks and other
        // request codes fall through to super.
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK && data != null
            && data.data != null) {
            val datas = data.data
            datas?.let {
                processTQCode(it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * CaptureManager needs resume, pause, destroy and save calls in step with the activity to
     * manage the camera.
     */
    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
        FullScreenHelper.showSystemUI(this)
        val decorView = this.window?.decorView
        // The light status bar flag exists only from API 23; older versions clear all visibility
        // flags instead.
        if (Build.VERSION.SDK_INT >= 23) {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility = 0
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first, and only keys it does not consume reach the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun onTorchOn() {
        touchIsOn = true
    }

    override fun onTorchOff() {
        touchIsOn = false
    }
}
