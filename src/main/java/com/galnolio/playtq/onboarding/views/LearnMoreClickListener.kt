/*
 * On tap, adds a LearnMore fragment into main_host_fragment and records it on the back stack, so
 * Back pops it. Nothing happens when no FragmentManager was given.
 */
package com.galnolio.playtq.onboarding.views

import android.view.View
import androidx.fragment.app.FragmentManager
import com.galnolio.playtq.R
import com.galnolio.playtq.playanytime.views.LearnMore

internal class LearnMoreClickListener(private val fragmentManager: FragmentManager?) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        LearnMore().also {
            fragmentManager?.beginTransaction()
                ?.add(
                    R.id.main_host_fragment, it, "PlayAnytimeLearnMoreScreen")
                ?.addToBackStack("PlayAnytimeLearnMoreScreen")
                ?.commit()
        }
    }
}
