/*
 * Returns the activity-scoped RatingViewModel for a screen, so fragments of one activity share one
 * instance; only when none exists yet does the factory build one through RatingViewModelCreator.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.viewmodels.RatingViewModel

internal class RatingViewModelLazy(
    val screen: BaseScreen
) : Function0<RatingViewModel> {

    override fun invoke(): RatingViewModel {
        // A screen that is not attached has no activity, and the call throws here.
        val activity = screen.activity ?: throw Exception("Invalid Activity")
        return ViewModelProviders.of(
            activity,
            BaseViewModelFactory(RatingViewModelCreator(this))
        ).get(
            RatingViewModel::class.java
        )
            ?: throw Exception("Invalid Activity")
    }

}
