package com.galnolio.playtq.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galnolio.playtq.data.local.entity.UnreadDM;

import java.util.List;

@Dao
public interface UnreadDMDao {

    @Query("SELECT dmId FROM unread_dm WHERE read = 0")
    LiveData<List<String>> getUnreadDMs();

    @Query("SELECT * FROM unread_dm WHERE dmId = :dmId AND timestamp = :timestamp LIMIT 1")
    UnreadDM getUnreadDM(String dmId, long timestamp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUnreadDM(UnreadDM unreadDM);

    @Query("UPDATE unread_dm SET read = 1 WHERE dmId = :dmId")
    void markAsRead(String dmId);

    @Query("DELETE FROM unread_dm")
    void deleteAll();
}
