package com.galnolio.playtq.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "unread_notification")
public class UnreadNotification {

    @PrimaryKey
    @NonNull
    public String notificationId = "";
}
