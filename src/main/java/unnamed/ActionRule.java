/*
 * Abstract rule that tests events for a match or an exclusion, keeps a list of entries, and can
 * produce its own copy.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ActionRule {
    public ArrayList entries;

    public abstract boolean excludes(Event event);
    public abstract boolean matches(Event event);
    public abstract ActionRule copy();

}
