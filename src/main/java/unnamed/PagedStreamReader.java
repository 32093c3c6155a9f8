/*
 * Shared state for a paged packet reader that runs in one of three variants picked by kind. Kind 1
 * pairs PacketBuffer(1) with a JsonResult page reader, kind 2 pairs PacketBuffer(2) with a
 * JsonValueHolder, and any other kind uses PacketBuffer(0) with a HeaderSetupData. Subclasses
 * implement the read methods, where each overload takes the packet and setup types of one variant.
 * reset rebuilds the page reader for the variant.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public abstract class PagedStreamReader {
    public final int kind;
    /**
     * Chosen once in the constructor and final, unlike pageReader, which reset may swap.
     */
    public final Object scratchBuffer;
    public Object pageReader;
    public long startOffset;
    public int flags;
    public boolean isFirstPage;
    public long lastPosition;
    public Object identificationHeader;
    public Object setupHeader;
    public Object commentHeader;
    public boolean hasSeeked;
    public long elapsedTime;
    public long targetPosition;
    public int state;

    public PagedStreamReader(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.scratchBuffer = new PacketBuffer(1);
                this.pageReader = new JsonResult(26, false);
                break;
            }
            case 2: {
                this.scratchBuffer = new PacketBuffer(2);
                this.pageReader = new JsonValueHolder(22, '\0');
                break;
            }
            default: {
                this.scratchBuffer = new PacketBuffer(0);
                this.pageReader = new HeaderSetupData(27, false);
                break;
            }
        }
    }

    /**
     * Every branch does the same store, so kind has no effect here.
     */
    public void setTargetPosition(final long targetPosition) {
        switch (this.kind) {
            default: {
                this.targetPosition = targetPosition;
                break;
            }
            case 1: {
                this.targetPosition = targetPosition;
                break;
            }
            case 0: {
                this.targetPosition = targetPosition;
                break;
            }
        }
    }

    /**
     * With b true, the page reader is recreated and elapsedTime and state go to 0. With b false,
     * only state becomes 1 and the current page reader stays. Both paths set lastPosition to -1
     * and targetPosition to 0. The default branch, reached for kind 2, builds a JsonValueHolder,
     * matching the constructor.
     */
    public void reset(final boolean b) {
        switch (this.kind) {
            default: {
                if (b) {
                    this.pageReader = new JsonValueHolder(22, '\0');
                    this.elapsedTime = 0L;
                    this.state = 0;
                } else {
                    this.state = 1;
                }
                this.lastPosition = -1L;
                this.targetPosition = 0L;
                break;
            }
            case 1: {
                if (b) {
                    this.pageReader = new JsonResult(26, false);
                    this.elapsedTime = 0L;
                    this.state = 0;
                } else {
                    this.state = 1;
                }
                this.lastPosition = -1L;
                this.targetPosition = 0L;
                break;
            }
            case 0: {
                if (b) {
                    this.pageReader = new HeaderSetupData(27, false);
                    this.elapsedTime = 0L;
                    this.state = 0;
                } else {
                    this.state = 1;
                }
                this.lastPosition = -1L;
                this.targetPosition = 0L;
                break;
            }
        }
    }

    public abstract long readFirstGranule(final PacketBytes packet);

    public abstract long readDuration(final TimeRange packet);

    public abstract long readLastGranule(final ByteReader packet);

    /**
     * Each of the three readPage overloads throws a ParserException from a different package, so
     * callers must catch the one that matches the variant.
     */
    public abstract boolean readPage(final ByteReader packet, final long position, final JsonResult setupData)
            throws io.bidmachine.media3.common.ParserException;

    public abstract boolean readPage(final TimeRange packet, final long position, final JsonValueHolder setupData)
            throws androidx.media3.common.ParserException;

    public abstract boolean readPage(final PacketBytes packet, final long position, final HeaderSetupData setupData)
            throws ParserException;
}
