/*
 * Subclass of TransitionBase that adds no fields or behaviour of its own.
 */
package unnamed;

public final class NullTransition extends TransitionBase {}
