package com.evroren.recradio.chat.database;

/**
 * The author of a chat message as the chat server sends it. Stored embedded in the message row.
 */
public class Author {
    public String name;
}
