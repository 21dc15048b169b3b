/*
 * Resolves the store lazily: each call invokes the owner producer again and returns that owner's
 * current ViewModelStore.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
