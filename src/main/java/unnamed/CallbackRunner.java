/*
 * Runs one of many deferred calls, chosen by an integer kind, so a single Runnable type can carry
 * unrelated callbacks into executors or handlers. Each instance stores a receiver and two
 * arguments when it is built. run() casts them to the types its branch expects and forwards them
 * to a static or instance method. Kind 10 is handled inline: it checks a link and reads option
 * flags from its query. It then launches a VIEW intent, opens the link on a background thread, or
 * hands it to LinkDispatcher, and reports a LinkOpenResult through the supplied CallbackExecutor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.V8;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.maticoo.sdk.video.guava.Z;
import com.startapp.sdk.ads.banner.BannerListener;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class CallbackRunner implements Runnable {
   /**
    * The three value fields are untyped so one class fits every branch; the branch for kind
    * decides their real types, and a mismatch throws ClassCastException when run() executes.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object receiver;
   /**
    * Selects the branch in run(); any value other than 0 to 28 falls through to the default
    * branch.
    */
   public final int kind;

   /**
    * Fixes kind to 10, the inline link-opening branch; only the context, link and executor are
    * kept, and the emitter is not stored.
    */
   public CallbackRunner(ResultEmitter emitter, Context receiver, Uri firstArg, CallbackExecutor secondArg) {
      this.kind = 10;
      this.receiver = receiver;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   public CallbackRunner(Object receiver, Object firstArg, Object secondArg, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Parameter order differs from the four-argument constructor: secondArg comes before firstArg
    * here, and the boolean is not stored.
    */
   public CallbackRunner(Object receiver, boolean flag, Object secondArg, Object firstArg, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.secondArg = secondArg;
      this.firstArg = firstArg;
   }

   @Override
   public final void run() {
      // Fields are copied to locals once; every branch returns right after its own work, so one
      // run() performs exactly one callback.
      int kind = this.kind;
      Uri uri = null;
      Object secondArg = this.secondArg;
      Object firstArg = this.firstArg;
      Object receiver = this.receiver;

      switch (kind) {
         case 0: {
            com.my.tracker.obfuscated.d.d((com.my.tracker.obfuscated.d)receiver, (Exception)firstArg, (List)secondArg);
            return;
         }

         // Some branches pass secondArg before firstArg to the target, as here and in kinds 8 and
         // 28, so callers must put each value in the slot this branch reads.
         case 1: {
            com.startapp.sdk.internal.d7.b((com.startapp.sdk.internal.d7)receiver, (List)secondArg, (Map)firstArg);
            return;
         }

         case 2: {
            ((yads.di5)receiver).b((yads.b52)firstArg, (yads.zg0)secondArg);
            return;
         }

         case 3: {
            yads.dp.a((yads.dp)receiver, (yads.g8)firstArg, (yads.b60)secondArg);
            return;
         }

         case 4: {
            io.appmetrica.analytics.impl.e0.a((io.appmetrica.analytics.impl.e0)receiver, (Context)firstArg, (AppMetricaLibraryAdapterConfig)secondArg);
            return;
         }

         case 5: {
            ((com.startapp.sdk.internal.ed)receiver).a((String)firstArg, (String)secondArg, null);
            return;
         }

         case 6: {
            com.ironsource.f2.b((com.ironsource.f2)receiver, (ImpressionDataListener)firstArg, (V8)secondArg);
            return;
         }

         case 7: {
            com.applovin.impl.g1.b((com.applovin.impl.g1)receiver, (com.applovin.impl.h1)firstArg, (AdCallback)secondArg);
            return;
         }

         case 8: {
            com.applovin.impl.g1.a((com.applovin.impl.g1)receiver, (List)secondArg, (AdCallback)firstArg);
            return;
         }

         case 9: {
            yads.gr.a((yads.gr)receiver, (yads.g8)firstArg, (yads.q60)secondArg);
            return;
         }

         case 10: {
            Context context = (Context)receiver;
            Uri link = (Uri)firstArg;
            CallbackExecutor executor = (CallbackExecutor)secondArg;
            String url = link.toString();
            LinkOpenResult failed = LinkOpenResult.FAILED;
            // An empty link string reports FAILED at once.
            if (url != null && url.length() != 0) {
               Context appContext = context.getApplicationContext();
               // These getClass() calls only force a NullPointerException when the value is null.
               appContext.getClass();
               // A null or empty normalized url also reports FAILED.
               String resolvedUrl = ContextUtilsKt.normalizeUrl(url);
               if (resolvedUrl != null && resolvedUrl.length() != 0) {
                  Uri resolvedUri = null;
                  try {
                     // A parse error leaves resolvedUri null, which gives an empty flag set, so
                     // the link skips the raw path and goes to the async or dispatcher path.
                     resolvedUri = UriUtils.parse(resolvedUrl);
                  } catch (Throwable ignored) {
                  }

                  Set flags;
                  if (resolvedUri == null) {
                     flags = EmptyCollections.EMPTY_SET;
                  } else {
                     String queryParameter = resolvedUri.getQueryParameter("bmcp");
                     // The "bmcp" value is split on underscores and blank pieces are dropped:
                     // "lraw_rcp" gives {lraw, rcp}. A missing parameter becomes "", which leaves
                     // an empty set.
                     Iterable parts = (Iterable)StringExtensions.split(queryParameter == null ? "" : queryParameter, new String[]{"_"}, 0, 6);
                     ArrayList nonBlank = new ArrayList();
                     for (Object part : parts) {
                        if (!StringExtensions.isBlank((String)part)) {
                           nonBlank.add(part);
                        }
                     }
                     flags = CollectionUtils.toSet(nonBlank);
                  }

                  // "lraw" in the "bmcp" parameter opens the link as is; "rcp" also strips that parameter first
                  if (flags.contains("lraw")) {
                     // The raw path works from the original url, not the normalized one; with rcp
                     // it reparses that url, clears its query and copies back every parameter
                     // except the keys in removed.
                     if (flags.contains("rcp")) {
                        Uri cleanedUri = null;
                        try {
                           cleanedUri = UriUtils.parse(url);
                        } catch (Throwable ignored) {
                        }

                        // If the reparse fails, url is left as it was and is opened with its query
                        // unchanged.
                        if (cleanedUri != null) {
                           Collection removed = (Collection)ArrayUtils.toList(new String[]{"bmcp"});
                           if (!removed.isEmpty()) {
                              Uri.Builder builder = cleanedUri.buildUpon().clearQuery();
                              builder.getClass();
                              UriUtils.copyQueryExcept(builder, cleanedUri, removed);
                              cleanedUri = builder.build();
                              cleanedUri.getClass();
                           }
                           url = cleanedUri.toString();
                           url.getClass();
                        }
                     }

                     try {
                        uri = UriUtils.parse(url);
                     } catch (Throwable ignored) {
                     }

                     // A url that cannot be parsed reports FAILED without starting an activity.
                     if (uri == null) {
                        executor.execute(failed);
                     } else {
                        Object outcome;
                        try {
                           Intent intent = new Intent("android.intent.action.VIEW", uri);
                           // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs
                           // when the context is not an Activity.
                           intent.setFlags(268435456);
                           context.startActivity(intent);
                           // OPENED is reported only after startActivity returns; if startActivity
                           // throws, the error is caught into outcome and FAILED is reported
                           // instead.
                           executor.execute(LinkOpenResult.OPENED);
                           outcome = EmptyMarker.INSTANCE;
                        } catch (Throwable error) {
                           outcome = new FailureResult(error);
                        }

                        if (ResultUtils.exceptionOrNull(outcome) != null) {
                           executor.execute(failed);
                        }
                     }
                  } else if (EnumUtils.needsAsyncOpen(resolvedUrl)) {
                     // A new single-thread executor runs one CallbackTask of kind 1 with the
                     // application context, normalized url and executor. Calling shutdown() right
                     // after does not cancel that task; it only lets the thread end once the task
                     // finishes.
                     ExecutorService openExecutor = Executors.newSingleThreadExecutor();
                     openExecutor.execute(new CallbackTask((Object)appContext, (Object)resolvedUrl, (Object)executor, 1));
                     openExecutor.shutdown();
                  } else {
                     LinkHandler handler = LinkDispatcher.defaultHandler;
                     // Otherwise a link is built from the application context and normalized url
                     // and dispatched directly, with executor passed along to receive the result.
                     LinkDispatcher.dispatch(Utf8Utils.buildLink(appContext, resolvedUrl), executor);
                  }
               } else {
                  executor.execute(failed);
               }
            } else {
               executor.execute(failed);
            }

            return;
         }

         case 11: {
            com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h)receiver, (String)firstArg, (Runnable)secondArg);
            return;
         }

         case 12: {
            com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h)receiver, (com.applovin.impl.c3)firstArg, (Runnable)secondArg);
            return;
         }

         case 13: {
            com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i)receiver, (com.vungle.ads.internal.downloader.l)firstArg, (com.vungle.ads.internal.downloader.e)secondArg);
            return;
         }

         case 14: {
            com.my.tracker.obfuscated.i0.g((com.my.tracker.obfuscated.i0)receiver, (com.my.tracker.obfuscated.i0.a)firstArg, (List)secondArg);
            return;
         }

         case 15: {
            com.my.tracker.obfuscated.i0.d((com.my.tracker.obfuscated.i0)receiver, (com.my.tracker.obfuscated.i0.c)firstArg, (List)secondArg);
            return;
         }

         case 16: {
            com.applovin.impl.i2.b((com.applovin.impl.i2)receiver, (com.applovin.impl.h2)firstArg, (List)secondArg);
            return;
         }

         case 17: {
            com.startapp.sdk.internal.j1.a((Context)receiver, (BannerListener)firstArg, (View)secondArg);
            return;
         }

         case 18: {
            com.my.target.j6.b((com.my.target.j6)receiver, (String)firstArg, (com.my.target.xb.a)secondArg);
            return;
         }

         case 19: {
            com.startapp.sdk.internal.j7.a((Context)receiver, (String)firstArg, (Serializable)secondArg);
            return;
         }

         case 20: {
            com.inmobi.media.jm.b((InMobiUnifiedIdInterface)receiver, (JSONObject)firstArg, (Error)secondArg);
            return;
         }

         case 21: {
            com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l)receiver, (com.vungle.ads.internal.model.j3)firstArg, (com.vungle.ads.internal.network.o)secondArg);
            return;
         }

         case 22: {
            com.applovin.impl.k4.f((com.applovin.impl.k4)receiver, (View)firstArg, (List)secondArg);
            return;
         }

         case 23: {
            com.applovin.impl.k4.a((com.applovin.impl.k4)receiver, (String)firstArg, (Runnable)secondArg);
            return;
         }

         case 24: {
            ads_mobile_sdk.k43 owner = (ads_mobile_sdk.k43)receiver;
            HashMap params = (HashMap)firstArg;
            Context context = (Context)secondArg;
            ads_mobile_sdk.ia3 registry = owner.f;
            registry.getClass();
            // Contributor values are gathered into a fresh map and merged with putAll, so they
            // overwrite equal keys already in params. owner.a then sees the merged map. "f" and
            // "ctx" are written last, so they win over both.
            HashMap collected = new HashMap();
            for (ParamContributor contributor : (Set<ParamContributor>)registry.a) {
               contributor.contribute(collected);
            }

            params.putAll(collected);
            owner.a(params);
            params.put("f", "q");
            params.put("ctx", context);
            return;
         }

         case 25: {
            ((com.maticoo.sdk.video.exo.m0)receiver).a((Z)firstArg, (com.maticoo.sdk.video.exo.source.u)secondArg);
            return;
         }

         case 26: {
            com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o)receiver, (Long)firstArg, secondArg);
            return;
         }

         case 27: {
            ((com.maticoo.sdk.video.exo.o0)receiver).a((Pair)firstArg, (com.maticoo.sdk.video.exo.source.p_2)secondArg);
            return;
         }

         case 28: {
            ((com.maticoo.sdk.video.exo.o0)receiver).a((Pair)secondArg, (Exception)firstArg);
            return;
         }

         // Every kind other than 0 to 28, negative values included, lands here.
         default: {
            com.my.target.p_2.c((com.my.target.p_2)receiver, (com.my.target.y)firstArg, (com.my.target.s)secondArg);
         }
      }
   }
}
