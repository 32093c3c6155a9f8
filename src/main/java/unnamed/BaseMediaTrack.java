/*
 * Abstract base type that adds no members of its own beyond what Checks provides.
 */
package unnamed;

public abstract class BaseMediaTrack extends Checks {}
