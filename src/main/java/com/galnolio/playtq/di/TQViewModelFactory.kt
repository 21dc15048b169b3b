/*
 * Creates view models from the class-keyed provider map built by ViewModelBuilderModule, so
 * ViewModelProvider can build classes that need injected constructor arguments.
 */
package com.galnolio.playtq.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class TQViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //find matching view model in the map
        var creator = creators[modelClass]
        // With no exact key, the first entry whose key is a subtype of the requested class wins,
        // in map iteration order. Requesting ViewModel itself would return whichever entry comes
        // first.
        if (creator == null) {
            //if not find matching subclass
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        //if not found throw
        if (creator == null) throw IllegalArgumentException("Unknown model class: $modelClass")

        // if found create instance
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
