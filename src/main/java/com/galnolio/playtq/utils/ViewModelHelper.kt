/*
 * Reified extension functions that fetch a ViewModel of type T for a Fragment or a
 * FragmentActivity. Without a creator, the default factory builds T. With a creator, the lambda is
 * passed to BaseViewModelFactory. The provider reuses any instance already stored for that owner
 * and class, so the factory is used only when none exists yet.
 */
package com.galnolio.playtq.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> Fragment.getViewModel(
        noinline creator: (() -> T)? = null
): T {
    return if (creator == null) {
        ViewModelProviders.of(this).get(T::class.java)
    } else {
        ViewModelProviders.of(this, BaseViewModelFactory(creator)).get(T::class.java)
    }
}

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(
        noinline creator: (() -> T)? = null
): T {
    return if (creator == null) {
        ViewModelProviders.of(this).get(T::class.java)
    } else {
        ViewModelProviders.of(this, BaseViewModelFactory(creator)).get(T::class.java)
    }
}
