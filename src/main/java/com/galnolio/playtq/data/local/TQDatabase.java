package com.galnolio.playtq.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galnolio.playtq.data.local.dao.FeedReactionsDao;
import com.galnolio.playtq.data.local.dao.UnreadDMDao;
import com.galnolio.playtq.data.local.dao.UnreadNotificationDao;
import com.galnolio.playtq.data.local.entity.FeedsReaction;
import com.galnolio.playtq.data.local.entity.UnreadDM;
import com.galnolio.playtq.data.local.entity.UnreadNotification;

/**
 * The app's local cache: the user's feed reactions and which notifications and direct messages
 * are unread. Room generates TQDatabase_Impl from this class.
 */
@Database(entities = {FeedsReaction.class, UnreadNotification.class, UnreadDM.class}, version = 1, exportSchema = false)
public abstract class TQDatabase extends RoomDatabase {

    private static volatile TQDatabase instance;

    public abstract FeedReactionsDao feedReactionsDao();

    public abstract UnreadNotificationDao unreadNotificationDao();

    public abstract UnreadDMDao unreadDMDao();

    /**
     * One database for the process, opened on the first call with the application context.
     */
    public static TQDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (TQDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TQDatabase.class, "tq_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
