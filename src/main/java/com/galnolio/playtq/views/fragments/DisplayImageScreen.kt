/*
 * Full-screen fragment that shows one user's photo, read from a JSON argument, over a blurred copy
 * of the same photo, with pinch zoom on the photo. Touches on the main layout go to a gesture
 * detector, and its swipe listener calls back onSwipeDown. Both a downward swipe and the close
 * button pop the activity's fragment back stack. System UI is shown on creation, and again on
 * destroy, this time with a dark status bar.
 */
package com.galnolio.playtq.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import com.ablanco.zoomy.Zoomy
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.ProfileDisplayBinding
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.FullScreenHelper
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.BlurTransformation

class DisplayImageScreen : BaseScreen(), SwipeTypeListener {

    private lateinit var binding: ProfileDisplayBinding

    private lateinit var user: User
    private var otherUser: Boolean = false
    private lateinit var gestureDetectorCompat: GestureDetectorCompat

    /**
     * Every touch is forwarded to the detector. Returning false leaves the event unclaimed by the
     * layout. The lateinit detector must be assigned in onActivityCreated before it is read here.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        gestureDetectorCompat.onTouchEvent(event)
        false
    }

    companion object {
        val TAG = "DisplayImageScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            FullScreenHelper.showSystemUI(this)
            val window = this.window
            // The status bar is made transparent so the photo can show behind it.
            window.statusBarColor = resources.getColor(R.color.transparent)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.profile_display, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // The profile arrives as a JSON string under User.PROFILE and is parsed into a User with
        // Gson.
        user = gson.fromJson(arguments?.getString(User.PROFILE), User::class.java)
        otherUser = arguments!!.getBoolean(User.OTHER_USER)
        // Blur radius 25 with sampling 5; this transformation is applied only to the background
        // copy.
        val transformation = BlurTransformation(context, 25, 5)
        user.photoURL?.let { url ->
            Picasso.get().load(url).placeholder(R.color.shimmerGrayColor)
                .error(R.color.shimmerGrayColor).into(binding.userImage)
            Picasso.get().load(url).transform(transformation).into(binding.background)
        }
        // When a large URL is also present, this request targets userImage after the small one and
        // replaces it, while the blurred background keeps the small photo.
        user.largePhotoURL?.let { url ->
            Picasso.get().load(url).placeholder(R.color.shimmerGrayColor)
                .error(R.color.shimmerGrayColor).into(binding.userImage)
        }


        binding.mainLayout.setOnTouchListener(onTouchListener)
        val detectSwipeGestureListener = DetectSwipeGestureListener()
        detectSwipeGestureListener.swipeType(this)
        // The detector is built with this fragment registered as the swipe callback, and
        // onTouchListener reads it at touch time.
        gestureDetectorCompat =
            GestureDetectorCompat(context, detectSwipeGestureListener)

        binding.close.setOnClickListener {
            activity?.supportFragmentManager?.apply {
                this.popBackStack()
            }
        }

        // Zoomy adds pinch zoom to userImage; immersive mode is off, so the system bars stay
        // visible while zooming.
        val zoomyBuilder = Zoomy.Builder(activity).apply {
            enableImmersiveMode(false)
            target(binding.userImage)
        }
        zoomyBuilder.register()



    }

    override fun onSwipeDown() {
        activity?.supportFragmentManager?.apply {
            this.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.apply {
            FullScreenHelper.showSystemUI(this)
            FullScreenHelper.showDarkStatusBar(this)
        }
    }
}
