/*
 * Splits an MPEG-2 video elementary stream into timed samples while copying every byte straight to
 * the track output. Each chunk passed to consumeData is scanned for start codes. Until a sequence
 * header, plus any one following 0xB5 extension, has been collected, bytes are buffered, and
 * finishSequenceHeader derives the size, pixel aspect ratio and frame duration that set the output
 * format. Picture (0x00) and sequence header (0xB3) start codes close the pending sample's
 * metadata, and a 0xB8 start code marks the next sample as a key frame. initTrack must run before
 * consumeData or finishPacket. onTimestamp supplies the time for the next sample, and seek clears
 * the scan state. With a user-data handler, units opened by 0xB2 are collected and passed to it
 * with the current sample time.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/**
 * Parses MPEG-2 video bitstreams and extracts individual frames.
 */
public final class Mpeg2VideoReader implements StreamReader {
    /**
     * Indexed by the 4-bit code minus one, so codes 1 to 8 are valid; for example, code 3 gives
     * 25. The values are frames per second, inverted later into a duration.
     */
    public static final double[] FRAME_RATES = {
            24000d / 1001,
            24,
            25,
            30000d / 1001,
            30,
            50,
            60000d / 1001,
            60
    };
    public final String containerMimeType;
    /**
     * Carried between calls so NalUnits.findStartCode can find a start code whose bytes are split
     * across two chunks.
     */
    public final boolean[] startCodeFlags;
    /**
     * Collects sequence header bytes. filling tells whether collection is under way, writePos how
     * many bytes are held, and extensionOffset where an 0xB5 extension begins, with 0 meaning none
     * yet.
     */
    public final FrameBuffer userData;
    public final UserDataHandler userDataReader;
    public final StartCodeBuffer userDataParser;
    public final ParsableBytes scratch;
    /**
     * -9223372036854775807 marks a time as unset. pendingTimeUs holds the time from the last
     * onTimestamp, and currentTimeUs the time of the sample being built.
     */
    public long pendingTimeUs;
    public long currentTimeUs;
    public String formatId;
    public SampleOutput trackOutput;
    /**
     * Running count of bytes written to the output. Its difference from lastGopStart is the size
     * of the open sample.
     */
    public long totalBytes;
    public boolean hasFrame;
    public boolean hasSequenceHeader;
    /**
     * Taken from the sequence header and added to currentTimeUs when a sample arrives without its
     * own timestamp.
     */
    public long frameDurationUs;
    public long lastGopStart;
    public boolean lastWasPictureStart;
    public boolean isKeyFrame;

