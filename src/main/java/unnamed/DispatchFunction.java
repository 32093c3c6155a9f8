/*
 * Packs many callbacks into one ObjectFunction: the type chosen at construction picks a branch,
 * arg1 and arg2 hold the values captured for it, and the argument to invoke supplies the runtime
 * value. Most branches forward to a data access object with an item, list or array and a
 * DbConnection. Others wrap a failure for a session, cancel a handler callback, pass a value to
 * one or two consumers, record a service's final failure and shut it down, or match a resolved
 * service against an allow list by package and signing digest.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragmentPresenter;
import com.evroren.recradio.chat.adapter.ChatAdapter;
import com.evroren.recradio.chat.api.AudioPlayer;
import com.evroren.recradio.chat.database.Message;
import com.evroren.recradio.chat.database.MessageDao_Impl;
import com.evroren.recradio.chat.item.ChatItem;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastsOrdered;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.room.room.dao.BannerDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.CityDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoritePodcastTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteStationDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.FavoriteTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastTrackDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.PodcastsOrdersDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentlyListenedTrackDao_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class DispatchFunction implements ObjectFunction {
    /**
     * Chooses the branch in invoke; arg1 and arg2 are cast to different types per branch, so a
     * type paired with the wrong arguments fails with ClassCastException when invoked.
     */
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public DispatchFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        // What the service-matching branch returns when no allowed entry fits.
        ResolvedService missing = null;
        switch (type) {
            case 0: {
                AuthSession session = (AuthSession) this.arg1;
                ProviderFunction callback = (ProviderFunction) this.arg2;
                // obj must be a Throwable; it becomes the cause of a new AuthException that the
                // session delivers to the callback, and the branch returns the shared EmptyMarker.
                Throwable throwable = (Throwable) obj;
                session.deliverFailure(new AuthException("Failed to fetch user data", throwable), callback);
                return EmptyMarker.INSTANCE;
            }
            // Cases 1 to 26, except 2, 3, 5, 14 and 15, pass the DAO from arg1, the entities from
            // arg2 and the connection given to invoke to a static helper on that DAO, returning
            // its result unchanged.
            case 1:
                return BannerDao_Impl.executeWithList((BannerDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 2:
                // Cases 2, 3, 5 and 15 likewise call a static method with arg1, arg2 and the
                // runtime value in that order.
                return ChatAdapter.OutAudioMessageViewHolder.onPlayingChanged((ChatAdapter.OutAudioMessageViewHolder) this.arg1, (ChatItem) this.arg2, (Boolean) obj);
            case 3:
                return ChatAdapter.OutAudioMessageViewHolder.onPlayerEvent((ChatAdapter.OutAudioMessageViewHolder) this.arg1, (AudioPlayer) this.arg2, (AudioPlayer.PlayerEvent) obj);
            case 4:
                return CityDao_Impl.executeWithList((CityDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 5:
                return CloudPaymentFragmentPresenter.onSessionLoaded((PaymentContext) this.arg1, (CloudPaymentFragmentPresenter) this.arg2, (Session) obj);
            case 6:
                return FavoritePodcastDao_Impl.executeWithList((FavoritePodcastDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 7:
                return FavoritePodcastDao_Impl.executeWithItem((FavoritePodcastDao_Impl) this.arg1, (FavoritePodcast) this.arg2, (DbConnection) obj);
            case 8:
                return FavoritePodcastTrackDao_Impl.executeWithList((FavoritePodcastTrackDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 9:
                return FavoritePodcastTrackDao_Impl.executeWithItem((FavoritePodcastTrackDao_Impl) this.arg1, (FavoritePodcastTrack) this.arg2, (DbConnection) obj);
            case 10:
                return FavoriteStationDao_Impl.executeWithList((FavoriteStationDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 11:
                return FavoriteStationDao_Impl.executeWithItem((FavoriteStationDao_Impl) this.arg1, (FavoriteStation) this.arg2, (DbConnection) obj);
            case 12:
                return FavoriteTrackDao_Impl.executeWithList((FavoriteTrackDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 13:
                return FavoriteTrackDao_Impl.executeWithItem((FavoriteTrackDao_Impl) this.arg1, (FavoriteTrack) this.arg2, (DbConnection) obj);
            case 14: {
                CallbackHost this$0 = (CallbackHost) this.arg1;
                PendingCallback this_apply = (PendingCallback) this.arg2;
                Throwable throwable2 = (Throwable) obj;
                // Removing the PendingCallback from the host's handler drops any still-queued post
                // of it once this completion runs.
                this$0.handler.removeCallbacks(this_apply);
                return EmptyMarker.INSTANCE;
            }
            case 15:
                return MainActivity.onUriResolved((MainActivity) this.arg1, (Uri) this.arg2, (Uri) obj);
            case 16:
                return MessageDao_Impl.executeWithItem((MessageDao_Impl) this.arg1, (Message) this.arg2, (DbConnection) obj);
            case 17:
                return MessageDao_Impl.executeWithList((MessageDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 18:
                return MessageDao_Impl.executeWithArray((MessageDao_Impl) this.arg1, (Message[]) this.arg2, (DbConnection) obj);
            case 19:
                return NewsletterDao_Impl.executeWithList((NewsletterDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 20:
                return PodcastDao_Impl.executeWithList((PodcastDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 21:
                return PodcastTrackDao_Impl.executeWithList((PodcastTrackDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 22:
                return PodcastsOrdersDao_Impl.executeWithItem((PodcastsOrdersDao_Impl) this.arg1, (PodcastsOrdered) this.arg2, (DbConnection) obj);
            case 23:
                return PodcastsOrdersDao_Impl.executeWithList((PodcastsOrdersDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 24:
                return RecentSearchDao_Impl.executeWithList((RecentSearchDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 25:
                return RecentlyListenedTrackDao_Impl.executeWithItem((RecentlyListenedTrackDao_Impl) this.arg1, (RecentlyListenedTrack) this.arg2, (DbConnection) obj);
            case 26:
                return RecentlyListenedTrackDao_Impl.executeWithList((RecentlyListenedTrackDao_Impl) this.arg1, (List) this.arg2, (DbConnection) obj);
            case 27: {
                ValueConsumer consumer = (ValueConsumer) this.arg1;
                GroupTable previousCancellable = (GroupTable) this.arg2;
                // The consumer always sees the value before the GroupTable; arg2 may be null, in
                // which case only the consumer is told.
                consumer.accept(obj);
                if (previousCancellable != null) {
                    previousCancellable.onValue(obj);
                }
                return EmptyMarker.INSTANCE;
            }
            case 28: {
                ManagedService service = (ManagedService) this.arg1;
                // arg2 holds a failure captured earlier and obj the one reported on completion;
                // either may be null.
                Throwable unhandled = (Throwable) this.arg2;
                Throwable th = (Throwable) obj;
                // The lock makes recording the failure and moving to ShutDown one step for other
                // code that also takes service.lock.
                synchronized (service.lock) {
                    // Example: arg2 an IOException and obj an IllegalStateException leave the
                    // IOException as failure with the other suppressed; a CancellationException as
                    // obj attaches nothing; a null arg2 makes failure null whatever obj is.
                    if (unhandled != null) {
                        if (th != null) {
                            // a cancellation is not attached as a suppressed failure
                            if (th instanceof CancellationException) {
                                th = null;
                            }
                            if (th != null) {
                                PayloadDecryptor.addSuppressed(unhandled, th);
                            }
                        }
                    } else {
                        unhandled = null;
                    }
                    service.failure = unhandled;
                    StateHolder state = service.state;
                    LifecycleState shutDown = LifecycleState.ShutDown;
                    state.update(null, shutDown);
                }
                return EmptyMarker.INSTANCE;
            }
            default: {
                ServiceMatcher matcher = (ServiceMatcher) this.arg1;
                List intents = (List) this.arg2;
                // obj is a ResolveInfo for a service; the result is a ResolvedService naming it,
                // or null when no allowed entry fits.
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                SignatureDigests digests = SignatureDigests.INSTANCE;
                ServiceHolder serviceHolder = matcher.holder;
                String packageName = serviceInfo.packageName;
                // A method reference to SignatureDigests.calculateDigestHex, used to turn a
                // signing certificate into a hex digest string.
                BoundMethodReference digestReference = new BoundMethodReference(1, digests, SignatureDigests.class, "calculateDigestHex", "calculateDigestHex(Landroid/content/pm/Signature;)Ljava/lang/String;", 0, 2);
                String digest;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo
                    // carries the signatures array.
                    PackageInfo packageInfo = ((PackageManager) serviceHolder.delegate).getPackageInfo(packageName, 64);
                    Signature[] signatures = packageInfo.signatures;
                    // Only the first signature is digested; when firstOrNull yields null the
                    // digest stays null.
                    Signature signature = (Signature) ArrayUtils.firstOrNull(signatures);
                    if (signature != null) {
                        digest = (String) digestReference.invoke(signature);
                    } else {
                        digest = null;
                    }
                } catch (Exception e) {
                    digest = null;
                }
                // find the allowed entry matching both the package name and its signing digest
                Iterator iterator = intents.iterator();
                Object candidate;
                AllowedService allowed;
                // The first fitting entry wins when several fit; an exhausted iterator breaks out
                // with candidate null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    allowed = (AllowedService) candidate;
                } while (!Assertions.areEqual(serviceInfo.packageName, allowed.packageName) || !Assertions.areEqual(digest, allowed.signatureDigest));
                AllowedService match = (AllowedService) candidate;
                // The component name pairs the service's package with its class name, and the
                // metadata comes from the matched allow-list entry.
                return match != null ? new ResolvedService(new ComponentName(serviceInfo.packageName, serviceInfo.name), match.metadata) : missing;
            }
        }
    }
}
