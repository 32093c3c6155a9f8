/*
 * Resolves every request to the value of a holder that CollectionUtils.lazyOf builds around the
 * provider; the resolution context is ignored.
 */
package unnamed;

public final class LazyValueProvider implements ValueResolver {
   public final PollingTimer lazyValue;

   public LazyValueProvider(ProviderFunction provider) {
      super();
      this.lazyValue = CollectionUtils.lazyOf(provider);
   }

   @Override
   public final Object resolve(ResolutionContext context) {
      return this.lazyValue.getValue();
   }
}
