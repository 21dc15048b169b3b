/*
 * Returns the DirectMessageViewModel stored in the screen's activity, so every screen in one
 * activity shares one instance. The creator is only used to build a model when the activity's
 * store has none yet.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.viewmodels.DirectMessageViewModel

internal class DirectMessageViewModelProvider(val screen: BaseScreen): () -> DirectMessageViewModel {

    override fun invoke(): DirectMessageViewModel {
        screen.activity?.let {
            val creator = DirectMessageViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(DirectMessageViewModel::class.java)
        } ?: run {
            // Reached only when screen.activity is null, because there is then no store to scope
            // the view model to.
            throw Exception("Invalid Activity")
        }
    }

}
