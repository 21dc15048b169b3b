package com.galnolio.playtq.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galnolio.playtq.data.local.entity.FeedsReaction;

import java.util.List;

@Dao
public interface FeedReactionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedReaction(FeedsReaction feedsReaction);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedReactions(List<FeedsReaction> feedsReactions);

    /**
     * Removes every reaction on the object, whatever its verb.
     */
    @Query("DELETE FROM feeds_reaction WHERE objectId = :objectId")
    void deleteAFeedReaction(String objectId);

    @Query("DELETE FROM feeds_reaction")
    void deleteAllReactions();

    /**
     * The ids of every object reacted on.
     */
    @Query("SELECT objectId FROM feeds_reaction")
    LiveData<List<String>> getFeedReactions();

    @Query("SELECT * FROM feeds_reaction WHERE objectId = :objectId AND verb = :verb LIMIT 1")
    LiveData<FeedsReaction> getFeedReactionOf(String objectId, String verb);

    @Query("SELECT * FROM feeds_reaction WHERE objectId = :objectId LIMIT 1")
    LiveData<FeedsReaction> checkFeedReaction(String objectId);

    /**
     * Blocking: call it off the main thread.
     */
    @Query("SELECT * FROM feeds_reaction WHERE objectId = :objectId LIMIT 1")
    FeedsReaction getFeedReaction(String objectId);
}
