/*
 * Protobuf lite builder that passes its message to the base builder and adds no behaviour of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LiteMessageBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
