package com.galnolio.playtq.data.local.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UnreadDMDao {

    @Query("DELETE FROM unread_dm")
    void deleteAll();
}
