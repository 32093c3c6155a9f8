/*
 * Value holder for a spacer row: two instances with the same height and colour are equal and hash
 * alike, since equals and hashCode use exactly those two fields.
 */
package com.evroren.recradio.recycler.data;

import java.util.Objects;

/**
 * Height in pixels and colour of a spacer row.
 */
public class WhiteSpaceData {
    public final int height;
    public final int color;

    public WhiteSpaceData(int height, int color) {
        this.height = height;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof too, so it returns false here rather than throwing.
        if (!(o instanceof WhiteSpaceData)) return false;
        WhiteSpaceData other = (WhiteSpaceData) o;
        return height == other.height && color == other.color;
    }

    @Override
    public int hashCode() {
        return Objects.hash(height, color);
    }
}
