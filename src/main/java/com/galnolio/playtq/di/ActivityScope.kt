package com.galnolio.playtq.di

import javax.inject.Scope

/**
 * Marks an object with an activity lifecycle. This has a different scope than rest of the application
 * so its not a @Singleton.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
