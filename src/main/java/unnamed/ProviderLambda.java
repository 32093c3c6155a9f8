/*
 * Bundles many unrelated zero-argument providers into one class: the constructor stores a kind and
 * a single target object, and invoke() switches on kind, casts the target to what that branch
 * needs and returns a built object, a message string or a shared empty marker for branches run
 * only for their side effect. Branches cover building platform objects such as a media session or
 * input connection, fetching system services, formatting log text, reading sources fully, and in
 * kind 25 enumerating class path roots, which includes parsing the central directory of each jar
 * found through its manifest. Any throwable, checked ones included, leaves invoke() unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Trace;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;

import com.devbrackets.android.playlistcore.components.mediasession.DefaultMediaSessionControlsReceiver;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdResponseCacheParamsCollector;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ProviderLambda extends LambdaBase implements ProviderFunction {
    public final int kind;
    public final Object target;

    /**
     * Builds a kind 1 provider whose only work is a null check of the holder; only the holder is
     * stored.
     */
    public ProviderLambda(HostHolder hostHolder, HostOwner hostOwner) {
        super(0);
        this.kind = 1;
        this.target = hostHolder;
    }

    public ProviderLambda(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            // Branches run only for their side effects return this shared marker as their result.
            EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
            Object obj = this.target;
            switch (i) {
                case 0:
                    return new DispatcherHolder(((AdResponseCacheParamsCollector) obj).ioDispatcher);
                case 1:
                    ((HostHolder) obj).getClass();
                    return emptyMarker;
                case 2:
                    return ((PlaylistProvider) obj).newPlaylistHandler();
                case 3:
                    MediaSessionHost mediaSessionHost = (MediaSessionHost) obj;
                    // The same component names the controls receiver class and builds the
                    // media-button pending intent, so both session arguments refer to one
                    // receiver.
                    ComponentName componentName = new ComponentName(mediaSessionHost.getContext(), DefaultMediaSessionControlsReceiver.class.getName());
                    return new MediaSessionCompat(mediaSessionHost.getContext(), "DefaultMediaSessionProvider.Session", componentName, mediaSessionHost.getMediaButtonReceiverPendingIntent(componentName));
                case 4:
                    Object systemService = ((AppContextHolder) obj).getContext().getApplicationContext().getSystemService("notification");
                    // getClass here and in later branches throws NullPointerException when the
                    // looked-up value is null, so a missing system service fails at once instead
                    // of when it is used.
                    systemService.getClass();
                    return (NotificationManager) systemService;
                case 5:
                    ((Context.Device.Builder) obj).setIfa("00000000-0000-0000-0000-000000000000");
                    return emptyMarker;
                case 6:
                    ((Releasable) obj).release();
                    return emptyMarker;
                case 7:
                    try {
                        // Lets the checked exception the provider may throw be caught below.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        return (List) ((ProviderFunction) obj).invoke();
                    } catch (SSLPeerUnverifiedException unused) {
                        return EmptyValue.EMPTY;
                    }
                case 8:
                    Object systemService2 = ((ViewHolder) obj).view.getContext().getSystemService("input_method");
                    systemService2.getClass();
                    return (InputMethodManager) systemService2;
                case 9:
                    // Marks the primary state invalidated unconditionally and the session state
                    // only when one exists.
                    Engine engine = ((EngineHolder) obj).engine;
                    engine.primaryState.invalidated = true;
                    SessionState sessionState = engine.sessionState;
                    if (sessionState != null) {
                        sessionState.invalidated = true;
                    }
                    return emptyMarker;
                case 10:
                    return ((Wrapper) obj).value;
                case 11:
                    StringBuilder sb = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
                    CacheStats cacheStats = (CacheStats) obj;
                    // A null stats object prints as null in the message; for example
                    // freeSpacePercent 12.5 yields "Cleanup is skipped due not existing eviction
                    // policy (free space 12.5%)".
                    return sb.append(cacheStats != null ? Double.valueOf(cacheStats.freeSpacePercent) : null).append("%)").toString();
                case 12:
                    return "Return from cache: " + (String) ((ConstructorArg) obj).second;
                case 13:
                    // Lists each element of the collected statistics on its own line after the
                    // header.
                    return "Download and score stat:\n".concat(CollectionUtils.joinToString((ArrayList) obj, "\n", null, null, 0, null, 62));
                case 14:
                    return "Unhold holder's media files, holder: " + obj;
                case 15:
                    // Reads the holder's file source fully through a wrapper bound to the current
                    // scheduler; case 26 does the same for a FileHolder.
                    return SourceUtils.readAll(SourceFactory.wrap(Scheduler.current(), ((Holder) obj).file.source()));
                case 16:
                    String message = ((ConsoleMessage) obj).message();
                    message.getClass();
                    // Strips the alert prefix from the console text by replacing it with nothing,
                    // after failing fast on a null message.
                    return StringUtils.replace(message, "AppodealAlert:", "");
                case 17:
                    int orientation = ((Configuration) obj).orientation;
                    Handler handler = MainThread.handler;
                    // Maps orientation 0, 1 and 2 to UNDEFINED, PORTRAIT and LANDSCAPE and any
                    // other value to UNKNOWN; for example 2 gives "onConfigurationChanged:
                    // LANDSCAPE".
                    return "onConfigurationChanged: ".concat(orientation != 0 ? orientation != 1 ? orientation != 2 ? "UNKNOWN" : "LANDSCAPE" : "PORTRAIT" : "UNDEFINED");
                case 18:
                    MediaPlayerHolder mediaPlayerHolder = new MediaPlayerHolder(((PlayerConfig) ((ConfigHolder) obj).config).context);
                    AudioAttributesBuilder audioAttributesBuilder = new AudioAttributesBuilder(2);
                    // The audio attributes are applied before the holder is returned, so callers
                    // receive an already configured player.
                    mediaPlayerHolder.getPlayer().setAudioAttributes(audioAttributesBuilder.build().attributes);
                    return mediaPlayerHolder;
                case 19:
                    ConsumerFunction consumerFunction = (ConsumerFunction) obj;
                    Registry registry = Registries.DEFAULT;
                    // The consumer must configure the default registry first, because create reads
                    // the three fields only after invoke returns.
                    consumerFunction.invoke(registry);
                    registry.state = registry.factory.create(registry.primary, registry.secondary, registry.tertiary);
                    return emptyMarker;
                case 20:
                    File file = (File) ((CaseLambda) obj).invoke();
                    // Files whose extension is not preferences_pb are logged and produce null
                    // instead of a path; matching files become a path built from their absolute
                    // file.
                    if (!FileIo.extension(file).equals("preferences_pb")) {
                        Logger.report("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
                        return null;
                    }
                    String separator = ZipEntryPath.SEPARATOR;
                    File absoluteFile = file.getAbsoluteFile();
                    absoluteFile.getClass();
                    return PathFactory.fromFile(absoluteFile);
                case 21:
                    ((Dismissible) obj).dismiss();
                    return emptyMarker;
                case 22:
                    // Each certificate is null-checked and cast to X509Certificate, so a
                    // certificate of any other type throws ClassCastException; the list is
                    // presized by Iterables.sizeOrDefault with 10 as its fallback.
                    CertificateHolder certificateHolder = ((SessionHolder) obj).certificates;
                    certificateHolder.getClass();
                    Iterable<Certificate> iterable = (Iterable) certificateHolder.get();
                    ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(iterable, 10));
                    for (Certificate certificate : iterable) {
                        certificate.getClass();
                        arrayList.add((X509Certificate) certificate);
                    }
                    return arrayList;
                case 23:
                    PositionedDispatcher positionedDispatcher = (PositionedDispatcher) obj;
                    // pending is cleared before dispatching, and the finally block closes the
                    // trace section even if dispatch throws.
                    positionedDispatcher.pending = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positionedDispatcher.dispatch();
                        return emptyMarker;
                    } finally {
                        Trace.endSection();
                    }
                case 24:
                    return new NodeWrapper((Node) obj);
                case 25:
                    ClassPathLoader classPathLoader = (ClassPathLoader) obj;
                    ClassLoader classLoader = classPathLoader.loader;
                    FileSystemProvider fileSystem = classPathLoader.fileSystem;
                    // Resources at the empty name give the loader's root locations; only
                    // file-protocol URLs are kept, each paired with the file system and its local
                    // path, and any other protocol is skipped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    resources.getClass();
                    List<URL> list = Collections.list(resources);
                    list.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url : list) {
                        url.getClass();
                        ConstructorArg directoryRoot = null;
                        if (Checks.areEqual(url.getProtocol(), "file")) {
                            String separator2 = ZipEntryPath.SEPARATOR;
                            directoryRoot = new ConstructorArg(fileSystem, PathFactory.fromFile(new File(url.toURI())));
                        }
                        if (directoryRoot != null) {
                            arrayList2.add(directoryRoot);
                        }
                    }
                    // Jar roots are found through each jar's manifest resource.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    List<URL> list2 = Collections.list(resources2);
                    list2.getClass();
                    ArrayList arrayList3 = new ArrayList();
                    for (URL next : list2) {
                        next.getClass();
                        String url2 = next.toString();
                        url2.getClass();
                        ConstructorArg constructorArg = null;
                        // Only jar:file: URLs containing a "!" are opened; for
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, index of "!")
                        // gives "file:/a/b.jar", which becomes the archive path.
                        if (StringUtils.startsWith(url2, "jar:file:", false)) {
                            int separatorIndex = StringSearch.indexOf("!", url2, 6);
                            if (separatorIndex != -1) {
                                String separator3 = ZipEntryPath.SEPARATOR;
                                ZipEntryPath archivePath = PathFactory.fromFile(new File(URI.create(url2.substring(4, separatorIndex))));
                                SourceHandle handle = fileSystem.openReadOnly(archivePath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The end record needs 22 bytes, so a shorter file is rejected
                                    // before any scanning.
                                    long size = handle.size();
                                    long eocdOffset = size - 22L;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The search goes no further back than size minus 65558, or
                                    // the file start; for a 100-byte file max is 0, so offsets 78
                                    // down to 0 are tried one byte at a time.
                                    long max = Math.max(size - 65558L, 0L);
                                    // Scan backwards for the end of central directory record.
                                    SourceReader reader;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long entriesOnDisk;
                                    long totalEntries;
                                    while (true) {
                                        reader = new SourceReader(handle.source(eocdOffset));
                                        try {
                                            if (reader.readIntLe() == 101010256) {
                                                // The disk numbers and entry counts are unsigned
                                                // 16-bit fields, masked with 0xffff so values above
                                                // 32767 do not turn negative.
                                                diskNumber = reader.readShortLe() & 0xffff;
                                                centralDirectoryDisk = reader.readShortLe() & 0xffff;
                                                entriesOnDisk = reader.readShortLe() & 0xffff;
                                                totalEntries = reader.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable th) {
                                            reader.close();
                                            throw th;
                                        }
                                        reader.close();
                                        // Each miss closes its reader before moving one byte
                                        // earlier; passing max without a match throws.
                                        eocdOffset--;
                                        if (eocdOffset < max) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    EndOfCentralDirectory directory;
                                    int commentLength;
                                    try {
                                        // Only single-disk archives are accepted: the entry count
                                        // on this disk must equal the total and both disk numbers
                                        // must be zero.
                                        if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the four-byte directory size, reads the directory
                                        // offset as unsigned 32-bit and consumes the comment by
                                        // its length so the reader ends after the record.
                                        reader.skip(4L);
                                        long centralDirectoryOffset = reader.readIntLe() & 0xffffffffL;
                                        commentLength = reader.readShortLe() & 0xffff;
                                        directory = new EndOfCentralDirectory(entriesOnDisk, centralDirectoryOffset, commentLength);
                                        reader.readUtf8(commentLength);
                                    } catch (Throwable th) {
                                        reader.close();
                                        throw th;
                                    }
                                    reader.close();
                                    // A zip64 locator, if present, sits right before the end record.
                                    long locatorOffset = eocdOffset - 20L;
                                    // The locator is only probed when there is room before the end
                                    // record; otherwise the classic record's values stand.
                                    if (locatorOffset > 0L) {
                                        SourceReader locatorReader = new SourceReader(handle.source(locatorOffset));
                                        try {
                                            if (locatorReader.readIntLe() == 117853008) {
                                                int zip64Disk = locatorReader.readIntLe();
                                                long zip64Offset = locatorReader.readLongLe();
                                                // The field after the offset must be 1 and the
                                                // locator's disk must be 0, otherwise the archive is
                                                // rejected as spanned.
                                                if (locatorReader.readIntLe() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                SourceReader zip64Reader = new SourceReader(handle.source(zip64Offset));
                                                EndOfCentralDirectory zip64Directory;
                                                try {
                                                    int signature = zip64Reader.readIntLe();
                                                    // The record at the locator's offset must start with
                                                    // the expected signature, and the error names both
                                                    // values in hex when it does not.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + Utf8Utils.hex(101075792) + " but was " + Utf8Utils.hex(signature));
                                                    }
                                                    // Skips the record size and version fields to reach
                                                    // the disk numbers; later the eight-byte directory
                                                    // size is skipped to reach the 64-bit offset.
                                                    zip64Reader.skip(12L);
                                                    int zip64DiskNumber = zip64Reader.readIntLe();
                                                    int zip64CentralDirectoryDisk = zip64Reader.readIntLe();
                                                    long zip64EntriesOnDisk = zip64Reader.readLongLe();
                                                    if (zip64EntriesOnDisk != zip64Reader.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Reader.skip(8L);
                                                    long zip64CentralDirectoryOffset = zip64Reader.readLongLe();
                                                    // The zip64 values replace the classic record,
                                                    // keeping the comment length read earlier.
                                                    zip64Directory = new EndOfCentralDirectory(zip64EntriesOnDisk, zip64CentralDirectoryOffset, commentLength);
                                                } catch (Throwable th3) {
                                                    // A failure while closing is attached as suppressed
                                                    // to the original error, which is then rethrown; the
                                                    // same pattern guards each reader and the handle.
                                                    try {
                                                        zip64Reader.close();
                                                    } catch (Throwable th4) {
                                                        PayloadDecryptor.addSuppressed(th3, th4);
                                                    }
                                                    throw th3;
                                                }
                                                zip64Reader.close();
                                                directory = zip64Directory;
                                            }
                                        } catch (Throwable th5) {
                                            try {
                                                locatorReader.close();
                                            } catch (Throwable th6) {
                                                PayloadDecryptor.addSuppressed(th5, th6);
                                            }
                                            throw th5;
                                        }
                                        locatorReader.close();
                                    }
                                    ArrayList arrayList4 = new ArrayList();
                                    SourceReader entryReader = new SourceReader(handle.source(directory.centralDirectoryOffset));
                                    try {
                                        long entryCount = directory.entryCount;
                                        // Reads exactly entryCount central directory entries in
                                        // sequence; an entry whose local header offset is not
                                        // below the directory offset aborts the whole archive.
                                        for (long index = 0; index < entryCount; index++) {
                                            ZipEntry entry = Utf8Utils.readEntry(entryReader);
                                            if (entry.offset >= directory.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            ZipEntryPath root = ClassPathLoader.ROOT;
                                            // Only entries whose path passes
                                            // SourceUtils.isIncluded are indexed.
                                            if (SourceUtils.isIncluded(entry.path)) {
                                                arrayList4.add(entry);
                                            }
                                        }
                                    } catch (Throwable th7) {
                                        try {
                                            entryReader.close();
                                        } catch (Throwable th8) {
                                            PayloadDecryptor.addSuppressed(th7, th8);
                                        }
                                        throw th7;
                                    }
                                    entryReader.close();
                                    // The kept entries go into an insertion-ordered map that backs
                                    // the archive's file system, rooted at ClassPathLoader.ROOT.
                                    LinkedHashMap entries = Utf8Utils.buildIndex(arrayList4);
                                    zipFileSystem = new ZipFileSystem(archivePath, fileSystem, entries);
                                } catch (Throwable th11) {
                                    try {
                                        handle.close();
                                    } catch (Throwable th12) {
                                        PayloadDecryptor.addSuppressed(th11, th12);
                                    }
                                    throw th11;
                                }
                                // After a successful parse, a failure to close the handle is
                                // ignored so the built file system is still returned.
                                try {
                                    handle.close();
                                } catch (Throwable unused) {
                                }
                                ZipEntryPath archiveRoot = ClassPathLoader.ROOT;
                                constructorArg = new ConstructorArg(zipFileSystem, archiveRoot);
                            }
                        }
                        if (constructorArg != null) {
                            arrayList3.add(constructorArg);
                        }
                    }
                    // Jar roots come first in the result, followed by directory roots.
                    return CollectionUtils.plus(arrayList3, arrayList2);
                case 26:
                    return SourceUtils.readAll(SourceFactory.wrap(Scheduler.current(), ((FileHolder) obj).source()));
                case 27:
                    JsonResult jsonResult = (JsonResult) obj;
                    StringBuilder builder = new StringBuilder((String) jsonResult.label).append(" @");
                    // For example, label "X" with hash code 255 gives "X @ff".
                    String hexString = Integer.toHexString(jsonResult.hashCode());
                    hexString.getClass();
                    builder.append(hexString);
                    return builder.toString();
                case 28:
                    return new BaseInputConnection(((ViewHolder) obj).view, false);
                default:
                    return "Check failed: view is completely clipped - " + ((ViewClip) obj).description;
            }
        } catch (Throwable th13) {
            // Any throwable from a branch, including checked IOException from the zip parsing and
            // URISyntaxException from toURI, propagates unchanged.
            throw sneakyThrow(th13);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
