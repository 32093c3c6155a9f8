/*
 * Packs many unrelated callbacks into one class: each instance holds a kind number and two
 * captured objects, first and second. Methods that switch on kind (accept, more, runAction, get)
 * pick their branch from it; the others ignore kind and always cast first and second to one pair
 * of types. Each callback method casts the captured objects to the types its branch expects, so an
 * instance built with mismatched kind and payloads fails with ClassCastException when called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.facebook.AccessToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.evroren.recradio.activity.login.fragment.LoginFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentPresenter;
import com.evroren.recradio.auth.RegistrationUtils;
import com.evroren.recradio.data.model.auth.AuthMailResponse;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;
import com.evroren.recradio.data.old.OldDBHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter.NewsletterRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.my.target.common.models.IAdLoadingError;
import com.my.target.instreamads.InstreamAudioAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class DispatchAdapter implements FileCallback, TrackItem.MoreListener, TrackItem.DragListener, CompletionListener, InstreamAudioAd.a, BackgroundAction, EnvironmentProvider, RequestListener, ErrorListener, PlaybackListener, ValueSupplier, EventNotifier, ResponseCallback, Continuation, DatabaseFunction {

	/**
	 * Selects the branch in accept, more, runAction and get; unlisted values fall to each switch's
	 * default.
	 */
	public final int kind;
	/**
	 * Usually the receiver or main target of the call; its type depends on the method and kind.
	 */
	public final Object first;
	/**
	 * Extra argument forwarded with first; its type also depends on the method and kind.
	 */
	public final Object second;

	public DispatchAdapter(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onDownloaded(File file) {
		DownloadRequest builder = (DownloadRequest) this.first;
		builder.target = (DownloadTarget)second;
		builder.file = file;
		if (builder.onComplete != null) {
			builder.onComplete.run();
		}
	}

	@Override
	public void accept(Object value) {
		// Kinds 8, 9, 10 and 13 have their own branches; every other kind is treated as a delete
		// confirmation with a Boolean value.
		switch(kind) {
			case 8:
            LoginFragmentPresenter.continueWithEmailResult((LoginFragmentPresenter)this.first, (String)this.second, (AuthMailResponse)value);
			return;
            // Kinds 9 and 10 pass the stored index, id and load data to the listener given as the
            // argument.
            case 9:
            EventParams params = (EventParams)first;
            LoadEventData listener = (LoadEventData)second;
            SourceEventListener advancedMediaSource = (SourceEventListener)value;
            advancedMediaSource.onEvent(params.index, params.id, listener);
            return;
            case 10:
            AnalyticsParams params1 = (AnalyticsParams) this.first;
            LoadEventData listener1 = (LoadEventData)this.second;
            AnalyticsListener listener2 = (AnalyticsListener)value;
            listener2.onEvent(params1.index, params1.id, listener1);
				return;
			case 13:
				MyRecordFragmentPresenter.continueWithEmailResult((MyRecordFragmentPresenter) this.first, (String) this.second, (AuthMailResponse)value);
				return;
			default:
			RecordsPageFragmentPresenter.handleDeleteConfirmed((RecordsPageFragmentPresenter) this.first, (TrackItem) this.second, (Boolean) value);
			return;
		}
	}

	@Override
	public Object apply(Object list) {
		MetricsStore store = (MetricsStore)this.first;
		EventContext config = (EventContext)this.second;
		SQLiteDatabase db = (SQLiteDatabase)list;
		StoreConfig metricStoreLimit = store.config;
		List listEvents = store.loadEvents(db, config, metricStoreLimit.eventLimit);
		Priority[] priorities = Priority.values();
		int index = 0;
		Priority priority;
		for(int count = priorities.length; index < count; ++index) {
			priority = priorities[index];
			// The context's own priority was loaded above and is skipped here.
			if (priority != config.priority) {
				// With a limit of 10 and 6 events loaded, the next priority may add at most 4; at
				// 0 the loop stops.
				int remaining = metricStoreLimit.eventLimit - listEvents.size();
				if (remaining <= 0) {
					break;
				}

				listEvents.addAll(store.loadEvents(db, config.withPriority(priority), remaining));
			}
		}

		HashMap map = new HashMap();
		// Builds "event_id IN (3,7,9)" from the loaded ids, with a comma between ids but not after
		// the last.
		StringBuilder selection = new StringBuilder("event_id IN (");
		int idx = 0;

		for(int size = listEvents.size(); idx < size; ++idx) {
			selection.append(((PersistedEvent)listEvents.get(idx)).id);
			if (idx < listEvents.size() - 1) {
				selection.append(',');
			}
		}

		selection.append(')');
		Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), (String[]) null, (String) null, (String) null, (String) null);

		try {
			Cursor c = cursor;

			while(c.moveToNext()) {
				long eventId = c.getLong(0);
				// Rows are grouped by event id, so an event with several metadata rows gets them
				// all; equal name and value pairs collapse if MetadataEntry defines equality.
				Set metadata = (Set)map.get(eventId);
				if (metadata == null) {
					metadata = (Set)(new HashSet());
					map.put(eventId, metadata);
				}

				((Set)metadata).add(new MetadataEntry(c.getString(1), c.getString(2)));
			}
		} finally {
			// The cursor is closed even when a read throws.
			cursor.close();
		}

		ListIterator it = listEvents.listIterator();

		while(it.hasNext()) {
			PersistedEvent event = (PersistedEvent)it.next();
			long eventId = event.id;
			// Events with no metadata rows stay as loaded.
			if(map.containsKey(eventId)) {
				PayloadBuilder metadataBuilder = event.payload.toBuilder();
				Iterator entries = ((Iterable) map.get(eventId)).iterator();

				while(entries.hasNext()) {
					MetadataEntry entry = (MetadataEntry)entries.next();
					metadataBuilder.addMetadata(entry.name, entry.value);
				}

				// set swaps the rebuilt event into the same list slot, keeping the order.
				it.set(new PersistedEvent(eventId, event.context, metadataBuilder.build()));
			}
		}

		return listEvents;
	}

	public Object decryptWithKeyType(KeyHandle keyHandle) throws GeneralSecurityException {
		// Ignores kind and relies on first and second being a factory and a primitive kind.
		PrimitiveFactory factory = (PrimitiveFactory) this.first;
		PrimitiveKind primitiveKind = (PrimitiveKind) this.second;
		CheckedValue key = keyHandle.getKey();
		Class primitiveClass;
		// Kinds 0 to 4 each pick a primitive class; any other value picks VerifierPrimitive.
		switch (primitiveKind.kind) {
			case 0:
				primitiveClass = AeadPrimitive.class;
				break;
			case 1:
				primitiveClass = DeterministicAeadPrimitive.class;
				break;
			case 2:
				primitiveClass = HybridPrimitive.class;
				break;
			case 3:
				primitiveClass = MacPrimitive.class;
				break;
			case 4:
				primitiveClass = SignerPrimitive.class;
				break;
			default:
				primitiveClass = VerifierPrimitive.class;
				break;
		}
		return factory.create(key, primitiveClass);
	}

	@Override
	public void notifyBoth(ChangeEvent event) {
		EventNotifier firstNotifier = (EventNotifier)this.first;
		EventNotifier secondNotifier = (EventNotifier)this.second;
		firstNotifier.notifyBoth(event);
		secondNotifier.notifyBoth(event);
	}

	@Override
	public void click() {
		FavoritesPageFragmentPresenter.showPodcastInfo((FavoritesPageFragmentPresenter) this.first, (PodcastTrack) this.second);
	}

	@Override
	public void more(TrackItem item) {
		// Kind 24 opens the record menu, 1 the favorites bottom sheet, and any other kind the
		// search result handler.
		switch(kind) {
			case 24:
				RecordsPageFragmentPresenter.showRecordMenu((RecordsPageFragmentPresenter) this.first, (List) this.second, item);
				return;
			case 1:
				FavoritesPageFragmentPresenter.showTrackBottomSheet((FavoritesPageFragmentPresenter) this.first, (List) this.second, item);
				return;
			default:
				SearchPageFragmentPresenter.handleTrackMoreClick((SearchPageFragmentPresenter) this.first, (Track) this.second, item);
			return;
		}
	}

	@Override
	public void handleRegistration(RegistrationResponse result) {
		// Passes the token, the extra string and the response on unchanged.
		String extra = (String)this.second;
		RegistrationUtils.onGraphResponse((AccessToken)this.first, extra, result);
	}

	@Override
	public void runAction() {
		// Checked exceptions from the repository calls or the channel are rethrown unchecked
		// through sneakyThrow.
		try {

		switch(kind) {
			case 11:
            MigrateToNewFavoritesHelper.migrate((OldDBHelper)this.first, (Context)this.second);
				return;
			case 14:
            NewsletterRepository.insertNewsletters((NewsletterRepository)this.first, (List)this.second);
				return;
			case 17:
            PodcastRepository.insertPodcasts((PodcastRepository)this.first, (List) this.second);
				return;
			case 16:
            PodcastRepository.insertPodcast((PodcastRepository)this.first, (PodcastDaoModel)this.second);
				return;
			case 21:
            RecentSearchRepository.insertQueries((RecentSearchRepository)this.first, (List)this.second);
				return;
			case 20:
				RecentSearchRepository.insertQuery((RecentSearchRepository) this.first, (String) this.second);
				return;
			case 0:
				FavoriteStationRepository.insertStations((FavoriteStationRepository) this.first, (List) this.second);
				return;
			// Kinds with no case of their own, including any not listed, insert a recently
			// listened track; case 6 below still matches only kind 6.
			default:
				RecentlyListenedTrackRepository.insertTrack((RecentlyListenedTrackRepository) this.first, (RecentlyListenedTrack) this.second);
				return;
			case 6:
				StreamRequest streamProxy = (StreamRequest)this.first;
				ByteBuffer buffer = (ByteBuffer)this.second;
				ReadableByteChannel in = streamProxy.channel;
				final int bytesRead;
				if (in != null) {
					// The count goes up before the read, so a read that throws is counted too.
					streamProxy.readCount++;
					bytesRead = in.read(buffer);
				} else {
					// A missing channel is treated like end of stream.
					bytesRead = -1;
				}

				CallbackDispatcher dispatcher = streamProxy.callback;
				// Any count but -1, 0 included, is reported as a finished read with the same
				// buffer.
				if (bytesRead != -1) {
					ResponseInfo responseInfo = streamProxy.responseInfo;
					dispatcher.getClass();
					dispatcher.dispatch(new CallbackRunnable(dispatcher, responseInfo, buffer,11), "onReadCompleted");
				} else {
					Channel channel = streamProxy.channel;
					if (channel != null) {
						channel.close();
					}

					// Only the caller that moves the state from 5 to 7 posts the disconnect and
					// reports success, so end of stream is reported once even if reached again.
					if (streamProxy.state.compareAndSet(5, 7)) {
						streamProxy.post(new RequestRunnable(streamProxy,2), "fireDisconnect");
						ResponseInfo finalInfo = streamProxy.responseInfo;
						dispatcher.getClass();
						dispatcher.dispatchFinal(new CallbackTask(dispatcher, finalInfo, 1), "onSucceeded");
					}
				}
				return;
		}

		} catch(Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void a(String event, float value, IAdLoadingError error, InstreamAudioAd audioAd) {
		InstreamAudioAd.b((InstreamAudioAd)this.first, (InstreamAudioAd.InstreamAudioAdListener)this.second, event, value, error, audioAd);
	}

	@Override
	public Object get() {
		SdkVersion newSdk;
		SdkVersion oldSdk;
		switch(kind) {
			case 3:
            AdCache cache = (AdCache)this.first;
            CachedAd ad = (CachedAd)this.second;
            cache.getClass();
            AdsFormat adsFormat = ad.format;
            Object[] args = new Object[]{ad, cache.sizeOf(adsFormat)};
				return String.format("Remove ad from caches (%s, size - %s)", args);
			case 4:
            String id = ((NetworkAdUnit)this.first).getId();
            Object[] args2 = new Object[]{id, (AdRequestParams) second};
				return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", args2);
			default:
			oldSdk = (SdkVersion) this.first;
			newSdk = (SdkVersion) this.second;
				return "Downgrade detected: " + oldSdk + " -> " + newSdk;
		}
	}

	@Override
	public Object provideEnvironmentInfo(ComponentLookup container) {

		String appId = (String) first;
		EnvironmentSource environmentSourceType = (EnvironmentSource) second;

		Context context = (Context)container.get(Context.class);
		String value = "";
		// Type 1 gives the target SDK level, 2 the minimum SDK level, 3 the device form, and any
		// other type the installer package.
		switch (environmentSourceType.type) {
			case 1:
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				if(applicationInfo != null) {
					value = String.valueOf(applicationInfo.targetSdkVersion);

				}
				break;
			case 2:
				ApplicationInfo applicationInfo2 = context.getApplicationInfo();
				if(applicationInfo2 != null) {
					value = String.valueOf(applicationInfo2.minSdkVersion);
				}
				break;
			case 3:
				// Features are checked in a fixed order and the first match wins, so a device that
				// reports both television and watch gets "tv".
				if(context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
					value = "tv";
				} else if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
					value = "watch";
				} else if(context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
					value = "auto";
				} else if(Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
					value = "embedded";
				}
				break;
			default:
				// A null installer name leaves the value empty; otherwise it is passed through
				// FirebaseCommonRegistrar.a.
				String systemValue = context.getPackageManager().getInstallerPackageName(context.getPackageName());
				if(systemValue != null) {
					value = FirebaseCommonRegistrar.a(systemValue);
				}
				break;
		}
		return new VersionInfo(appId, value);
	}

	@Override
	public Object then(Task task) {
		RequestDeduplicator storage = (RequestDeduplicator) this.first;
		String fid = (String) this.second;
		// Locks on the storage object, so this removal is serialized with any other code that
		// locks the same object.
		synchronized(storage) {
			((RequestMap)storage.requests).remove(fid);
			return task;
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
