/*
 * Singleton factory function that builds a new, dependency-free GameViewSharedModel on every call.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.viewmodels.GameViewSharedModel

internal object GameViewSharedModelCreator: () -> GameViewSharedModel {

    override fun invoke(): GameViewSharedModel {
        return GameViewSharedModel()
    }

}
