package com.galnolio.playtq.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A reaction of the user's (verb, e.g. LIKE_POST) on a post or comment (objectId). The constants
 * name the Firestore collection of reactions and its fields.
 */
@Entity(tableName = "feeds_reaction", primaryKeys = {"objectId", "verb"})
public class FeedsReaction {

    public static final String COLLECTION = "FeedReactions";
    public static final String ACTOR_ID = "actorId";
    public static final String VERB = "verb";
    public static final String OBJECT_TYPE = "objectType";
    public static final String TIMESTAMP = "timestamp";

    @NonNull
    public String objectId = "";

    @NonNull
    public String verb = "";
}
