/*
 * Supplies app-wide singletons: one Room database, its three DAOs, a FirebaseService and the IO
 * dispatcher. The Context comes from TQComponent's factory. Each DAO provider takes the database
 * as input, so all DAOs share one database instance.
 */
package com.galnolio.playtq.di

import android.content.Context
import androidx.room.Room
import com.galnolio.playtq.data.local.TQDatabase
import com.galnolio.playtq.data.local.dao.FeedReactionsDao
import com.galnolio.playtq.data.local.dao.UnreadDMDao
import com.galnolio.playtq.data.local.dao.UnreadNotificationDao
import com.galnolio.playtq.data.service.FirebaseService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object AppModule {

    /**
     * The database is built from the application context, so it holds no activity. With
     * destructive fallback, a schema version change that has no migration drops the stored data.
     */
    @Provides
    @Singleton
    fun provideTQDataBase(context: Context): TQDatabase =
        Room.databaseBuilder(context.applicationContext, TQDatabase::class.java, "tq_database")
            .fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideFirebaseService(): FirebaseService = FirebaseService()


    @Provides
    @Singleton
    fun provideFeedReactionDao(tqDatabase: TQDatabase): FeedReactionsDao = tqDatabase.feedReactionsDao()

    @Provides
    @Singleton
    fun provideNotificationDao(tqDatabase: TQDatabase): UnreadNotificationDao =
        tqDatabase.unreadNotificationDao()

    @Provides
    @Singleton
    fun provideDMDao(tqDatabase: TQDatabase): UnreadDMDao = tqDatabase.unreadDMDao()


    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
