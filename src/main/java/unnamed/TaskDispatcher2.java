/*
 * Callable that runs one of several tasks chosen by kind, with two untyped arguments whose types
 * depend on the kind. Several kinds forward to a static helper. The longer kinds start the
 * messaging service for an intent, build a signals query string, compose engine state into a
 * string, write a file through a temporary file, and resolve a method by reflection from encoded
 * names. Arguments are cast on each call, so a kind paired with the wrong argument types fails
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import ads_mobile_sdk.dj0;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.g43;
import ads_mobile_sdk.ia3;
import ads_mobile_sdk.k43;
import ads_mobile_sdk.m83;
import ads_mobile_sdk.mm0;
import ads_mobile_sdk.n83;
import ads_mobile_sdk.rp1;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TaskDispatcher2 implements Callable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public TaskDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.kind;
        String className = null;
        Object resolvedClass = null;
        switch (i) {
            case 0:
                return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) this.arg1, (List) this.arg2);
            case 1:
                return FavoritesHelper.checkStationAlreadyAdded((RadioRoomDatabase) this.arg1, (Long) this.arg2);
            case 2:
                final Context context = (Context) this.arg1;
                final Intent intent = (Intent) this.arg2;
                // The incoming intent is queued in the starter's pendingIntents. What is sent to
                // the service is a fresh intent that carries only the messaging event action and
                // is limited to this package.
                final MessagingServiceStarter starter = MessagingServiceStarter.getInstance();
                Log.isLoggable("FirebaseMessaging", 3);
                ((ArrayDeque) starter.pendingIntents).offer(intent);
                final Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                // The resolved service class name is cached on the starter under its lock. The
                // package manager is queried only until a matching service has been found once.
                synchronized (starter) {
                    final String cached = (String) starter.serviceClassName;
                    if (cached != null) {
                        className = cached;
                        resolvedClass = className;
                    } else {
                        final ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        // Only a service declared in this app's own package counts. A name that
                        // starts with a dot is relative and gets the package name prepended.
                        // Example: package a.b with name .Svc gives a.b.Svc.
                        if (resolveService != null && resolveService.serviceInfo != null && context.getPackageName().equals(resolveService.serviceInfo.packageName) && resolveService.serviceInfo.name != null) {
                            final String name = resolveService.serviceInfo.name;
                            if (name.startsWith(".")) {
                                final String string = context.getPackageName();
                                final ServiceInfo serviceInfo = resolveService.serviceInfo;
                                className = string + serviceInfo.name;
                                resolvedClass = className;
                                starter.serviceClassName = resolvedClass;
                            } else {
                                className = resolveService.serviceInfo.name;
                                resolvedClass = className;
                                starter.serviceClassName = resolvedClass;
                            }
                        }
                    }
                }
                // Without a resolved class the intent stays implicit and is limited to this
                // package only by setPackage.
                if (resolvedClass != null) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    intent2.setClassName(context.getPackageName(), className);
                }
                // Status values are set as follows. -1 means the start call returned a component
                // and 404 means it returned null. 402 means an IllegalStateException was thrown.
                // 401 is left in place when a SecurityException is thrown.
                int status = 401;
                try {
                    // The starter decides whether to start the service through the wakeful helper
                    // or with a plain startService.
                    status = (starter.shouldUseWakeLock(context) ? WakefulServiceHelper.startWakefulService(context, intent2) : context.startService(intent2)) == null ? 404 : -1;
                } catch (final SecurityException ex) {
                } catch (final IllegalStateException ex) {
                    ex.toString();
                    status = 402;
                }
                return status;
            case 3:
                return PlayerFragmentPresenter$playHelperListener$1.resolveUnit((PlayerFragmentPresenter) this.arg1, (BasePlaylistUnit) this.arg2);
            case 4:
                return PodcastRepository.buildRefreshModel((PodcastRepository) this.arg1, (List) this.arg2);
            case 5:
                return com.vungle.ads.internal.executor.g.a((Callable) this.arg1, (ProviderFunction) this.arg2);
            case 6:
                final g43 signalsProvider = (g43) this.arg1;
                final Context context2 = (Context) this.arg2;
                final QueryEngine queryEngine = signalsProvider.a.a();
                String query;
                // With no engine, an event is logged and an empty query is returned.
                if (queryEngine == null) {
                    signalsProvider.d.b(fl0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    query = "";
                } else {
                    // The whole map fill, query build and encoding run under the engine's lock.
                    synchronized (queryEngine) {
                        final dj0 source = (dj0) queryEngine.signalSource;
                        final ia3 collectors = source.b;
                        collectors.getClass();
                        final HashMap hashMap = new HashMap();
                        // Each collector adds its signals, then the source adds its own. Three
                        // fixed entries, one of them the context, are put last, so they overwrite
                        // any earlier values under the same keys.
                        for (final SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                            collector.collect(hashMap);
                        }
                        source.a(hashMap);
                        hashMap.put("f", "q");
                        hashMap.put("ctx", context2);
                        hashMap.put("aid", null);
                        final byte[] queryBytes = queryEngine.buildQuery(hashMap);
                        // The map is cleared only when the engine's clearAfterUse flag is set.
                        if (queryEngine.clearAfterUse) {
                            hashMap.clear();
                        }
                        query = QueryEngine.encodeToString(queryBytes);
                    }
                    // A null encoding is logged and replaced by an empty string, so this kind
                    // never returns null.
                    if (query == null) {
                        signalsProvider.d.b(fl0.EVENT_ID_DG_ENGINE_NULL_QUERY_SIGNALS);
                        query = "";
                    }
                }
                return query;
            case 7:
                final k43 engine = (k43) this.arg1;
                final Context context3 = (Context) this.arg2;
                final HashMap hashMap2 = new HashMap();
                // The engine's event helper receives the map and the context, wrapped in a
                // CallbackRunner. The map is then turned into a string and cleared.
                engine.g.a(fl0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new CallbackRunner(engine, hashMap2, context3, 24));
                final String composed = engine.a_4(hashMap2);
                hashMap2.clear();
                return composed;
            case 8:
                final mm0 fileStore = (mm0) this.arg1;
                Object extra = this.arg2;
                // The store's lock stops two writes from using the same temp file at once.
                synchronized (fileStore) {
                    CommonUtils.prepareFile(fileStore.a);
                    // The value is written to a sibling file with a .temp suffix, which then
                    // replaces the target by rename. The stream is closed by try-with-resources
                    // before the rename.
                    final File file = new File(fileStore.a.getParent(), fileStore.a.getName() + ".temp");
                    try {
                        try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            fileStore.c.a(extra, fileOutputStream);
                        }
                        if (!file.renameTo(fileStore.a)) {
                            throw new IOException("Failed to rename file.");
                        }
                    }
                    catch (final IOException ioException) {
                        // On any IOException, including a failed rename, the temp file is deleted
                        // and the error is rethrown.
                        file.delete();
                        throw ioException;
                    }
                }
                return null;
            default:
                rp1 provider = (rp1) this.arg1;
                f63 methodRef = (f63) this.arg2;
                ClassLoader classLoader = provider.l;
                n83 decoder = provider.d;
                byte[] key = provider.k;
                String encoded_class_name = methodRef.a;
                String encoded_method_name = methodRef.b;
                Class[] parameterTypes = methodRef.c;
                // The class and method names are decoded with the provider's key, and the class is
                // loaded through the provider's class loader. The public method matching the
                // parameter types is returned. Decode, lookup and null-pointer failures are logged
                // and give null.
                try {
                    decoder.getClass();
                    final byte[] classNameBytes = n83.a(encoded_class_name, key);
                    final Charset charset = n83.a;
                    return classLoader.loadClass(new String(classNameBytes, charset)).getMethod(new String(n83.a(encoded_method_name, key), charset), parameterTypes);
                } catch (m83 | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    Logger2.logException(e);
                    return null;
                }
        }
    }
}
