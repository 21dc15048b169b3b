/*
 * Returns the activity-scoped NotificationViewModel. Screens in the same activity share the
 * instance first built through NotificationViewModelCreator.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.viewmodels.NotificationViewModel

internal class NotificationViewModelProvider(val screen: BaseScreen): () -> NotificationViewModel {

    override fun invoke(): NotificationViewModel {
        screen.activity?.let {
            val creator = NotificationViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(NotificationViewModel::class.java)
        } ?: run {
            // With a null activity there is no ViewModelStore to use, so this throws.
            throw Exception("Invalid Activity")
        }
    }

}
