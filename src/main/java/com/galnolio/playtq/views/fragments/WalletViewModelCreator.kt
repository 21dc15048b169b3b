/*
 * Factory function that builds a WalletViewModel over a WalletRepositoryImpl, made from the
 * context and firebaseService of the screen held by the owning WalletViewModelLazy.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepository
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl

internal class WalletViewModelCreator(
        private val owner: WalletViewModelLazy
) : Function0<WalletViewModel> {

    override fun invoke(): WalletViewModel {
        // context!! throws if the screen is detached when the factory runs.
        val repository: WalletRepository =
                WalletRepositoryImpl(
                        owner.screen.context!!,
                        owner.screen.firebaseService
                )

        return WalletViewModel(
                repository
        )
    }
}
