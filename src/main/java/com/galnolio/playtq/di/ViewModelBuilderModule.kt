/*
 * Fills the class-keyed view model provider map that TQViewModelFactory reads, and binds that
 * factory as ViewModelProvider.Factory. A view model needs an entry here to be creatable.
 */
package com.galnolio.playtq.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galnolio.playtq.feed.viewmodel.SearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelBuilderModule {
    @ViewModelKey(SearchViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSearchViewModel(viewmodel: SearchViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: TQViewModelFactory): ViewModelProvider.Factory
}
