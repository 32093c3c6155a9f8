/*
 * Keeps one ad-playback controller per instance identifier in a static map. All instances share an
 * application Context and an advertising id, which onCreate must set before commands are sent.
 * Public calls such as load, play, pause and resume check the cached loaded/playing/paused flags
 * and then pass SdkService an Intent tagged with the instance identifier. Events come back through
 * sendEvent, where an internal listener first updates those flags and adInfo and then listeners
 * registered for that event name run. destroy and destroyAll remove instances and silence their
 * events, and initWithURL validates and stores the ad server URL and turns events back on.
 */
package ru.telvetro.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.telvetro.sdk.ad.AdInfo;
import ru.telvetro.sdk.request.AdRequest;
import ru.telvetro.sdk.request.AdvertisingIdLoader;
import ru.telvetro.sdk.settings.Settings;

public class DigitalBoxSdk {
	public static final String EVENT_AD_LOADED            = "ru.telvetro.sdk.event.ad.loaded";
	public static final String EVENT_AD_STARTED      	  = "ru.telvetro.sdk.event.ad.started";
	public static final String EVENT_AD_STOPPED           = "ru.telvetro.sdk.event.ad.stopped";
	public static final String EVENT_AD_PAUSED            = "ru.telvetro.sdk.event.ad.paused";
    public static final String EVENT_AD_COMPLETED         = "ru.telvetro.sdk.event.ad.completed";
    public static final String EVENT_AD_LOAD_ERROR        = "ru.telvetro.sdk.event.ad.load.error";
	public static final String EVENT_NO_AD_AVAILABLE 	  = "ru.telvetro.sdk.event.no.ad.available";
	public static final String EVENT_AD_SHOW_CLOSE   	  = "ru.telvetro.sdk.event.ad.show.close";
	public static final String EVENT_AD_SHOW_SKIP		  = "ru.telvetro.sdk.event.ad.show.skip";
	public static final String EVENT_AD_TICK		      = "ru.telvetro.sdk.event.ad.tick";
	public static final String EVENT_AD_EXPIRED		      = "ru.telvetro.sdk.event.ad.expired";
	/**
	 * Timeouts are in seconds: 10 minutes by default, and setExpiringTimeoutSec caps them at 30
	 * minutes.
	 */
	private static final int DEFAULT_EXPIRING_TIMEOUT_SEC = 60 * 10;
	private static final int MAX_EXPIRING_TIMEOUT_SEC     = 60 * 30;
	/**
	 * Filled asynchronously by readAdvertisingId, so it stays null until the loader's callback
	 * runs.
	 */
	private static String advertisingId = null;
	
	public enum AdType {
		ADTYPE_BANNER, ADTYPE_ACTIVE_TEXT, ADTYPE_STATIC_TEXT
	}
	
	public enum SdkMode {
		STANDART_MODE, NOGUI_MODE
	}

	public enum BannerColorScheme {
		DARK, LIGHT
	}

    /**
     * Application context shared by every instance; it is null before onCreate and again after
     * destroyAll, and while it is null, load, play, pause, resume and onResume do nothing.
     */
    private static Context context;
	protected static final String DEFAULT_INSTANCE = "DEFAULT_INSTANCE";
	private static HashMap<String, DigitalBoxSdk> instances = null;
	private static boolean isDebugEnabled = false;
	private boolean bannerEnabled = true;
	private SdkMode sdkmode = SdkMode.STANDART_MODE;
	private boolean isAdLoaded  = false;
	private boolean isAdPaused  = false;
	private boolean isAdPlaying = false;

	/**
	 * Maps each event name to its listeners in registration order; access is guarded by this
	 * instance's lock.
	 */
	private Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();
	private AdInfo adInfo = null;
	private int expiringTimeoutSec = DEFAULT_EXPIRING_TIMEOUT_SEC;
    private String instanceIdent = "";
	/**
	 * Set by unregisterListeners when the instance is destroyed and cleared again by initWithURL;
	 * while true, sendEvent drops everything, including the internal flag updates.
	 */
	private boolean eventsDisabled = false;

