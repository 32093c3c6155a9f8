/* Stand-in for the Adman audio-ad SDK: the key under which listeners of one event kind are added. */
package com.pelrorio.adman.event;

public final class EventType<L> {
}
