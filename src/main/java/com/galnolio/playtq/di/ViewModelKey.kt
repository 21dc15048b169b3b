/*
 * Map key that carries a ViewModel class, used on @IntoMap bindings so Dagger builds the
 * class-to-provider map.
 */
package com.galnolio.playtq.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER
)
annotation class ViewModelKey(
    val value: KClass<out ViewModel>
)