	/**
	 * Runs before user listeners, so isLoaded, isPlaying and isPaused already reflect the event
	 * when those listeners run. Expiry, completion and stop reset all flags and drop adInfo, while
	 * other events such as load errors leave the flags unchanged.
	 */
	private EventListener systemListener = new EventListener() {
		@Override
		public void onEventTriggered(String eventName) {
			switch (eventName) {
				case EVENT_AD_EXPIRED:
				case EVENT_AD_COMPLETED:
				case EVENT_AD_STOPPED:
					isAdPaused = false;
					isAdLoaded = false;
					isAdPlaying = false;
					adInfo = null;
					break;
				case EVENT_AD_LOADED:
					isAdLoaded = true;
					break;
				case EVENT_AD_STARTED:
					isAdPaused = false;
					isAdPlaying = true;
					break;
				case EVENT_AD_PAUSED:
					isAdPaused = true;
					break;
			}
		}
	};
	
	public SdkMode getSdkMode() {
		return this.sdkmode;
	}
	
	public static String getAdvertisingId() {
		return advertisingId;
	}

    public String getInstanceIdent() {
        return this.instanceIdent;
    }
	
	public static interface EventListener {
		public void onEventTriggered(String eventName);
	}

	private DigitalBoxSdk(String instanceIdent) {
		this.sdkmode = SecuredUtils.getSdkMode(instanceIdent);
        this.instanceIdent = instanceIdent;
    }

