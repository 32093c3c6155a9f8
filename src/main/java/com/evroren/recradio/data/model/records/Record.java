/*
 * Wraps one recorded audio file for the player: the title, artist, id and media url all come from
 * the File, and the only other state is the inherited duration. It has no artwork, album or
 * subtitle and cannot be shared.
 */
package com.evroren.recradio.data.model.records;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.io.File;
import java.util.Objects;

/**
 * A recording of the live stream, kept as an audio file on the device. Its title is the file name
 * without the extension.
 */
public class Record extends BaseTrackPlaylistUnit {

    @NonNull
    private final File file;

    public Record(@NonNull File file) {
        this.file = file;
    }

    @NonNull
    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    /**
     * File.lastModified gives 0 when the file is gone or unreadable, so a deleted recording dates
     * to 0.
     */
    public long getDate() {
        return file.lastModified();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The absolute path's String hash, widened to long: it can be negative, and two paths can
     * share a hash.
     */
    @Override
    public long getId() {
        return file.getAbsolutePath().hashCode();
    }

    /**
     * Cuts at the last dot only when it is past index 0: show.mp3 gives show, a.b.mp3 gives a.b,
     * and .hidden stays .hidden.
     */
    @Override
    public String getTitle() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getMediaUrl() {
        return getUri().toString();
    }

    @Override
    public String getDownloadedMediaUri() {
        return getMediaUrl();
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public String getArtworkUrl() {
        return null;
    }

    @Override
    public String getAlbum() {
        return null;
    }

    @Override
    public String getArtist() {
        return getTitle();
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    /**
     * Compares files only, so a record whose duration was set later is still the same play item,
     * while equals would tell the two apart.
     */
    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        return other instanceof Record && file.equals(((Record) other).file);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Record)) return false;
        return file.equals(((Record) object).file) && duration == ((Record) object).duration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, duration);
    }
}
