package com.galnolio.playtq.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galnolio.playtq.data.local.entity.UnreadNotification;

import java.util.List;

@Dao
public interface UnreadNotificationDao {

    @Query("SELECT notificationId FROM unread_notification")
    LiveData<List<String>> getAllUnreadNotifications();

    @Query("SELECT * FROM unread_notification WHERE notificationId = :notificationId LIMIT 1")
    LiveData<UnreadNotification> getUnreadNotification(String notificationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUnreadNotification(UnreadNotification unreadNotification);

    @Query("DELETE FROM unread_notification")
    void deleteAll();

    @Query("DELETE FROM unread_notification WHERE notificationId = :notificationId")
    void deleteANotification(String notificationId);
}
