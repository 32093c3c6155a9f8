package com.evroren.recradio.chat.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A message of the user that the server has not confirmed yet, found by its client id.
 */
@Entity(tableName = "unsent_messages")
public class UnsentMessage extends MessageEntity {
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public UnsentMessage(@NonNull String client_id, String text, String audio, long created_at) {
        this.client_id = client_id;
        this.text = text;
        this.audio = audio;
        this.created_at = created_at;
    }
}