    /**
     * Constructs a reader for MPEG-2 video elementary streams.
     *
     * @param userDataReader An optional reader for user data, or null.
     * @param containerMimeType The MIME type of the container carrying the data.
     */
    public Mpeg2VideoReader(UserDataHandler userDataReader, String containerMimeType) {
        this.userDataReader = userDataReader;
        this.containerMimeType = containerMimeType;
        startCodeFlags = new boolean[4];
        FrameBuffer sequenceBuffer = new FrameBuffer(2);
        sequenceBuffer.frames = new byte[128];
        userData = sequenceBuffer;
        if (userDataReader != null) {
            userDataParser = new StartCodeBuffer(0xB2, 2);
            scratch = new ParsableBytes();
        } else {
            userDataParser = null;
            scratch = null;
        }
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    @Override
    public void seek() {
        // hasSequenceHeader and frameDurationUs are left as they are, so a known format survives a
        // seek and is not parsed again.
        NalUnits.resetFlags(startCodeFlags);
        userData.filling = false;
        userData.writePos = 0;
        userData.extensionOffset = 0;
        if (userDataParser != null) {
            userDataParser.reset();
        }
        totalBytes = 0;
        hasFrame = false;
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    @Override
    public void onTimestamp(int flags, long timeUs) {
        pendingTimeUs = timeUs;
    }

    @Override
    public void initTrack(ExtractorSink output, TrackIdSource idGenerator) {
        // A new id must be generated before formatId and trackId are read; the track is then
        // opened on the output.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        formatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        trackOutput = output.track(idGenerator.trackId, 2);
        if (userDataReader != null) {
            userDataReader.createTracks(output, idGenerator);
        }
    }

    @Override
    public void finishPacket(boolean seen) {
        Checks.checkStateNotNull(trackOutput);
        if (seen) {
            // At packet end the open sample runs from lastGopStart up to totalBytes, with no
            // trailing bytes, so the offset is 0.
            consumePacket(isKeyFrame, (int) (totalBytes - lastGopStart), 0);
        }
    }

    @Override
    public void consumeData(ParsableBytes data) {
        Checks.checkStateNotNull(trackOutput);
        int offset = data.position;
        int limit = data.limit;
        final byte[] dataArray = data.data;
        totalBytes += data.bytesLeft();
        // The whole chunk is written before scanning. Sample metadata later refers back to these
        // bytes by size and trailing offset.
        trackOutput.writeSampleData(data, data.bytesLeft(), 0);
        while (true) {
            int startCodeOffset = NalUnits.findStartCode(dataArray, offset, limit, startCodeFlags);
            // A return value equal to limit means no further complete start code exists in this
            // chunk.
            if (startCodeOffset == limit) {
                break;
            }

            int startCodeValue = dataArray[startCodeOffset + 3] & 0xFF;
            // This is negative when the start code's prefix began in an earlier chunk. Those
            // prefix bytes were already buffered and are taken back below. For example, -2 removes
            // 2 bytes.
            int lengthToStartCode = startCodeOffset - offset;
            if (!hasSequenceHeader) {
                if (lengthToStartCode > 0) {
                    userData.append(dataArray, offset, startCodeOffset);
                }
                int bytesWrittenPastPosition = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                // 0xB3 starts a sequence header, 0xB5 a sequence extension
                if (userData.filling) {
                    int length = userData.writePos -= bytesWrittenPastPosition;
                    // The header ends at the next start code, unless that is the first 0xB5
                    // extension. An extension already recorded, or any other code, completes it.
                    if (userData.extensionOffset != 0 || startCodeValue != 0xB5) {
                        userData.filling = false;
                        String containerMimeType = formatId;
                        // The local holds formatId. getClass throws NullPointerException if
                        // initTrack has not set it.
                        containerMimeType.getClass();
                        finishSequenceHeader(containerMimeType, userData);
                        hasSequenceHeader = true;
                    } else {
                        userData.extensionOffset = length;
                        // Records where the extension starts and re-adds its three-byte prefix,
                        // which was trimmed above, so the extension is kept whole.
                        userData.append(FrameBuffer.START_CODE, 0, 3);
                    }
                } else {
                    // Collection only begins at 0xB3. The three-byte prefix is still appended, so
                    // the buffered header starts with its own start code.
                    if (startCodeValue == 0xB3) {
                        userData.filling = true;
                    }
                    userData.append(FrameBuffer.START_CODE, 0, 3);
                }
            }

            if (userDataParser != null) {
                int bytesWrittenPastPosition = 0;
                if (lengthToStartCode > 0) {
                    userDataParser.append(dataArray, offset, startCodeOffset);
                } else {
                    bytesWrittenPastPosition = -lengthToStartCode;
                }
                // end drops the bytes that belong to the new prefix. When it reports a finished
                // unit, the unit is trimmed, wrapped in scratch and handed to the handler with
                // currentTimeUs.
                if (userDataParser.end(bytesWrittenPastPosition)) {
                    int unescapedLength = NalUnits.trimmedLength(userDataParser.data, userDataParser.length);
                    String componentId = PlatformInfo.label;
                    final byte[] userDataArray = userDataParser.data;
                    ParsableBytes userDataWrapper = scratch;
                    userDataWrapper.reset(userDataArray, unescapedLength);
                    userDataReader.consume(currentTimeUs, userDataWrapper);
                }
                // A new user-data unit is opened only for 0xB2, with the byte before the value
                // equal to 0x01.
                if (startCodeValue == 0xB2 && data.data[startCodeOffset + 2] == 0x01) {
                    userDataParser.start(startCodeValue);
                }
            }

            if (startCodeValue == 0 || startCodeValue == 0xB3) {
                // The bytes from this start code to the chunk end belong to the next sample. For
                // example, with totalBytes 1000, lastGopStart 400 and 50 bytes left, the sample
                // gets size 550 and offset 50.
                int lengthToEndOfPacket = limit - startCodeOffset;
                // Metadata is written only once a picture has been seen, the format is known and a
                // time exists.
                if (lastWasPictureStart && hasSequenceHeader && currentTimeUs != -9223372036854775807L) {
                    consumePacket(isKeyFrame, (int) (totalBytes - lastGopStart) - lengthToEndOfPacket, lengthToEndOfPacket);
                }
                // A new sample starts at the first boundary or right after a picture. A picture
                // following a 0xB3 stays in the same sample.
                if (!hasFrame || lastWasPictureStart) {
                    lastGopStart = totalBytes - lengthToEndOfPacket;
                    long pesTimeUs = pendingTimeUs;
                    // A pending timestamp wins. Otherwise the time is extrapolated, for example by
                    // 40000 µs at 25 fps. With neither, it stays unset.
                    if (pesTimeUs != -9223372036854775807L) {
                        currentTimeUs = pesTimeUs;
                    } else if (currentTimeUs != -9223372036854775807L) {
                        currentTimeUs += frameDurationUs;
                    }
                    isKeyFrame = false;
                    pendingTimeUs = -9223372036854775807L;
                    hasFrame = true;
                }
                lastWasPictureStart = startCodeValue == 0;
            } else if (startCodeValue == 0xB8) {
                // group of pictures header
                isKeyFrame = true;
            }

            // The next search resumes at the value byte, so a following start code is not skipped.
            offset = startCodeOffset + 3;
        }

        // Bytes after the last start code still belong to a header or user-data unit being
        // collected.
        if (!hasSequenceHeader) {
            userData.append(dataArray, offset, limit);
        }
        if (userDataParser != null) {
            userDataParser.append(dataArray, offset, limit);
        }
    }

    private void finishSequenceHeader(String formatId, FrameBuffer sequenceHeader) {
        byte[] frames = (byte[]) sequenceHeader.frames;
        byte[] data = Arrays.copyOf(frames, sequenceHeader.writePos);
        // Width and height are 12 bits each in bytes 4 to 6, after the 4-byte start code. For
        // example, 0x2D 0x02 0x40 gives width 0x2D0 = 720 and height 0x240 = 576.
        int width = (data[4] & 0xFF) << 4 | ((data[5] & 0xFF) >> 4);
        int height = ((data[5] & 0x0F) << 8) | (data[6] & 0xFF);
        // Despite its name, the upper nibble of byte 7 picks a display aspect ratio, which is
        // turned into a pixel ratio. For example, 720x576 with code 2 gives 576*4/(720*3) ≈ 1.067.
        // The low nibble goes to getFrameRate.
        int frameRateIndex = (data[7] & 0xF0) >> 4;
        float pixelWidthHeightRatio;
        switch (frameRateIndex) {
            case 2:
                pixelWidthHeightRatio = (height * 4f) / (width * 3);
                break;
            case 3:
                pixelWidthHeightRatio = (height * 16f) / (width * 9);
                break;
            case 4:
                pixelWidthHeightRatio = (height * 121f) / (width * 100);
                break;
            default:
                pixelWidthHeightRatio = 1;
                break;
        }

        FormatBuilder format = new FormatBuilder();
        format.id = formatId;
        format.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
        format.sampleMimeType = MimeTypeUtil.normalize("video/mpeg2");
        format.width = width;
        format.height = height;
        format.pixelWidthHeightRatio = pixelWidthHeightRatio;
        format.initializationData = Collections.singletonList(data);
        Pair<androidx.media3.common.b, Long> dimensionsAndFrameDuration =
                new Pair<>(new androidx.media3.common.b(format),
                        getFrameRate(data[7] & 0x0F, data, sequenceHeader.extensionOffset + 9));
        trackOutput.setFormat(dimensionsAndFrameDuration.first);
        frameDurationUs = dimensionsAndFrameDuration.second;
    }

    private void consumePacket(boolean isKeyFrame, int size, int offset) {
        trackOutput.writeSampleMetadata(currentTimeUs, isKeyFrame ? 1 : 0, size, offset, null);
    }

    private static long getFrameRate(int code, byte[] data, int extensionIndex) {
        double framePeriod;
        // Codes outside 1 to 8 give a duration of 0, so without timestamps the sample times stop
        // advancing.
        if (code >= 1 && code <= 8) {
            framePeriod = FRAME_RATES[code - 1];
            byte extensionAndUserData = data[extensionIndex];
            // Bits 5-6 and bits 0-4 of the byte scale the base rate by (n+1)/(d+1) when they
            // differ; equal values leave it unchanged.
            int frameRateExtensionN = (extensionAndUserData & 0x60) >> 5;
            int frameRateExtensionD = ((byte) (0x1F & extensionAndUserData));
            if (frameRateExtensionN != frameRateExtensionD) {
                framePeriod *= ((frameRateExtensionN + 1.0) / (frameRateExtensionD + 1.0));
            }
            // The cast truncates the duration: 25 gives 40000 µs, and 30000/1001 gives 33366 µs.
            long frameDurationUs = (long) (1000000 / framePeriod);
            return frameDurationUs;
        }
        return 0;
    }
}
