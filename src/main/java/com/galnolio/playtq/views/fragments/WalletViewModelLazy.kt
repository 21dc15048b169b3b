/*
 * Returns the activity-scoped WalletViewModel for a screen, so fragments in one activity share one
 * instance; only the first request builds it, through WalletViewModelCreator.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.wallet.WalletViewModel

internal class WalletViewModelLazy(
        val screen: BaseScreen
) : Function0<WalletViewModel> {

    override fun invoke(): WalletViewModel {
        // A screen that is not attached has no activity and gets an exception here, before any
        // factory is made.
        val activity = screen.activity ?: throw Exception("Invalid Activity")
        return ViewModelProviders.of(
                activity,
                BaseViewModelFactory(WalletViewModelCreator(this))
        ).get(
                WalletViewModel::class.java
        )
                ?: throw Exception("Invalid Activity")
    }

}
