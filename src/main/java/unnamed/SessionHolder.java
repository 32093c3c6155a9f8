/*
 * Holds one Session reference, fixed when constructed.
 */
package unnamed;

public final class SessionHolder {
   public final Session session;

   public SessionHolder(Session session, int variant) {
      this.session = session;
   }
}
