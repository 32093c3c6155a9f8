package com.evroren.recradio.chat.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A message the chat server has stored; id is the server's id.
 */
@Entity(tableName = "messages", primaryKeys = "id")
public class Message extends MessageEntity {

    /**
     * Messages of the studio are incoming; the user's own are outgoing.
     */
    public boolean isIncome() {
        return from_admin;
    }
}
