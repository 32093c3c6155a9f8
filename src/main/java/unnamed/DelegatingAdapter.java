/*
 * Forwards getCode and getConfig to the object returned by getDelegate(), which is called again on
 * each access.
 */
package unnamed;

public abstract class DelegatingAdapter extends AdapterBase {
   public abstract AdapterDelegate getDelegate();

   @Override
   public final Integer getCode() {
      return this.getDelegate().getCode();
   }

   public final AdapterConfig getConfig() {
      return this.getDelegate().getConfig();
   }
}
