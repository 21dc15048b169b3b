/*
 * Factory function that builds a RatingViewModel backed by a RatingRepository, using the
 * firebaseService of the screen held by the owning RatingViewModelLazy.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.repository.RatingRepository
import com.galnolio.playtq.viewmodels.RatingViewModel

internal class RatingViewModelCreator(
    private val owner: RatingViewModelLazy
) : Function0<RatingViewModel> {

    override fun invoke(): RatingViewModel {
        return RatingViewModel(
            RatingRepository(owner.screen.firebaseService)
        )
    }
}
