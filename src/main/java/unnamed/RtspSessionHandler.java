/*
 * Serves many unrelated roles. Each constructor stores a case number in kind and a role object in
 * payload, and methods that need state cast payload to their role's type and delegate to it. The
 * roles include RTSP request headers, XML manifest parsing, a four-slot flag history, a pattern
 * cache, socket packet handling, RecyclerView bounds, swipe dismissal, Task completion, database
 * opening and a fixed single-segment index. A method called on an instance built for another role
 * fails with ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class RtspSessionHandler
        implements ByteSequence, SegmentIndex, SeekPointSource, ManifestParser, ViewBoundsCallback, DismissCommand, CorruptionHandler, PacketSink, SplitSource, DatabaseDriver, ChildViewSource, DismissListener, OnCompleteListener, ReflectiveAccess
{
    public static RtspSessionHandler instance;
    /**
     * The case number set by each constructor; only toString reads it, to append the fragment for
     * kind 8.
     */
    public int kind;
    /**
     * Its type depends on the constructor: for example, a HeadersBuilder for kind 10, an
     * XmlPullParserFactory for kind 22 and a four-int history for kind 23.
     */
    public Object payload;

    public static RtspSessionHandler createFromChar(final char delimiter)
    {
        final SingleCharMatcher matcher = new SingleCharMatcher(delimiter);
        return new RtspSessionHandler(new CharSplitStrategy(matcher, 22), 21);
    }

    public static RtspSessionHandler createFromInt(final int flags)
    {
        return new RtspSessionHandler(FlagSets.wrap(Flags.fromInt(flags)), 15);
    }

    /**
     * Copies the entries in iteration order into a SimpleHashTable sized to the entry count; a
     * null or empty map leaves payload null.
     */
    public RtspSessionHandler(final LinkedHashMap input)
    {
        kind = 12;
        if (input == null || input.isEmpty())
        {
            payload = null;
        }
        else
        {
            SimpleHashTable hashtable = new SimpleHashTable(input.size());
            Iterator iterator = input.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry e = (Map.Entry)iterator.next();
                hashtable.put(e.getKey(), e.getValue());
            }
            payload = hashtable;
        }
    }

    /**
     * The cache size comes from CacheSizing.compute(capacity, 4, 3, 1), and getPattern locks on
     * this ImageSpec.
     */
    public RtspSessionHandler(final int capacity)
    {
        kind = 6;
        ImageSpec factory = new ImageSpec(6, false);
        factory.capacity = capacity;
        factory.cache = new PatternCache(factory, CacheSizing.compute(capacity, 4, 3, 1));
        payload = factory;
    }

    public RtspSessionHandler(final byte placeholder, final int caseNum)
    {
        kind = caseNum;
        switch (caseNum)
        {
            case 10:
                payload = new HeadersBuilder();
                break;

            case 14:
                break;

            case 22:
                try
                {
                    payload = XmlPullParserFactory.newInstance();
                }
                catch (final XmlPullParserException exception)
                {
                    ErrorUtil.raise("Couldn't create XmlPullParserFactory instance", exception);
                    throw null;
                }
                break;

            case 23:
                // The four history slots used by setFlag and matchesTail; the initial 1s have
                // their top four bits clear, so they read as unset.
                payload = new int[]{1, 1, 1, 1};
                break;

            case 24:
                payload = new TrackerState();
                break;

            default:
                // Any other case, including the 0 used by CoroutineHost, chooses Api28Impl on API
                // 28 and above.
                payload = (Build.VERSION.SDK_INT >= 28) ? new Api28Impl() : new CoroutineKeyRef();
                break;

        }
    }

    public RtspSessionHandler(Object engine, int caseNum)
    {
        kind = caseNum;
        payload = engine;
    }

    public RtspSessionHandler(final DatabaseOpenHelper driver)
    {
        kind = 25;
        payload = driver;
    }

    public RtspSessionHandler(final UnaryFunction produceNewData)
    {
        kind = 7;
        payload = produceNewData;
    }

    /**
     * Builds on the kind-10 constructor, so payload is a HeadersBuilder before any header is
     * added. CSeq carries messageNumber as decimal text (3 becomes "3"), and Session is added only
     * when phoneNumber is non-null.
     */
    public RtspSessionHandler(final String phoneNumber, final int messageNumber)
    {
        this((byte)0, 10);
        addHeader("User-Agent", "ExoPlayerLib/2.18.5");
        addHeader("CSeq", String.valueOf(messageNumber));
        if (phoneNumber != null)
        {
            addHeader("Session", phoneNumber);
        }
    }

    /**
     * Appends a copy of input to a new LongList at its current size, growing the backing array to
     * max(required, 1.5 × old length) when it is too short; for example, 4 slots and 5 values grow
     * to 6. A null input gives a LongList created with 16.
     */
    public RtspSessionHandler(final long[] input)
    {
        kind = 20;
        if (input != null)
        {
            long[] copyOf = Arrays.copyOf(input, input.length);
            LongList list = new LongList(copyOf.length);
            int i = list.size;
            if (i < 0)
            {
                Logger2.reportError("");
                throw null;
            }
            if (copyOf.length != 0)
            {
                int required = copyOf.length + i;
                long[] values = list.values;
                if (values.length < required)
                {
                    list.values = Arrays.copyOf(values, Math.max(required, (values.length * 3) / 2));
                    values = list.values;
                }
                int length = list.size;
                if (i != length)
                {
                    ArrayCopy.copyInto(values, values, copyOf.length + i, i, length);
                }
                ArrayCopy.copyInto(copyOf, values, i, 0, copyOf.length);
                list.size += copyOf.length;
            }
            this.payload = list;
            return;
        }
        else
        {
            this.payload = new LongList(16);
            return;
        }
    }

    /**
     * Turns off access checks at construction, so later reflective use needs no setup; this call
     * throws if the runtime refuses access.
     */
    public RtspSessionHandler(final Field field)
    {
        kind = 16;
        payload = field;
        field.setAccessible(true);
    }

    // The high four bits mark the value as set.
    public void setFlag(final int flag, final boolean set)
    {
        // Requires the kind-23 int[4]. For example, [1,1,1,1] after setFlag(5, true) becomes
        // [1,1,1,0xf0000005]. Repeating the same call changes nothing, because the new value
        // equals the top slot.
        int tmp = set ? 0xf0000000 : 0x00000000;
        int newValue = flag | tmp;
        final int[] arr = (int[]) payload;
        final int topSquare = arr[3];
        if (topSquare == newValue)
        {
            return;
        }
        // shift the history down and put the new value on top
        arr[0] = arr[1];
        arr[1] = arr[2];
        arr[2] = topSquare;
        arr[3] = newValue;
    }

    /**
     * Checks that the newest square.length entries equal square once the set marker is masked off.
     * With history [1,1,1,0xf0000005], {1,5} matches. An empty square always matches, and square
     * must not be longer than the history, or the negative offset indexes out of bounds.
     */
    public boolean matchesTail(final int[] square)
    {
        final int[] allSquares = (int[])payload;
        boolean result = true;
        int offset = allSquares.length - square.length;
        for (int j = offset; j < allSquares.length; j++)
        {
            // Compare only the low 28 bits.
            result &= (allSquares[j] & 0x0fffffff) == (square[j - offset] & 0x0fffffff);
        }
        return result;
    }

    @Override
    public byte byteAt(final int index)
    {
        return ((byte[])payload)[index];
    }

    @Override
    public int size()
    {
        return ((byte[]) payload).length;
    }

    /**
     * Returns the stored object for every time, so the index describes one fixed segment.
     */
    @Override
    public RangedLocation getSegmentUrl(final long timeUs)
    {
        return (RangedLocation)payload;
    }

    @Override
    public SeekPointPair getSeekPoints(final long timeUs)
    {
        return (SeekPointPair)payload;
    }

    /**
     * The other index methods ignore their time arguments: one segment numbered 0 at time 0,
     * explicit, with a duration equal to the second argument and Long.MIN_VALUE + 1 as the next
     * available time.
     */
    @Override
    public long getFirstAvailableSegmentNum(final long l, final long j)
    {
        return 0;
    }
    @Override
    public long getDurationUs(final long l, final long j)
    {
        return j;
    }
    @Override
    public long getSegmentNum(final long l, final long j)
    {
        return 0;
    }
    @Override
    public long getNextSegmentAvailableTimeUs(final long l, final long j)
    {
        return -9223372036854775807L;
    }
    @Override
    public long getSegmentCount(final long l)
    {
        return 1L;
    }

    @Override
    public long getAvailableSegmentCount(final long l, final long j)
    {
        return 1L;
    }

    @Override
    public long getFirstSegmentNum()
    {
        return 0L;
    }
    @Override
    public boolean isExplicit()
    {
        return true;
    }
    @Override
    public long getTimeUs(final long l)
    {
        return 0L;
    }

    /**
     * input.getClass() makes a null input fail before splitting. Needs the kind-21 split strategy
     * from createFromChar, and returns the pieces in order as an unmodifiable list.
     */
    public List tokenize(final CharSequence input)
    {
        input.getClass();
        final Iterator iterator = ((SplitStrategy)payload).split(this, input);
        final ArrayList list = new ArrayList<>();
        while (((SplitIterator) iterator).hasNext())
        {
            final String next = (String) ((SplitIterator) iterator).next();
            list.add(next);
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * The key and value are trimmed and the key is canonicalized. The map and each per-key builder
     * are created on first use, so a repeated key gathers its values in call order rather than
     * replacing them.
     */
    public void addHeader(final String key, final String value)
    {
        HeadersBuilder headers = (HeadersBuilder)payload;
        final String normalizedKey = HeaderNames.canonicalize(key.trim());
        final String trimmedValue = value.trim();
        headers.getClass();
        Checks.checkEntryNotNull(normalizedKey, trimmedValue);
        HeaderMap m = (HeaderMap) headers.entries;
        if (m == null)
        {
            m = HeaderMap.create();
            headers.entries = m;
        }
        ListBuilder c = (ListBuilder) m.get(normalizedKey);
        if (c == null)
        {
            c = ChunkFormat.newBuilder(4);
            HeaderMap m2 = (HeaderMap) headers.entries;
            if (m2 == null)
            {
                m2 = HeaderMap.create();
                headers.entries = m2;
            }
            m2.put(normalizedKey, c);
        }
        c.add(trimmedValue);
    }

    // Adds each "name: value" line as a header.
    public void addHeaders(List list)
    {
        // Splitting at the first colon with limit 2 keeps later colons in the value, so "Session:
        // abc:1" gives key "Session" and value "abc:1"; lines with no colon are skipped.
        for (int i = 0; i < list.size(); i++)
        {
            String line = (String) list.get(i);
            int level = Platform.level;
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2)
            {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            default:
                return super.toString();

            case 8:
                String s = super.toString();
                StringBuilder sb = new StringBuilder();
                sb.append(s);
                sb.append("{fragment=");
                sb.append((FragmentRef) payload);
                sb.append("}");
                return sb.toString();
        }
    }

    /**
     * Each call makes a fresh parser from the stored factory. A null encoding lets the parser
     * detect it, XML errors are rethrown as ParserException, and IOException passes through.
     */
    @Override
    public Object parse(Uri uri, SourceInputStream dataSource) throws IOException
    {
        final XmlPullParser parser;
        try
        {
            parser = ((XmlPullParserFactory) payload).newPullParser();
            parser.setInput(dataSource, null);
            ManifestXmlParser manifestParser = new ManifestXmlParser(uri.toString());
            return (StreamManifest) manifestParser.parseDocument(parser);
        }
        catch (final XmlPullParserException exception)
        {
            throw ParserException.c(null, exception);
        }
    }

    /**
     * An "open" packet while readyState is 1 moves it to 2 and emits "open", then still emits
     * "packet". A "close" packet sets readyState to 3, emits "close" and returns false without
     * emitting "packet".
     */
    public boolean handlePacket(final Packet packet)
    {
        final EngineSocket socket = (EngineSocket) payload;
        if (socket.readyState == 1 && "open".equals(packet.type))
        {
            socket.readyState = 2;
            socket.connected = true;
            socket.emit("open");
        }
        if ("close".equals(packet.type))
        {
            socket.readyState = 3;
            socket.emit("close");
            return false;
        }
        socket.emit("packet", packet);
        return true;
    }

    @Override
    public void onDismiss(View view) {
        Settings2 bar = (Settings2) payload;
        bar.dispatchDismiss(0);
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) payload).getPaddingTop();
    }

    @Override
    public int getVisibleHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) payload;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) payload).getChildAt(i);
    }

    @Override
    public int getChildStart(View view) {
        return ((RecyclerView.LayoutManager) payload).getDecoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public int getChildEnd(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin + ((RecyclerView.LayoutManager) payload).getDecoratedBottom(view);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    // Slides the view out toward the side given by the swipe direction and layout direction.
    @Override
    public boolean performDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) payload;
        if (swipeDismissBehavior.e(view)) {
            boolean dismissToLeft = true;
            boolean isRtl = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.e;
            // The view slides left only for direction 0 in a right-to-left layout or direction 1
            // in a left-to-right layout. Direction 0 in left-to-right slides right by the view's
            // width, as does any other direction value.
            if (!(i == 0 && isRtl) && !(i == 1 && !isRtl)) {
                dismissToLeft = false;
            }
            view.offsetLeftAndRight(dismissToLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            DismissListener listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Event 0 reschedules the current timeout only when the payload's callback is the current one;
     * events 1 and 2 pause it; any other event is ignored.
     */
    @Override
    public void onTrimEvent(int i)
    {
        Settings2 bar = (Settings2) payload;
        if (i != 0)
        {
            if (i != 1 && i != 2)
            {
                return;
            }
            TimeoutManager.getInstance().pause(bar.callback);
            return;
        }
        TimeoutManager manager = TimeoutManager.getInstance();
        StateHolder2 callback = bar.callback;
        synchronized (manager.lock)
        {
            if (manager.isCurrent(callback))
            {
                final TimeoutRecord record = (TimeoutRecord) manager.current;
                manager.scheduleTimeout(record);
            }
        }
    }

    /**
     * Throws the unsupported-feature exception before touching the store; otherwise gets or
     * creates the named profile.
     */
    public WebProfile getProfile(String name)
    {
        if (!WebFeatures.profileFeature.isSupported())
        {
            throw WebFeatures.unsupported();
        }
        return new WebProfile((ProfileBoundaryInterface) ReportingLogger.castTo(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) payload).getOrCreateProfile(name)));
    }

    // Compiled patterns are cached under the spec's lock.
    public Pattern getPattern(String string)
    {
        // Lookup and insert each hold the lock, but compiling runs outside it. Two threads that
        // miss on the same string may both compile, and the later put wins. An invalid regex
        // throws PatternSyntaxException and caches nothing.
        Pattern pattern;
        ImageSpec factory = (ImageSpec) payload;
        synchronized (factory)
        {
            pattern = (Pattern) ((PatternCache) factory.cache).get(string);
        }
        if (pattern == null)
        {
            Pattern compiled = Pattern.compile(string);
            ImageSpec spec = (ImageSpec) payload;
            synchronized (spec)
            {
                ((PatternCache) spec.cache).put(string, compiled);
            }
            return compiled;
        }
        return pattern;
    }

    /**
     * An exception is checked before cancellation. A cancelled task with no exception cancels the
     * continuation, and success resumes it with the task result.
     */
    @Override
    public void onComplete(Task task)
    {
        ResumableContinuation continuation = (ResumableContinuation) payload;
        Exception exception = task.getException();
        if (exception == null)
        {
            if (task.isCanceled())
            {
                continuation.cancel(null);
                return;
            }
            Object obj = task.getResult();
            continuation.resumeWith(obj);
            return;
        }
        continuation.resumeWith(new FailureResult(exception));
    }

    @Override
    public final Object handleCorruption(CorruptionException ex)
    {
        return ((UnaryFunction) payload).invoke(ex);
    }

    /**
     * A null database name means in-memory mode, where only ":memory:" is accepted. A named helper
     * accepts an exact match, or a request whose TextUtil.substringAfterLast('/') result equals
     * the configured name's; anything else throws IllegalArgumentException. Each accepted call
     * wraps the writable database in a new SqliteConnection.
     */
    @Override
    public DatabaseConnection open(String s) {
        s.getClass();
        DatabaseOpenHelper helper = (DatabaseOpenHelper) payload;
        String str = helper.getDatabaseName();
        if (str == null) {
            if (!s.equals(":memory:")) {
                Require.fail(Strings.concat("This driver is configured to open an in-memory database but a file-based named '", s,
                        "' was requested."));
                return null;
            }
        } else if (!str.equals(s) && !TextUtil.substringAfterLast('/', str, str).equals(TextUtil.substringAfterLast('/', s, s))) {
            String str2 = "This driver is configured to open a database named '" + helper.getDatabaseName() + "' but '" + s + "' was requested.";
            throw new IllegalArgumentException(str2.toString());
        }
        return new SqliteConnection(helper.getWritableDatabase());
    }
}
