/*
 * Subtype of ListenerBase that adds no members of its own.
 */
package unnamed;

public interface EventListener2 extends ListenerBase {
}
