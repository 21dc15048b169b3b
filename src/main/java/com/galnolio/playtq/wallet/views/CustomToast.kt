/*
 * Shows a long toast whose view is a newly inflated custom layout holding the message. Everything
 * happens in the constructor, so creating an instance is what displays it. The inner view fades in
 * over 500 ms, and then a 500 ms exit animation slides it down while fading it out.
 */
package com.galnolio.playtq.wallet.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.galnolio.playtq.databinding.CustomToastBinding

import timber.log.Timber

class CustomToast(val context: Context, val message: String, val iconResource : Int? = null){
    /**
     * A Handler built with no argument uses the looper of the thread that creates it, so construct
     * this on a thread that has a looper, usually the main thread.
     */
    private val handler by lazy{ Handler()}
    init {
        Timber.e("fghghjbvhjhgjhjhfgh")
        val binding= CustomToastBinding.inflate(context.getSystemService( Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.toastText.text=message
        Toast(context).apply { view=binding.root; duration=Toast.LENGTH_LONG }.show()
        val anim=ObjectAnimator.ofFloat(binding.toast, View.ALPHA, 0.0f, 1.0f).apply { duration=500 }
        anim.start()
        // The hide starts 2500 ms after construction and lasts 500 ms, so the view is gone after
        // about 3000 ms.
        handler.postDelayed({
            val hideAnim=AnimatorSet().apply {
                playTogether(
                        ObjectAnimator.ofFloat(binding.toast,View.TRANSLATION_Y,400f),
                        ObjectAnimator.ofFloat(binding.toast, View.ALPHA, 1.0f,0f)
                        )
                duration=500
            }
            hideAnim.start()
        },2500)
    }
}
