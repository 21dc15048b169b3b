package com.galnolio.playtq.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A conversation's latest message (timestamp, in milliseconds) and whether the user has read it.
 */
@Entity(tableName = "unread_dm")
public class UnreadDM {

    @PrimaryKey
    @NonNull
    public String dmId = "";

    public boolean read;

    public long timestamp;
}
