/*
 * Answers each partial parse request by building a ParsedMessage from the two given inputs and
 * returning it untyped.
 */
package unnamed;

import com.explorestack.protobuf.InvalidProtocolBufferException;

public final class MessageParser extends ProtoParser {
	@Override
	public final Object parsePartialFrom(com.explorestack.protobuf.h h, com.explorestack.protobuf.t2 t2) throws InvalidProtocolBufferException {
		return new ParsedMessage(h, t2);
	}
}
