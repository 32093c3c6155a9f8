/*
 * Groups unrelated behaviour in one class: a static bitrate table, a builder for app-event Bundles
 * and their JSON, a listener for attestation messages, a lazily created shared SessionLogger, and
 * several media-pipeline roles that answer with fixed or empty results. The class has no instance
 * fields, so the six static instances carry no state of their own. The event and logger methods
 * first check ErrorReporter.disabledTargets and route any Throwable to
 * ErrorReporter.handleThrowable, answering null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class XmlPayload implements MessageListener, DataConverter, StreamSeeker, ExtractorOutput, InputReader, Resettable, NamedHandler {
   /**
    * buildEventBundle uses this instance to build its custom events JSON.
    */
   public static final XmlPayload attestationInstance = new XmlPayload();
   public static final XmlPayload seekInstance = new XmlPayload();
   public static final XmlPayload trackInstance = new XmlPayload();
   public static final XmlPayload bundleInstance = new XmlPayload();
   public static final XmlPayload eventsInstance = new XmlPayload();
   public static final XmlPayload sourceInstance = new XmlPayload();

   /**
    * Maps an encoding code to a fixed bitrate; 7 gives 192000. Codes 6 and 18 share a value, as do
    * 8 and 30. An unlisted code calls Assertions.fail and, if that returns, yields 0.
    */
   public static int getBitrate(int encoding) {
      switch(encoding) {
         case 5:
            return 80000;
         case 6:
            return 768000;
         case 7:
            return 192000;
         case 8:
            return 2250000;
         case 9:
            return 40000;
         case 10:
            return 100000;
         case 11:
            return 16000;
         case 12:
            return 7000;
         case 14:
            return 3062500;
         case 15:
            return 8000;
         case 16:
            return 256000;
         case 17:
            return 336000;
         case 18:
            return 768000;
         case 20:
            return 63750;
         case 30:
            return 2250000;
         default:
            Assertions.fail();
            return 0;
      }
   }

   /**
    * Type 1 yields an install bundle with only event and app_id. Type 2 also needs a non-empty
    * custom events JSON array, otherwise the result is null. Null also comes back when the class
    * is disabled or when anything throws.
    */
   public static final Bundle buildEventBundle(int eventType, String applicationId, List events) {
      if(ErrorReporter.disabledTargets.contains(XmlPayload.class)) {
         return null;
      } else {
         try {
            // throw null raises a NullPointerException, which the catch below reports, so type 0
            // and any type other than 1 or 2 end with null.
            if(eventType == 0) {
               throw null;
            }

            Bundle bundle = new Bundle();
            String eventName;
            if(eventType == 1) {
               eventName = "MOBILE_APP_INSTALL";
            } else if(eventType == 2) {
               eventName = "CUSTOM_APP_EVENTS";
            } else {
               throw null;
            }

            bundle.putString("event", eventName);
            bundle.putString("app_id", applicationId);
            if(eventType == 2) {
               JSONArray eventsJson = attestationInstance.getEventsJson(applicationId, events);
               if(eventsJson.length() == 0) {
                  return null;
               }

               bundle.putString("custom_events", eventsJson.toString());
            }

            return bundle;
         } catch (Throwable throwable) {
            ErrorReporter.handleThrowable(XmlPayload.class, throwable);
         }

         return null;
      }
   }

   /**
    * Acts only on messages named attest. Version is copied into the attestation args map, and
    * attestation then starts with the application context and the mechanism. A missing key makes
    * the JSON getters throw, so nothing is started.
    */
   @Override
   public final void onMessage(String name, JSONObject message) {
      if("attest".equals(name)) {
         try {
            String mechanism = message.getString("mechanism");
            String version = message.getString("version");
            HashMap attestationArgs = ads_mobile_sdk.v62.a(message.getJSONObject("attestationArgs"));
            attestationArgs.put("version", version);
            Context context = ads_mobile_sdk.pb1.b.a.getApplicationContext();
            ads_mobile_sdk.e7 request = new ads_mobile_sdk.e7(attestationArgs);
            CloseableUtils.startAttestation(context, mechanism, request);
         } catch (Exception exception) {
            // attestation failures are ignored
         }
      }

   }

   @Override
   public final String getListenerName() {
      return "omidJsAttestationListener";
   }

   @Override
   public final void reset() {
   }

   /**
    * Reads nothing from input and always answers -1.
    */
   @Override
   public final long read(ExtractorInput input) {
      return -1L;
   }

   @Override
   public final Class getDataClass() {
      return InputStream.class;
   }

   @Override
   public final SeekMap createSeekMap_2() {
      return new UnseekableSeekMap(-9223372036854775807L);
   }

   /**
    * ByteArrayInputStream reads the given array without copying it, so later changes to data show
    * through the stream. This matches the InputStream class that getDataClass reports.
    */
   @Override
   public final Object convert(byte[] data) {
      return new ByteArrayInputStream(data);
   }

   @Override
   public final void endTracks() {
   }

   /**
    * Returns null when this instance is disabled or on any failure. Events are copied, so
    * processEvents works on a new list rather than on the caller's. An event with flag d is kept
    * only when app settings for applicationId exist and their flag a is set; every other event's b
    * value is added. Example: an event with d true is dropped when no settings are found.
    */
   public final JSONArray getEventsJson(String applicationId, List events) {
      Set disabledTargets = ErrorReporter.disabledTargets;
      if(disabledTargets.contains(this)) {
         return null;
      }

      try {
         JSONArray eventsJson = new JSONArray();
         ArrayList eventList = new ArrayList((Collection)events);
         EventUtils.processEvents(eventList);
         boolean includeImplicitEvents;
         if(!disabledTargets.contains(this)) {
            try {
               com.facebook.internal.z settings = com.facebook.internal.b0.k(applicationId, false);
               if(settings != null) {
                  includeImplicitEvents = settings.a;
               } else {
                  includeImplicitEvents = false;
               }
            } catch (Throwable throwable) {
               ErrorReporter.handleThrowable(this, throwable);
               includeImplicitEvents = false;
            }
         } else {
            includeImplicitEvents = false;
         }

         int size = eventList.size();
         for(int i = 0; i < size; ++i) {
            com.facebook.appevents.e event = (com.facebook.appevents.e)eventList.get(i);
            if(!event.d || event.d && includeImplicitEvents) {
               eventsJson.put(event.b);
            }
         }

         return eventsJson;
      } catch (Throwable throwable) {
         ErrorReporter.handleThrowable(this, throwable);
         return null;
      }
   }

   /**
    * An existing SessionLogger is returned without locking, even when the q flag is off.
    * Otherwise, under this instance's monitor, the method returns null unless q is set, then reads
    * the instance again in case another thread stored one meanwhile. If there is still none, it
    * creates a SessionLogger(0), stores it, and returns it even if storing fails.
    */
   public final SessionLogger getSessionLogger() {
      SessionLogger current = null;
      if(!ErrorReporter.disabledTargets.contains(SessionLogger.class)) {
         try {
            current = SessionLogger.instance;
         } catch (Throwable throwable) {
            ErrorReporter.handleThrowable(SessionLogger.class, throwable);
            current = null;
         }
      }

      if(current != null) {
         return current;
      }

      synchronized(this) {
         if(!com.facebook.s.q.get()) {
            return null;
         }

         SessionLogger logger = null;
         if(!ErrorReporter.disabledTargets.contains(SessionLogger.class)) {
            try {
               logger = SessionLogger.instance;
            } catch (Throwable throwable) {
               ErrorReporter.handleThrowable(SessionLogger.class, throwable);
            }
         }

         if(logger == null) {
            logger = new SessionLogger(0);
            if(!ErrorReporter.disabledTargets.contains(SessionLogger.class)) {
               try {
                  SessionLogger.instance = logger;
               } catch (Throwable throwable) {
                  ErrorReporter.handleThrowable(SessionLogger.class, throwable);
               }
            }
         }

         return logger;
      }
   }

   @Override
   public final void seekMap(SeekMap seekMap) {
   }

   @Override
   public final void startSeek(long position) {
   }

   /**
    * Each call returns a new DiscardingTrackOutput, whatever the id and type.
    */
   @Override
   public final TrackOutput track_2(int id, int type) {
      return new DiscardingTrackOutput();
   }
}
