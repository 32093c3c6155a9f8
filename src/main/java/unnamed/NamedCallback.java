/*
 * Callback that reports a name and accepts a provider listener.
 */
package unnamed;

public interface NamedCallback {
    String getName();

    void setListener(ProviderListener providerListener);
}
