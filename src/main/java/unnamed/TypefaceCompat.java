/*
 * Creates Typeface objects from font entries, using an implementation chosen once by API level at
 * class load. Provider entries first try a system font named as fallback. They then fetch through
 * so2, either blocking with an optional timeout or asynchronously, sharing one fetch among
 * requests for the same id. Other entries are loaded directly by the implementation. Non-null
 * results that reach the end of the method are cached under a resource key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helper for creating {@link Typeface} objects in a backwards compatible fashion.
 */
public abstract class TypefaceCompat {
    /**
     * Set once in the static block, testing the newest API levels first; every non-provider entry
     * is loaded through it.
     */
    public static c45 implementation;

    /**
     * Caches Typeface objects created from a resource id.
     */
    public static final n44 typefaceCache;

    static {
        ReportingLogger.g("TypefaceCompat static init");
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new yv7();
        } else if (Build.VERSION.SDK_INT >= 28) {
            implementation = new xv7();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            implementation = new wv7();
        } else if (vv7.r != null) {
            implementation = new vv7();
        } else {
            implementation = new uv7();
        }
        typefaceCache = new n44(16);
        // Closes the trace section; Trace requires this on the same thread that began it.
        Trace.endSection();
    }

    /**
     * Create a Typeface from a given {@link to2} object and if necessary, cache it.
     */
    public static Typeface createFromFontInfo(Context context, to2 entry, Resources resources,
                                              int resId, String path, int cookie, int style,
                                              h40 fontCallback, boolean asyncFetch) {

        Typeface typeface = null;
        if (entry instanceof wo2) {
            wo2 providerFontInfo = (wo2) entry;
            String fallbackFontName = providerFontInfo.e;
            // The named fallback is tried before any fetch, and a null or empty name skips it.
            if (fallbackFontName != null && !fallbackFontName.isEmpty()) {
                Typeface fallbackTypeface = Typeface.create(fallbackFontName, Typeface.NORMAL); // Get the system typeface which matches this name.
                // Typeface.create returns the default for an unknown name, so comparing against
                // the default detects a miss.
                Typeface systemDefaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // Only use the named typeface if it is different from the DEFAULT Typeface.
                if (fallbackTypeface != null && !fallbackTypeface.equals(systemDefaultTypeface)) {
                    typeface = fallbackTypeface;
                }
            }
            if (typeface != null) {
                // The callback is posted to the main looper, so it runs after this method returns;
                // this early return also skips the cache.
                if (fontCallback != null) {

                    new Handler(Looper.getMainLooper()).post(
                            new qj5(16, fontCallback, typeface));
                }
                return typeface;
            }

            // With asyncFetch the choice follows d; otherwise a fetch blocks when there is no
            // callback. For example, asyncFetch false with no callback blocks.
            boolean isBlockingFetch = asyncFetch ? providerFontInfo.d == 0 : fontCallback == null;


            // A value of -1 means no limit; without asyncFetch it is always -1, so a blocking
            // fetch then runs on this thread.
            int timeout = asyncFetch ? providerFontInfo.c : -1;

            Handler handler = new Handler(Looper.getMainLooper());
            TaggedHolder reply = new TaggedHolder(3);
            reply.value = fontCallback;

            List<lo2> providers;

            // A non-null b adds a second provider after a.
            if (providerFontInfo.b != null) {
                providers = toUnmodifiableList(providerFontInfo.a, providerFontInfo.b);

            } else {

                providers = toUnmodifiableList(providerFontInfo.a);
            }

            bs callbackExecutor = new bs(handler, 2);
            mw9 fontRequestCallback = new mw9(reply, callbackExecutor);
            if (isBlockingFetch) {
                // More than one provider in blocking mode returns null without calling the
                // callback.
                if (providers.size() > 1) {
                    BindingErrors.h(
                            "Fallbacks with blocking fetches are not supported for performance reasons");
                    return null;
                }
                lo2 provider = providers.get(0);
                List<lo2> blockingProviders = toUnmodifiableList(provider);
                String id = so2.a(style, blockingProviders);
                typeface = (Typeface) so2.a.get(id);
                // A cache hit still notifies the callback through the main-looper executor and is
                // also stored in typefaceCache below.
                if (typeface != null) {
                    callbackExecutor.execute(new wu2(7, reply, typeface));
                } else if (timeout == -1) {
                    // With no timeout the fetch runs synchronously on the calling thread.
                    ro2 result = so2.b(context, blockingProviders, id, style);
                    fontRequestCallback.D(result);

                    typeface = result.a;
                } else {
                    po2 fetcher = new po2(id, context, provider, style, 0);
                    // Waits at most the timeout in milliseconds, for example half a second when c
                    // is 500. A timeout becomes InterruptedException, and on either case the
                    // callback receives -3 through the executor while typeface stays null.
                    try {
                        ro2 result;
                        try {
                            result = (ro2) so2.b.submit(fetcher).get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        fontRequestCallback.D(result);
                        typeface = result.a;
                    } catch (InterruptedException e) {
                        ((bs) fontRequestCallback.c).execute(new pk0(
                                (TaggedHolder) fontRequestCallback.b, -3, 0));
                    }
                }
            } else {
                String id = so2.a(style, providers);
                typeface = (Typeface) so2.a.get(id);
                if (typeface != null) {
                    callbackExecutor.execute(new wu2(7, reply, typeface));
                } else {
                    qo2 monitorFontCallback = new qo2(fontRequestCallback, 0);

                    Object obj = so2.c;

                    synchronized (obj) { // Guards the map of pending replies.
                        yy6 pendingReplies = so2.d;
                        ArrayList<qo2> waitingReplies = (ArrayList<qo2>) pendingReplies.get(id);

                        if (waitingReplies != null) { // A fetch for this id is already running.
                            waitingReplies.add(monitorFontCallback); // Called when that fetch finishes.
                            return null;
                        } else {
                            // The first request for an id creates the list and goes on to start
                            // the fetch; later requests only wait on it.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(monitorFontCallback);
                            pendingReplies.put(id, arrayList);
                        }
                    }

                    po2 fetcher = new po2(id, context, providers, style, 1);

                    ThreadPoolExecutor executor = so2.b;

                    qo2 fontLoadCallback = new qo2(id, 1);
                    Handler callerThreadHandler;
                    // new Handler() needs a looper on the current thread, so threads without one
                    // receive results on the main looper.
                    if (Looper.myLooper() == null) {
                        callerThreadHandler = new Handler(Looper.getMainLooper());
                    } else {
                        callerThreadHandler = new Handler();
                    }


                    // The request bundles the fetcher, completion callback and handler and runs on
                    // so2.b; this method returns null at once.
                    la4 request = new la4(11);
                    request.c_3 = fetcher;
                    request.d = fontLoadCallback;
                    request.e = callerThreadHandler;
                    executor.execute(request);

                    return null;
                }
            }
        } else {
            // On failure the callback's e(-3) runs directly on this thread, while success is
            // posted to the main looper.
            typeface = implementation.n(
                    context, (uo2) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new qj5(16, fontCallback, typeface));
                } else {
                    fontCallback.e(-3);
                }
            }
        }
        if (typeface != null) {
            typefaceCache.put(
                    createCacheKey(resources, resId, path, cookie, style), typeface);
        }
        return typeface;
    }

    /**
     * Joins package name, path, cookie, id and style with hyphens: package app, path f.ttf, cookie
     * 1, id 7 and style 0 give app-f.ttf-1-7-0. An unknown id makes getResourcePackageName throw
     * NotFoundException.
     */
    public static String createCacheKey(Resources resources, int resId, String path,
                                        int cookie,
                                        int style) {
        return resources.getResourcePackageName(resId) + "-" + path + "-" + cookie + "-" + resId
                + "-" + style;
    }

    // Copies the non-null items into an unmodifiable list.
    @SafeVarargs
    private static <T> List<T> toUnmodifiableList(T... items) {
        // requireNonNull throws NullPointerException on a null item, so the list never holds null.
        ArrayList<T> list = new ArrayList<>(items.length);
        for (T item : items) {
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
