/*
 * A single class that takes one of several roles, chosen by kind: seek helpers for media streams,
 * or session records built from a JSON config or a handshake. The four mutable fields are reused
 * by each role. For seeking, startSeek snaps a requested position to an entry in the seekTable
 * offsets and stores it in pendingPosition. One of the poll methods then hands that value out once
 * and clears it. The createSeekMap methods require startPosition to be set and build a lookup over
 * source.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads_mobile_sdk.gs3;
import ads_mobile_sdk.nt3;
import ads_mobile_sdk.un3;
import ads_mobile_sdk.ws3;
import ads_mobile_sdk.zi1;

public final class SeekableExtractor
        implements GranuleSeeker, PageSeeker, StreamSeeker {

    // Selects which of the merged variants this instance behaves as.
    public final int kind;
    /**
     * Holds StreamMetadata for the seek map methods, the sid string for kind 3, or the gs3 session
     * for kind 7.
     */
    public Object source;
    /**
     * Start of the stream for seeking. For kind 3 it holds the ping interval, and for kind 7 the
     * upgrade timeout.
     */
    public long startPosition;
    /**
     * Next position to report, or -1 after it has been reported. For kind 3 it holds the ping
     * timeout, and for kind 7 the value passed as keepAliveInterval.
     */
    public long pendingPosition;
    /**
     * Offsets table read by startSeek, the upgrades array for kind 3, or the connection id string
     * for kind 7.
     */
    public Object seekTable;

    /**
     * Kind 5, kind 6 and every other kind run the same steps here, differing only in which
     * assertion helper is used.
     */
    public SeekableExtractor(long startPosition, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                MediaAssertions.checkState(source == null);
                this.startPosition = startPosition;
                // The first poll reports a position 65536 past the start. For example, start 1000
                // gives pending 66536, which polls as -66538.
                pendingPosition = startPosition + 65536;
                break;
            case 6:
                ExtractorAssertions.checkState(source == null);
                this.startPosition = startPosition;
                pendingPosition = startPosition + 65536;
                break;
            default:
                StateAssertions.checkState(source == null);
                this.startPosition = startPosition;
                pendingPosition = startPosition + 65536;
                break;
        }
    }

    /**
     * Builds a kind 7 instance. It installs a copy of the handshake bytes on the session handler
     * and reads three Long values from the session. It then passes the first value back to the
     * session and forms an id from a fixed prefix, the encoded gs3.b() bytes and an optional -s
     * suffix.
     */
    public static SeekableExtractor fromHandshakeBytes(
            gs3 session, byte[] handshakeBytes, boolean compressionFlag)
            throws un3, zi1 {
        session.a();
        nt3 handler = session.a;
        // The copy keeps later changes to the caller's array out of the handshake. An empty input
        // gets a fresh empty array.
        byte[] dataCopy = handshakeBytes.length == 0 ? new byte[0] : Arrays.copyOf(handshakeBytes, handshakeBytes.length);
        ws3 handshake = new ws3(dataCopy);
        handler.c.b = handshake;
        List<Long> ids = (List) session.a(Optional.empty());
        // The returned list must hold at least three entries, or get throws.
        long keepAliveInterval = (Long) ids.get(0);
        long upgradeTimeoutMs = (Long) ids.get(1);
        long connectionIdleMs = (Long) ids.get(2);

        session.a(keepAliveInterval, Optional.empty());
        String connectionId = "3.945319811." + ByteEncoding.instance.encode(gs3.b()) + (compressionFlag ? "-s" : "");
        // The second and third values become startPosition and pendingPosition. The first is used
        // only in the session call above.
        return new SeekableExtractor(session, upgradeTimeoutMs, connectionIdleMs, connectionId);
    }

    // Reports a pending seek position once, encoded as -(position + 2); -1 when none is pending.
    @Override
    public long pollTrackPosition(TrackDataInput format) {
        long trackId = pendingPosition;
        if (trackId >= 0) {
            pendingPosition = -1L;
            // For example, a pending 4096 returns -4098. Any pending value of 0 or more gives -2
            // or less, so it never collides with the -1 that means nothing is pending.
            return -(trackId + 2L);
        }
        return -1L;
    }

    @Override
    public long pollRewindPosition(MediaDataInput seekPoints) {
        long interval = pendingPosition;
        if (interval >= 0) {
            pendingPosition = -1L;
            return -(interval + 2L);
        }
        return -1L;
    }

    @Override
    public long pollSeekPosition(SampleDataInput sampleInfo) {
        long sampleNumber = pendingPosition;
        if (sampleNumber >= 0) {
            pendingPosition = -1L;
            return -(sampleNumber + 2L);
        }
        return -1L;
    }

    @Override
    public void startSeek(long position) {
        switch (this.kind) {
            case 0:
                long[] offsets0 = (long[]) ((DataHolder) seekTable).data;
                pendingPosition = offsets0[MediaUtil.binarySearchFloor(offsets0, position, true)];
                return;
            case 1:
                long[] offsets1 = (long[]) ((SeekPoints) seekTable).offsets;
                pendingPosition = offsets1[PlayerUtil.binarySearchFloor(offsets1, position, true)];
                return;
            default:
                long[] offsets2 = (long[]) ((SeekPointTable) seekTable).offsets;
                pendingPosition = offsets2[ExtractorUtil.binarySearchFloor(offsets2, position, true)];
                return;
        }
    }

    @Override
    public final SeekLookup createSeekMap_3() {
        MediaAssertions.checkState(startPosition != -1);
        return new TableSeekLookup((StreamMetadata) source, startPosition, 1);
    }

    @Override
    public final SeekMapping createSeekMap_2() {
        StateAssertions.checkState(startPosition != -1);
        return new TableSeekMapping((StreamMetadata) source, startPosition, 1);
    }

    @Override
    public SeekIndex createSeekMap() {
        ExtractorAssertions.checkState(startPosition != -1);
        return new TableSeekIndex((StreamMetadata) source, startPosition, 1);
    }

    /**
     * Parses a JSON config into a kind 3 instance. A missing "upgrades", "sid", "pingInterval" or
     * "pingTimeout" key throws JSONException.
     */
    public SeekableExtractor(String configJson) throws JSONException {
        kind = 3;
        JSONObject json = new JSONObject(configJson);
        JSONArray upgrades = json.getJSONArray("upgrades");
        int size = upgrades.length();
        // The String array has the same length as the JSON array, so an empty upgrades list gives
        // a zero-length array.
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = upgrades.getString(i);
        }
        source = json.getString("sid");
        seekTable = array;
        startPosition = json.getLong("pingInterval");
        pendingPosition = json.getLong("pingTimeout");
    }

    public SeekableExtractor(gs3 session, long upgradeTimeout, long keepAliveInterval, String sessionId) {
        kind = 7;
        source = session;
        startPosition = upgradeTimeout;
        pendingPosition = keepAliveInterval;
        seekTable = sessionId;
    }

    /**
     * Sets only kind, and every other field keeps its default. A poll before any seek therefore
     * returns -(0 + 2) = -2.
     */
    public SeekableExtractor(int kind) {
        this.kind = kind;
    }
}
