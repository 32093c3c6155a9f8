/*
 * Plain holder for one legacy favorite row read from the old database and sent in migration
 * batches; `image600` is marked `transient`, so Java serialization skips it.
 */
package com.evroren.recradio.data.old;

public class OldFavorite {
    public String mp3;
    public transient String image600;
    public String song;
    public String title;

    public OldFavorite(String mp3, String image600, String song, String title) {
        this.mp3 = mp3;
        this.image600 = image600;
        this.song = song;
        this.title = title;
    }
}
