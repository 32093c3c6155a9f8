/*
 * Drops a set number of frames from the start and end of the audio passed through. Leading bytes
 * are skipped as input arrives, while the newest trimEndFrames frames are held back in buffer,
 * because until the stream ends they might be its last ones. onConfigure accepts only encoding 2,
 * onFlush sizes the hold buffer and the skip count from the input format, and queueInput emits
 * everything older than the held tail.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;

public final class SilenceTrimmingProcessor extends AudioProcessorBase {
    public int trimStartFrames;
    public int trimEndFrames;
    /**
     * Counts the bytes still to drop from the start of the stream.
     */
    public int remainingSkip;
    /**
     * Counts the bytes of buffer that hold held-back audio, oldest first.
     */
    public int pendingBytes;
    public byte[] buffer;
    /**
     * Counts the frames dropped so far, both from the start skip and from a held tail discarded at
     * end of stream.
     */
    public long trimmedFrames;
    public boolean active;

    @Override
    public final AudioFormatSpec onConfigure(AudioFormatSpec audioFormat) throws AudioProcessor$UnhandledAudioFormatException {
        if (audioFormat.encoding != 2) {
            throw new AudioProcessor$UnhandledAudioFormatException(audioFormat);
        }
        active = true;
        // With nothing to trim, the NOT_SET marker is returned instead of the format.
        return (trimStartFrames != 0 || trimEndFrames != 0) ? audioFormat : AudioFormatSpec.NOT_SET;
    }

    @Override
    public final void onFlush() {
        if (active) {
            active = false;
            // Runs only after a new configuration and sets sizes in bytes; for example, 10 end
            // frames at 4 bytes per frame give a 40-byte buffer.
            buffer = new byte[trimEndFrames * inputFormat.bytesPerFrame];
            remainingSkip = trimStartFrames * inputFormat.bytesPerFrame;
        }
        pendingBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (active) {
            if (pendingBytes > 0) {
                // While active, the held tail is the true end of the stream, so it is discarded
                // and counted as trimmed frames.
                trimmedFrames += pendingBytes / inputFormat.bytesPerFrame;
            }
            pendingBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        buffer = BoundUtil.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once the base processor has ended, any bytes still held are emitted as one final output
        // buffer.
        if (super.isEnded() && pendingBytes > 0) {
            ByteBuffer outputBuffer = replaceOutputBuffer(pendingBytes);
            outputBuffer.put(buffer, 0, pendingBytes);
            pendingBytes = 0;
            outputBuffer.flip();
        }
        return super.getOutput();
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && pendingBytes == 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            // Up to remainingSkip bytes are consumed from the front, and nothing is output while
            // any skip remains.
            int min = Math.min(remaining, remainingSkip);
            trimmedFrames += min / inputFormat.bytesPerFrame;
            remainingSkip -= min;
            byteBuffer.position(position + min);
            if (remainingSkip > 0) {
                return;
            }
            int remainingAfterSkip = remaining - min;
            // Everything beyond what must stay held is emitted. With a buffer length of 40, 30
            // bytes held and 20 arriving, 10 bytes go out, all from the held bytes; the held bytes
            // then shift down by 10 and the 20 new ones are appended, leaving 40 held.
            int outputSize = pendingBytes + remainingAfterSkip - buffer.length;
            ByteBuffer outputBuffer = replaceOutputBuffer(outputSize);
            int fromEnd = BoundUtil.constrain(outputSize, 0, pendingBytes);
            outputBuffer.put(buffer, 0, fromEnd);
            int fromInput = BoundUtil.constrain(outputSize - fromEnd, 0, remainingAfterSkip);
            // The input limit is narrowed to the bytes being emitted and then restored, so the
            // rest remains readable for the tail.
            byteBuffer.limit(byteBuffer.position() + fromInput);
            outputBuffer.put(byteBuffer);
            byteBuffer.limit(limit);
            int toEnd = remainingAfterSkip - fromInput;
            pendingBytes -= fromEnd;
            byte[] endBuffer = buffer;
            // Moves the remaining held bytes to the front so that the newest input lands after
            // them.
            System.arraycopy(endBuffer, fromEnd, endBuffer, 0, pendingBytes);
            byteBuffer.get(buffer, pendingBytes, toEnd);
            pendingBytes += toEnd;
            outputBuffer.flip();
        }
    }
}
