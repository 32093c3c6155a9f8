/*
 * A SourceProvider that only keeps one DelegateAdapter in a final field.
 */
package unnamed;

public final class DelegateSourceProvider implements SourceProvider {
  public final DelegateAdapter source;

  public DelegateSourceProvider(DelegateAdapter source) {
    this.source = source;
  }

}
