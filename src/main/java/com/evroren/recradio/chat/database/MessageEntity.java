package com.evroren.recradio.chat.database;

import androidx.room.Embedded;

/**
 * Fields shared by received and unsent chat messages. Field names are the chat server's JSON keys.
 * created_at is in seconds.
 */
public class MessageEntity {
    public String text;
    public String audio;
    public String client_id;
    public long created_at;
    public long id;
    public long prev_id;
    public boolean from_admin;
    @Embedded(prefix = "author_")
    public Author author;

    /**
     * A message without text is a voice message, also while its audio is not uploaded yet.
     */
    public boolean isAudio() {
        return (audio != null && !audio.isEmpty()) || text == null || text.isEmpty();
    }
}
