/*
 * Writes a session log event into an EncoderContext as six named fields: timestamp, type, app,
 * device, log and rollouts. The field keys are built once as statics and shared by every call
 * through the singleton instance.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements EventEncoder {
   public static final LogEventEncoder instance = new LogEventEncoder();
   public static final FieldKey timestampKey = FieldKey.of("timestamp");
   public static final FieldKey typeKey = FieldKey.of("type");
   public static final FieldKey appKey = FieldKey.of("app");
   public static final FieldKey deviceKey = FieldKey.of("device");
   public static final FieldKey logKey = FieldKey.of("log");
   public static final FieldKey rolloutsKey = FieldKey.of("rollouts");

   @Override
   public final void encode(Object value, Object output) throws IOException {
      // value must be a SessionEventData and output an EncoderContext, or a ClassCastException is
      // thrown; the timestamp goes in through addLong and the other five through addObject.
      SessionEvent event = (SessionEvent)value;
      EncoderContext encoder = (EncoderContext)output;

      long eventTime = ((SessionEventData)event).timestamp;
      encoder.addLong(LogEventEncoder.timestampKey, eventTime);
      SessionEventData logEvent = (SessionEventData)event;

      String type = logEvent.type;
      encoder.addObject(LogEventEncoder.typeKey, type);
      encoder.addObject(LogEventEncoder.appKey, logEvent.app);
      encoder.addObject(LogEventEncoder.deviceKey, logEvent.device);
      encoder.addObject(LogEventEncoder.logKey, logEvent.log);
      encoder.addObject(LogEventEncoder.rolloutsKey, logEvent.rollouts);
   }
}
