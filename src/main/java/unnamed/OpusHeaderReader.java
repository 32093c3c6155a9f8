/*
 * Parses the header pages of an Ogg Opus stream for the paged reader base class. An identification
 * header produces the track format once. The first comment header afterwards merges its tags into
 * that format as metadata. Any other packet requires a format to exist already and reports false.
 * readDuration derives a sample count from the packet's leading bytes, and reset(true) re-arms tag
 * parsing.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.b;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusHeaderReader extends PagedStreamReader {
    public static final byte[] opusHeadMagic = {79, 112, 117, 115, 72, 101, 97, 100};// "OpusHead"
    public static final byte[] opusTagsMagic = {79, 112, 117, 115, 84, 97, 103, 115};// "OpusTags"
    /**
     * Set once the first comment header is handled, so that later ones are skipped; only
     * reset(true) clears it.
     */
    public boolean tagsParsed;

    public OpusHeaderReader(int i) {
        super(i);
    }

    /**
     * Peeks without consuming: the position is saved and restored around the read, and a range
     * with fewer bytes left than expected returns false without reading.
     */
    public static boolean matchesPrefix(TimeRange timeRange, byte[] expected) {
        if (timeRange.bytesLeft() < expected.length) {
            return false;
        }
        int savedPosition = timeRange.position;
        byte[] actual = new byte[expected.length];
        timeRange.readBytes(actual, 0, expected.length);
        timeRange.setPosition(savedPosition);
        return Arrays.equals(actual, expected);
    }

    @Override
    public final long readDuration(TimeRange timeRange) {
        byte[] data = timeRange.data;
        // A single-byte packet passes 0 as its second byte.
        long packetDuration = Utf8Utils.getPacketDuration(data[0], data.length > 1 ? data[1] : (byte) 0);
        // Scales the packet duration by the inherited flags value and divides by 1,000,000; for
        // example a duration of 20000 with flags 48000 yields 960.
        return this.flags * packetDuration / 1000000L;
    }

    @Override
    public final boolean readPage(TimeRange timeRange, long position, JsonValueHolder jsonValueHolder) throws ParserException {
        if (matchesPrefix(timeRange, opusHeadMagic)) {
            byte[] header = Arrays.copyOf(timeRange.data, timeRange.limit);
            // Offset 9 of the identification header holds the channel count, masked to the range
            // 0–255.
            int channelCount = header[9] & 255;
            ArrayList initializationData = Utf8Utils.buildInitData(header);
            // If a format was already built, the header is still accepted but the format is not
            // rebuilt.
            if (((b) jsonValueHolder.format) != null) {
                return true;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.containerMimeType = MimeTypeUtil.normalize("audio/ogg");
            builder.sampleMimeType = MimeTypeUtil.normalize("audio/opus");
            builder.channelCount = channelCount;
            // The sample rate is fixed at 48000 rather than read from the header.
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            jsonValueHolder.format = new b(builder);
            return true;
        }
        // Neither header matched, so a format must already exist; checkNotNull fails if this
        // packet arrives before the identification header.
        if (!matchesPrefix(timeRange, opusTagsMagic)) {
            b format = (b) jsonValueHolder.format;
            Checks.checkNotNull(format);
            return false;
        }
        b currentFormat = (b) jsonValueHolder.format;
        Checks.checkNotNull(currentFormat);
        if (this.tagsParsed) {
            return true;
        }
        this.tagsParsed = true;
        // Skips the 8 magic bytes so that the comment reader starts right after them.
        timeRange.skipBytes(8);
        TagMetadata metadata = CommentHeaderUtil.parseComments(
                ListUtil.copyOf(CommentHeaderUtil.readCommentHeader(timeRange, false, false).comments));
        // With no parsed tags the format stays as it is, but tagsParsed remains set.
        if (metadata == null) {
            return true;
        }
        // The new format is built from a copy of the current one, with the parsed tags merged into
        // its existing metadata.
        FormatBuilder builder = ((b) jsonValueHolder.format).a();
        builder.metadata = metadata.merge(((b) jsonValueHolder.format).l);
        jsonValueHolder.format = new b(builder);
        return true;
    }

    @Override
    public final void reset(boolean resetHeader) {
        super.reset(resetHeader);
        // reset(false) keeps tagsParsed, so tags already merged are not parsed again.
        if (resetHeader) {
            this.tagsParsed = false;
        }
    }
}
