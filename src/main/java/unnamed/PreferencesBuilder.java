/*
 * Adds nothing to MessageBuilder2; its constructor only hands the given argument to the
 * superclass.
 */
package unnamed;

public final class PreferencesBuilder extends MessageBuilder2 {
    public PreferencesBuilder(androidx.datastore.preferences.protobuf.e eVar) {
        super(eVar);
    }
}
