/*
 * Wraps the screen's existing notificationRepository in a new NotificationViewModel, so no context
 * is needed here.
 */
package com.galnolio.playtq.views.fragments

import com.galnolio.playtq.viewmodels.NotificationViewModel

internal class NotificationViewModelCreator(private val provider: NotificationViewModelProvider): () -> NotificationViewModel {

    override fun invoke(): NotificationViewModel {
        return NotificationViewModel(provider.screen.notificationRepository)
    }

}
