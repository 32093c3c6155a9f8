/*
 * Defers a call to one of two static zh methods, passing the stored container and zh instance;
 * kind picks the method.
 */
package unnamed;

public final class DeferredInvoker implements ProviderFunction {
   public final DependencyContainer first;
   public final com.chartboost.sdk.impl.zh second;
   public final int kind;

   public DeferredInvoker(DependencyContainer first, com.chartboost.sdk.impl.zh second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      com.chartboost.sdk.impl.zh second = this.second;
      DependencyContainer first = this.first;

      // Kind 0 calls zh.a; every other kind, negatives included, calls zh.b.
      switch (kind) {
         case 0:
            return com.chartboost.sdk.impl.zh.a(first, second);

         default:
            return com.chartboost.sdk.impl.zh.b(first, second);
      }
   }
}
