/*
 * Holds one AudioSink, fixed at construction, as a SourceProvider.
 */
package unnamed;

public final class SourceHolder implements SourceProvider {

    public final AudioSink source;

    public SourceHolder(AudioSink provider) {
        this.source = provider;
    }

}