	public synchronized void registerListener(String eventName, EventListener listener) {
		List<EventListener> list = listeners.get(eventName);
		if (list == null) {
			list = new ArrayList<EventListener>();
			listeners.put(eventName, list);
		}
		// Duplicates are ignored, so a listener registered twice for one event is still called
		// only once per event.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}
	
	public synchronized void unregisterListener(String eventName, EventListener listener) {
		List<EventListener> list = listeners.get(eventName);
		if (list != null) {
			list.remove(listener);
		}
	}
	
	/**
	 * Removes the listener under every event name; lists left empty stay in the map.
	 */
	public synchronized void unregisterListener(EventListener listener) {
		for (String key : listeners.keySet()) {
			List<EventListener> list = listeners.get(key);
			if (list != null) {
				list.remove(listener);
			}
		}
	}

    private synchronized void unregisterListeners() {
        this.eventsDisabled = true;
        for (String key : listeners.keySet()) {
            List<EventListener> list = listeners.get(key);
            if (list != null) {
                list.clear();
            }
        }
        listeners.clear();
    }

    public int getExpiringTimeoutSec() {
        return this.expiringTimeoutSec;
    }

    public void setExpiringTimeoutSec(int timeoutSec) {
        // Only the upper bound is enforced: 3600 becomes 1800, while zero or negative values are
        // kept as given.
        this.expiringTimeoutSec = timeoutSec > MAX_EXPIRING_TIMEOUT_SEC ?
                MAX_EXPIRING_TIMEOUT_SEC : timeoutSec;
    }

    void sendEvent(String eventName) {
        if (!this.eventsDisabled) {
            this.systemListener.onEventTriggered(eventName);
            // Listeners are called in registration order, from a copy taken under the instance's lock.
            List<EventListener> snapshot = null;
            synchronized (this) {
                List<EventListener> list = listeners.get(eventName);
                if (list != null) {
                    // Iterating a copy lets listeners register or unregister during dispatch
                    // without disturbing the loop, and they run outside the lock.
                    snapshot = new ArrayList<EventListener>(list);
                }
            }
            if (snapshot != null) {
                for (EventListener listener : snapshot) {
                    listener.onEventTriggered(eventName);
                }
            }
        }
	}
	
	public static DigitalBoxSdk getInstance() {
        return getInstance(DEFAULT_INSTANCE);
    }
	
	/**
	 * Creates and caches an instance on first request, so every call with the same identifier
	 * returns the same object until destroy removes it. The mode is read once, at construction.
	 */
	public static synchronized DigitalBoxSdk getInstance(String instanceIdent) {
        DigitalBoxSdk result = getInstances().get(instanceIdent);
        if (result == null) {
            result = new DigitalBoxSdk(instanceIdent);
            getInstances().put(instanceIdent, result);
        }

		return result;
	}

	public static void setDebugOutputEnabled(boolean enabled) {
		isDebugEnabled = enabled;
	}

	/**
	 * Checks run in order: context present, URL syntax, platform level at least Jelly Bean, then
	 * the required query parameters. Only after all of them pass is the URL saved and an
	 * event-upload command sent.
	 */
	public void initWithURL(String urlAddress) throws IllegalArgumentException, IllegalStateException, NoSuchMethodException {
		if(context == null) {
			throw new IllegalStateException("context not assigned, call onCreate first");
		}
		if (!URLUtil.isValidUrl(urlAddress)) {
			throw new IllegalArgumentException("Invalid url");
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			throw new NoSuchMethodException();
		}
		String checkedUrl = checkUrlParameters(urlAddress);
		Settings.saveDigitalBoxUrl(context, this.instanceIdent, checkedUrl);
		eventsDisabled = false;
		SdkService.processCommand(createServiceIntent("ru.telvetro.sdk.action.upload.events"));
	}

	public AdInfo getAdInfo() {
		return adInfo;
	}
	
	void setAdInfo(AdInfo adInfo) {
		this.adInfo = adInfo;
	}
	
	public void onResume() {
		if(context != null) {
			SdkService.processCommand(createServiceIntent("ru.telvetro.sdk.action.resume.app"));
		}
	}

	public void onCreate(Context context) {
        DigitalBoxSdk.context = context.getApplicationContext();
		// The id is requested only while it is still null, so later onCreate calls just refresh
		// the context.
		if (advertisingId == null) {
			readAdvertisingId(context);
		}
	}
	
	private static void readAdvertisingId(Context context) {
		AdvertisingIdLoader loader = new AdvertisingIdLoader(new AdvertisingIdLoader.Callback() {
			
			@Override
			public void onCompleted(String advertisingId) {
				DigitalBoxSdk.advertisingId = advertisingId;
			}
		});
		loader.execute(context);
	}

	public void setBannerEnabled(boolean enabled) {
		bannerEnabled = enabled;
		// A banner ad that has not started playing is switched to active text when banners are
		// turned off. An ad with timePlayed above zero, or one that is playing, keeps its banner,
		// and turning banners back on does not restore it.
		if (!bannerEnabled && adInfo != null && adInfo.timePlayed == 0 &&
				adInfo.type.equals(AdType.ADTYPE_BANNER) && !isAdPlaying) {
			adInfo.banner = null;
			adInfo.type = AdType.ADTYPE_ACTIVE_TEXT;
		}
	}
	
	public boolean getBannerEnabled() {
		return bannerEnabled;
	}

    public void setColorScheme(BannerColorScheme scheme) {
        Settings.saveColorScheme(context, instanceIdent, scheme);
    }

	private static synchronized Map<String, DigitalBoxSdk> getInstances() {
		if (instances == null) {
			instances = new HashMap<String, DigitalBoxSdk>();
		}
		return instances;
	}
	
	/**
	 * A scheme-relative URL such as //host/path?... gets http: prepended before parsing. puid1 and
	 * puid2 only need non-empty values, puid3 must be 1 or 2, puid4 must be 2 and puid5 must be 1,
	 * and the first failing check throws. For example ?puid1=a&puid2=b&puid3=2&puid4=2&puid5=1
	 * passes, while puid3=3 throws.
	 */
	private String checkUrlParameters(String url) throws IllegalArgumentException {
		
		if (url.startsWith("//")) {
			url = "http:" + url;
		}

		UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
		if (!sanitizer.hasParameter("puid1") ||
			TextUtils.isEmpty(sanitizer.getValue("puid1"))) {
			throw new IllegalArgumentException("puid1 is not set");
		}

		if (!sanitizer.hasParameter("puid2") || 
			TextUtils.isEmpty(sanitizer.getValue("puid2"))) {
			throw new IllegalArgumentException("puid2 is not set");
		}
		
		String puid3 = sanitizer.getValue("puid3");
		if (TextUtils.isEmpty(puid3)) {
			throw new IllegalArgumentException("puid3 is not set");
		}
		if (!(puid3.equals("1") || puid3.equals("2"))) {
			throw new IllegalArgumentException("puid3 should be either 1 or 2");
		}
		
		String puid4 = sanitizer.getValue("puid4");
		if (TextUtils.isEmpty(puid4)) {
			throw new IllegalArgumentException("puid4 is not set");
		}
		if (!(puid4.equals("2"))) {
			throw new IllegalArgumentException("puid4 should be equal 2");
		}
		
		String puid5 = sanitizer.getValue("puid5");
		if (TextUtils.isEmpty(puid5)) {
			throw new IllegalArgumentException("puid5 is not set");
		}
		if (!(puid5.equals("1"))) {
			throw new IllegalArgumentException("puid5 should be equal 1");
		}
		return url;
	}

	/**
	 * Stops the service first, then destroys a copy of the instances, because each destroy removes
	 * itself from the map. Afterwards the map and context are null, so getInstance builds fresh
	 * instances and onCreate must be called again.
	 */
	public static synchronized void destroyAll() {
        if (instances != null) {
            stopService();
            if (!instances.isEmpty()) {
                ArrayList<DigitalBoxSdk> instancesCopy = new ArrayList<>();
                instancesCopy.addAll(instances.values());
                for (DigitalBoxSdk instance : instancesCopy) {
                    instance.destroy();
                }
                instancesCopy.clear();
            }
            instances.clear();
            instances = null;
            context = null;
        }
	}

    public void destroy() {
        // Locks on the class, the same lock held by the static getInstance and destroyAll, so
        // removal cannot interleave with them.
        synchronized (DigitalBoxSdk.class) {
            if (instances != null) {
                unregisterListeners();
                instances.remove(this.instanceIdent);
            }
        }
    }
    
    /**
     * Throws instead of returning null when onCreate has not run or destroyAll has cleared the
     * context.
     */
    public static Context getContext() {
    	if (context == null) {
    		throw new IllegalStateException("context not assigned, call onCreate first");
    	}
    	return context;
    }
	
	public AdRequest.Builder createAdBuilder(String url) {
		return new AdRequest.Builder(url);
	}

	public void load(AdRequest request) {
        // A request is ignored while an ad is still loaded; the event-upload command is queued
        // after the load command.
        if (!this.isLoaded()) {
            if (context != null) {
                Intent intent = createServiceIntent("ru.telvetro.sdk.action.load");
                intent.putExtra("ru.telvetro.sdk.action.load.ad.request", request);
                SdkService.processCommand(intent);
                SdkService.processCommand(createServiceIntent("ru.telvetro.sdk.action.upload.events"));
            }
        }
    }

	public void play() {
        if (context != null) {
            // With no loaded ad the event is raised locally without contacting the service, and a
            // play request while already playing is dropped.
            if (!this.isLoaded()) {
                sendEvent(EVENT_NO_AD_AVAILABLE);
            } else {
                if (!this.isPlaying()) {
                    Intent intent = createServiceIntent("ru.telvetro.sdk.action.play");
                    SdkService.processCommand(intent);
                }
            }
        }
    }

	public void pause() {
        if (this.isLoaded() && this.isPlaying() && !this.isPaused()) {
            if (context != null) {
                Intent intent = createServiceIntent("ru.telvetro.sdk.action.pause");
                SdkService.processCommand(intent);
            }
        }
    }

	public void resume() {
        // Resume is sent when the loaded ad is either not yet playing or is paused; an ad that is
        // loaded, playing and not paused gets nothing.
        if (this.isLoaded() && (!this.isPlaying() || this.isPaused())) {
            if (context != null) {
                Intent intent = createServiceIntent("ru.telvetro.sdk.action.resume");
                SdkService.processCommand(intent);
            }
        }
    }

    public boolean isPlaying() {
        return this.isAdPlaying;
    }

    public boolean isLoaded() {
    	return this.isAdLoaded;
    }

    public boolean isPaused() {
        return this.isAdPaused;
    }

    public void runServiceAction(String action) {
        Intent intent = createServiceIntent(action);
        SdkService.processCommand(intent);
    }

	/**
	 * Every command Intent targets SdkService and carries this instance's identifier as an extra;
	 * context must already be set.
	 */
	public Intent createServiceIntent(String action) {
		Intent intent = new Intent();
		intent.setClass(context, SdkService.class);
		intent.setAction(action);
		intent.putExtra("ru.telvetro.sdk.instance.ident", this.instanceIdent);
		return intent;
	}
	
	private static void stopService() {
		SdkService.release();
	}

	public static boolean isDebugEnabled() {
		return isDebugEnabled;
	}
}
