/*
 * Creates a fresh message by calling newInstance on the prototype, which must be a w3.
 */
package unnamed;

import com.explorestack.protobuf.Message;

public final class ProtoMessageFactory implements MessageFactory {
   @Override
   public final Object create(Message prototype) {
      com.explorestack.protobuf.w3 message = (com.explorestack.protobuf.w3)prototype;
      return message.newInstance(ProtoConstants.unusedParameter);
   }
}
