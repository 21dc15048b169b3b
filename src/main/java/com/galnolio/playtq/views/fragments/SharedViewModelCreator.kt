/*
 * Singleton factory function that builds a new SharedViewModel, with no arguments, on each call.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.viewmodels.SharedViewModel

internal object SharedViewModelCreator : Function0<SharedViewModel> {

    override fun invoke(): SharedViewModel {
        return SharedViewModel()
    }
}
